package com.sylavel.pdl.widget.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载，交给 Glide。请求挂在 Application 上，不随页面暂停。
 */
public class ImageLoader {

    /**
     * 加载结果回调
     */
    public interface ImageLoadCallback {
        void onLoadResult(boolean success);
    }

    /**
     * 已加载的地址（tag）与新地址相同
     */
    public static boolean isSameUrl(String tag, String url) {
        return tag == null ? url == null : tag.equals(url);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }

    /**
     * placeholder 加载中显示，error 失败时显示；callback 可为 null
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error,
                                 final ImageLoadCallback callback) {
        Glide.with(context.getApplicationContext()).load(url).placeholder(placeholder).error(error)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadResult(false);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onLoadResult(true);
                        }
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * 按 width x height 解码图片资源（先按比例缩小取样，再缩放到该尺寸）
     */
    public static Bitmap loadBitmap(Resources res, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
