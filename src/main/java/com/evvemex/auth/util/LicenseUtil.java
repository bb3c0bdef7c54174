package com.evvemex.auth.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * @描述 授权用的设备标识：第一次生成一个 UUID 并保存，之后一直返回同一个
 */
public class LicenseUtil {

    public static String getLicenseId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("license", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
}
