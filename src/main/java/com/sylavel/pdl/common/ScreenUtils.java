/*
 * Reports the screen width in pixels, read from the application context's display metrics.
 */
package com.sylavel.pdl.common;

import android.content.Context;
import android.util.DisplayMetrics;

import com.sylavel.pdl.APP;

/**
 * 屏幕
 *
 */
public class ScreenUtils {

    /**
     * Read once, when the class loads, so the class must not be touched before APP.onCreate has
     * set its instance.
     */
    private static Context appContext = APP.getApplication();

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

}
