// Stand-in for the Megvii (Face++) liveness SDK's com.megvii.livenessdetection.LivenessLicenseManager
// (not to be had here). a() is the licence check (see com.megvii.b.LicenseCache).
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.b.LicenseCache;

public class LivenessLicenseManager extends LicenseCache {

    public LivenessLicenseManager(Context context) {
        super("liveness");
    }
}
