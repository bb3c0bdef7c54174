/*
 * Gathers device and app details: the install channel, model, a device ID, phone number and
 * process name, plus a comparison of dotted version strings. The device ID falls back from the
 * telephony ID to a UUID built from the Android ID, then to a random UUID. getCachedDeviceId
 * hashes that ID and, when external storage is mounted, keeps it in a file so later calls read it
 * back instead of deriving it again. System services are reached through the context from APP's
 * static accessors.
 */
package com.sylavel.pdl.util;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sylavel.pdl.APP;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceInfo {

    /**
     * 获取渠道
     */
    public static String getChannel() {
        // Starts from a fixed default and replaces it only when the lookup on the application
        // returns non-null.
        String channel = "sancxinzu";
        com.c.a.a.b_2 info = com.c.a.a.g.a(APP.getApplication());
        if (info != null) {
            channel = info.a();
        }
        return channel;
    }


    /**
     * 获取手机型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取设备 ID
     */
    public static String getDeviceId() {
        // The result is never null: the telephony ID first, then the Android ID UUID, then the
        // empty string.
        TelephonyManager telephonyManager = (TelephonyManager) APP.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // 获取设备唯一码 IMEI
        String id = telephonyManager.getDeviceId();
        // isEmpty also treats the literal string "null" as missing, so that value falls through
        // to the Android ID as well.
        if (ObjectUtils.isEmpty(id)) {
            // 获取 Android Id 生成的唯一码
            id = DeviceInfo.getAndroidIdUuid();
        }
        if (ObjectUtils.isEmpty(id)) {
            id = "";
        }
        return id;
    }

    /**
     * 外部存储可用时，从 SD 卡缓存文件读取设备 ID，没有则生成并写入缓存；否则直接生成
     */
    public static String getCachedDeviceId() {
        String id;
        // Without mounted storage nothing is cached, so each call hashes a freshly derived ID;
        // when that ID comes from a random UUID, the value differs from call to call.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            id = HashUtils.hash(DeviceInfo.getDeviceId());
        } else {
            // The cache file sits at the root of external storage. Content that is empty or
            // exactly "null" counts as missing, so a new hashed ID is derived and written back.
            File cacheFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "hjq_uu_cache.txt");
            id = FileUtils.readFile(cacheFile, "utf-8");
            if (ObjectUtils.isEmpty(id)) {
                id = HashUtils.hash(DeviceInfo.getDeviceId());
                FileUtils.writeFile(cacheFile, id, false);
            }
        }
        return id;
    }

    /**
     * 根据 android_id 生成 UUID
     */
    public static String getAndroidIdUuid() {
        // A null Android ID or the one excluded value gets a random UUID, new on every call. Any
        // other value always maps to the same name-based UUID, because nameUUIDFromBytes hashes
        // the bytes deterministically.
        String androidId = android.provider.Settings.Secure.getString(
                APP.getInstance().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID
        );
        // 该 android_id 值或空值不可用，改用随机 UUID
        if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
            try {
                return UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        } else {
            return UUID.randomUUID().toString();
        }
    }

    /**
     * 获取本机手机号
     */
    public static String getPhoneNumber() {
        // Returns whatever the telephony service reports, which may be null or empty; no fallback
        // applies.
        TelephonyManager telephonyManager = (TelephonyManager) APP.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getLine1Number();
    }

    /**
     * 比较版本号
     *
     * @param vNewer 新版本，包含小版本号
     * @param vOld   旧版本，包含小版本号
     */
    public static boolean isVersionGreater(String vNewer, String vOld) {
        // Any parse failure, such as the part "2a" in "1.2a", is caught and yields false. Example:
        // "2.0" against "1.9.9" returns true at the first part, since 2 > 1.
        try {
            if (ObjectUtils.isEmpty(vNewer)) {
                return false;
            }
            // A missing old version counts as "1.0.0", so "1.0.1" against null is true.
            if (ObjectUtils.isEmpty(vOld)) {
                vOld = "1.0.0";
            }
            // Equal strings return false at once. "1.0" against "1.0.0" is not equal as a string,
            // but the loop finds every part equal and also ends in false.
            if (vNewer.equals(vOld)) {
                return false;
            }
            String[] vNewers = vNewer.split("\\.");
            String[] vOlders = vOld.split("\\.");
            // Loops over the newer version's parts only. If the old version has fewer parts, its
            // missing parts count as 0, so "1.0.0.1" is greater than "1.0.0".
            for (int i = 0; i < vNewers.length; i++) {
                int vnew = Integer.parseInt(vNewers[i]);
                int vold = i < vOlders.length ? Integer.parseInt(vOlders[i]) : 0;
                if (vnew > vold) {
                    return true;
                } else if (vnew < vold) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }


    /**
     * 获取进程名称
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // readLine stops only at a newline, so the NUL bytes that separate cmdline arguments
            // can remain at the end. trim strips them, because it drops every character at or
            // below a space.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            // Any failure, such as no /proc entry for the pid, is printed and null is returned.
            // The finally block closes the reader on both the success and the failure path.
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

}
