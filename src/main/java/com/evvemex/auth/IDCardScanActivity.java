package com.evvemex.auth;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;

/**
 * @描述 身份证拍照页（平台相机）
 * Extras: int "side" (0 front, otherwise back), boolean "isvertical" (card held upright: portrait
 * screen, else landscape). Returns RESULT_OK with byte[] "idcardImg" (JPEG), and for the front
 * also "portraitImg" (JPEG of the card's photo area).
 */
public class IDCardScanActivity extends CameraCaptureActivity {

    private int side;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        side = getIntent().getIntExtra("side", 0);
        setRequestedOrientation(getIntent().getBooleanExtra("isvertical", false)
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_idcard_scan);
        ((TextView) findViewById(R.id.camera_tip)).setText(side == 0 ? R.string.identity_photo_face : R.string.identity_photo_emblem);
        ((Button) findViewById(R.id.bt_take_photo)).setText(R.string.take_photo);
        initCamera();
    }

    @Override
    int getFacing() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    void onPicture(Bitmap picture) {
        Intent data = new Intent();
        data.putExtra("idcardImg", toJpeg(picture));
        if (side == 0) {
            // 人像面：头像在卡片右侧
            int w = picture.getWidth();
            int h = picture.getHeight();
            Bitmap portrait = Bitmap.createBitmap(picture, w * 62 / 100, h * 12 / 100,
                    Math.max(w * 30 / 100, 1), Math.max(h * 66 / 100, 1));
            data.putExtra("portraitImg", toJpeg(portrait));
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
