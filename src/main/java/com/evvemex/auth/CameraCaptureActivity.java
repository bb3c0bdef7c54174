package com.evvemex.auth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.sylavel.lease.sancxinzu.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * @描述 拍照页的共用部分：平台相机预览，点拍照按钮取一张图片
 * The picture comes from the camera's JPEG; when there is none (no camera, no preview, or an
 * empty image), from the last preview frame; failing that, from a bitmap of the preview view.
 * The layout holds camera_preview (SurfaceView) and bt_take_photo.
 */
abstract class CameraCaptureActivity extends Activity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, Camera.PictureCallback {

    /** Longest side of the JPEG handed back. */
    private static final int MAX_SIDE = 1280;

    private SurfaceView preview;
    private Camera camera;
    /** Rotation that turns a camera image upright on this screen. */
    private int pictureRotation;
    private boolean surfaceReady;
    private boolean previewing;
    private boolean taking;
    private byte[] lastFrame;
    private int frameWidth;
    private int frameHeight;

    /** Camera.CameraInfo.CAMERA_FACING_BACK or CAMERA_FACING_FRONT. */
    abstract int getFacing();

    /** Receives the picture taken, upright. */
    abstract void onPicture(Bitmap picture);

    /** Call after setContentView. */
    void initCamera() {
        preview = (SurfaceView) findViewById(R.id.camera_preview);
        preview.getHolder().addCallback(this);
        findViewById(R.id.bt_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    private void openCamera() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = -1;
        for (int i = 0; i < count && id < 0; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == getFacing()) {
                id = i;
            }
        }
        if (id < 0 && count > 0) {
            id = 0;
            Camera.getCameraInfo(0, info);
        }
        if (id < 0) {
            return;
        }
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            // 相机被占用或没有权限：改用预览控件的图像
            e.printStackTrace();
            return;
        }
        int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        pictureRotation = front ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360;
        // 前置相机的预览是镜像的
        camera.setDisplayOrientation(front ? (360 - pictureRotation) % 360 : pictureRotation);
        Camera.Size size = camera.getParameters().getPreviewSize();
        frameWidth = size.width;
        frameHeight = size.height;
        camera.setPreviewCallback(this);
        startPreview();
    }

    private void startPreview() {
        if (camera == null || !surfaceReady || previewing) {
            return;
        }
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
            previewing = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        lastFrame = data;
    }

    void takePicture() {
        if (taking) {
            return;
        }
        taking = true;
        if (camera != null && previewing) {
            camera.takePicture(null, null, this);
        } else {
            onPictureTaken(null, camera);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Bitmap picture = null;
        if (data != null && data.length > 0) {
            picture = upright(BitmapFactory.decodeByteArray(data, 0, data.length));
        }
        if (picture == null && lastFrame != null) {
            picture = upright(frameBitmap(lastFrame, frameWidth, frameHeight));
        }
        if (picture == null) {
            picture = viewBitmap();
        }
        taking = false;
        onPicture(picture);
    }

    private Bitmap upright(Bitmap bitmap) {
        if (bitmap == null || pictureRotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(pictureRotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * An NV21 preview frame (the camera's default preview format) to a bitmap.
     */
    private static Bitmap frameBitmap(byte[] nv21, int width, int height) {
        if (width <= 0 || height <= 0 || nv21.length < width * height * 3 / 2) {
            return null;
        }
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            int uv = width * height + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int lum = Math.max((nv21[y * width + x] & 0xff) - 16, 0) * 1192;
                int v = (nv21[uv + (x & ~1)] & 0xff) - 128;
                int u = (nv21[uv + (x & ~1) + 1] & 0xff) - 128;
                int r = clamp(lum + 1634 * v);
                int g = clamp(lum - 833 * v - 400 * u);
                int b = clamp(lum + 2066 * u);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.min(Math.max(value, 0), 262143) >> 10;
    }

    /**
     * What the preview view shows, drawn into a bitmap.
     */
    private Bitmap viewBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(preview.getWidth(), 1), Math.max(preview.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The bitmap as JPEG bytes, scaled down to MAX_SIDE at most.
     */
    static byte[] toJpeg(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / side,
                    bitmap.getHeight() * MAX_SIDE / side, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
