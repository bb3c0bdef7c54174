package com.evvemex.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @描述 活体检测页（平台前置相机拍一张人脸）
 * Returns RESULT_OK with String "result" (JSON; int "resultcode" = R.string.verify_success),
 * byte[] "image_best" (JPEG) and String "delta" (SHA-256 of image_best, hex), which the server
 * checks against the image.
 */
public class LivenessActivity extends CameraCaptureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness);
        ((TextView) findViewById(R.id.camera_tip)).setText(R.string.identity_face);
        ((Button) findViewById(R.id.bt_take_photo)).setText(R.string.take_photo);
        initCamera();
    }

    @Override
    int getFacing() {
        return Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    void onPicture(Bitmap picture) {
        byte[] image = toJpeg(picture);
        Intent data = new Intent();
        try {
            JSONObject result = new JSONObject();
            result.put("resultcode", R.string.verify_success);
            result.put("result", getString(R.string.verify_success));
            data.putExtra("result", result.toString());
            data.putExtra("image_best", image);
            data.putExtra("delta", sha256(image));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
