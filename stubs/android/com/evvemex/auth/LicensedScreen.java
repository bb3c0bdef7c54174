// Part of the Megvii (Face++) SDK stand-in (not to be had here): what its ID-card scan screen and its
// liveness screen share. Their detectors need the SDK's licence, so each screen first asks its own
// licence manager, as the app's checkLicense does. The licence server stand-in never grants one: the
// screen says so in a toast and finishes with RESULT_CANCELED, handing back no picture and no
// verdict. There is no detector here, so nothing else runs.
package com.evvemex.auth;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.evvemex.auth.util.LicenseUtil;
import com.megvii.b.LicenseCache;
import com.sylavel.lease.sancxinzu.R;

abstract class LicensedScreen extends Activity {

    /** The licence manager of this screen's detector. */
    abstract LicenseCache licence();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LicenseCache licence = licence();
        com.megvii.b.b_2 manager = new com.megvii.b.b_2(this);
        manager.a(licence);
        manager.c(LicenseUtil.getLicenseId(this));
        if (licence.a() == 0) {
            Toast.makeText(this, R.string.licence_refused, Toast.LENGTH_SHORT).show();
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
