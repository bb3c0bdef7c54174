package com.evvemex.auth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.util.FileUtils;
import com.megvii.a.a.a_2;
import com.util.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @描述 识别结果展示和图片保存
 */
public class IDResultActivity extends Activity {

    private ImageView portraitImage;
    private ImageView idcardImage;
    private TextView portraitSize;
    private TextView idcardSize;

    a_2.a_3 side = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resutl);
        // A missing extra defaults to 0, which means front. Any non-zero value means back.
        side = getIntent().getIntExtra("side", 0) ==
                0 ? a_2.a_3.IDCARD_SIDE_FRONT : a_2.a_3.IDCARD_SIDE_BACK;
        showImages();
    }

    /**
     * Precondition: "idcardImg" must hold decodable image bytes. A missing extra or a null decode
     * result throws here.
     */
    void showImages() {
        idcardImage = (ImageView) findViewById(R.id.result_idcard_image);
        portraitImage = (ImageView) findViewById(R.id.result_portrait_image);
        idcardSize = (TextView) findViewById(R.id.result_idcard_size);
        portraitSize = (TextView) findViewById(R.id.result_portrait_size);
        byte[] idcardImg = getIntent().getByteArrayExtra("idcardImg");
        Bitmap bitmap = BitmapFactory.decodeByteArray(idcardImg, 0, idcardImg.length);
        idcardImage.setImageBitmap(bitmap);
        idcardSize.setText(bitmap.getWidth() + "_" + bitmap.getHeight());
        // Only the front side carries a portrait, and it then needs the "portraitImg" extra.
        if (side == a_2.a_3.IDCARD_SIDE_FRONT) {
            // 取出头像相关数据
            byte[] portraitImg = getIntent().getByteArrayExtra("portraitImg");
            // Integer division: 1500 bytes logs "1kb".
            Logger.info("图片" + portraitImg.length / 1024 + "kb");
            FileOutputStream fout = null;

            try {
                // Overwrites the same file in internal storage each time. A failed write is only
                // printed, and display goes on.
                File portraitFile = new File(getFilesDir(), "portraitImg.jpg");
                fout = new FileOutputStream(portraitFile);
                fout.write(portraitImg);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                FileUtils.closeQuietly(fout);
            }

            // Decodes from the in-memory bytes, not the saved file, so a failed save still shows
            // the portrait.
            Bitmap pbitmap = BitmapFactory.decodeByteArray(portraitImg, 0, portraitImg.length);
            portraitImage.setImageBitmap(pbitmap);
            portraitSize.setText(pbitmap.getWidth() + "_" + pbitmap.getHeight());
        }
    }

}
