// Part of the Megvii (Face++) SDK stand-in (not to be had here): what the ID-card licence manager
// com.megvii.a.b_2 and the liveness one LivenessLicenseManager share, so that the licence manager
// com.megvii.b.b_2 can take either. It holds the licence expiry the licence server last granted.
package com.megvii.b;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class LicenseCache {

    private final SharedPreferences prefs;
    private final String feature;

    protected LicenseCache(Context context, String feature) {
        this.prefs = context.getApplicationContext().getSharedPreferences("megvii_license", Context.MODE_PRIVATE);
        this.feature = feature;
    }

    /**
     * The cached licence check: the expiry time (ms) of the licence held for this feature, or 0
     * when none is held or it has expired.
     */
    public long a() {
        long expiry = prefs.getLong(feature, 0);
        return expiry > System.currentTimeMillis() ? expiry : 0;
    }

    String feature() {
        return feature;
    }

    void store(long expiry) {
        prefs.edit().putLong(feature, expiry).commit();
    }
}
