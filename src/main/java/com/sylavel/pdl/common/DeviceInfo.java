/*
 * Builds a one-line description of the device from android.os.Build fields, written as
 * semicolon-separated key=value pairs.
 */
package com.sylavel.pdl.common;

import android.os.Build;

public class DeviceInfo {

    /**
     * 获取设备详细参数
     *
     * @return String格式的参数
     */
    public static String getDeviceInfo() {
        // The SDK level and the release string are joined by a hyphen into the single versionSdk
        // value.
        return "manufacture=" + Build.MANUFACTURER
                + ";borad=" + Build.BOARD
                + ";model=" + Build.MODEL
                + ";hardware=" + Build.HARDWARE
                + ";versionSdk=" + Build.VERSION.SDK_INT
                + "-" + Build.VERSION.RELEASE;
    }
}
