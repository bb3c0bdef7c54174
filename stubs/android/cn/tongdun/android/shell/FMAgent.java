// Stand-in for the Tongdun fraud-metrix SDK's cn.tongdun.android.shell.FMAgent (not to be had here).
// Only the members the app calls. The black box is computed on the device from ANDROID_ID and the
// Build fields (a SHA-256 digest, Base64): the same device gives the same black box.
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import cn.tongdun.android.shell.exception.FMException;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FMAgent {

    private static String environment;

    public static synchronized void init(Context context, String env) throws FMException {
        if (context == null) {
            throw new FMException("context is null");
        }
        if (env == null || env.length() == 0) {
            throw new FMException("environment is empty");
        }
        environment = env;
    }

    public static String onEvent(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = androidId + "|" + Build.MANUFACTURER + "|" + Build.BRAND + "|"
                + Build.MODEL + "|" + Build.DEVICE + "|" + Build.PRODUCT + "|" + Build.FINGERPRINT;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(device.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
