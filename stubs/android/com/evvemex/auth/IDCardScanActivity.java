// Stand-in for the Megvii (Face++) ID-card SDK's scan screen (not to be had here), under the name the
// app starts it by. The app passes "side" and "isvertical"; the SDK's screen answers RESULT_OK with
// byte[] "idcardImg". Its detector needs the ID-card licence (com.megvii.a.b_2), which the licence
// server stand-in never grants, so this screen refuses (see LicensedScreen).
package com.evvemex.auth;

import com.megvii.b.LicenseCache;

public class IDCardScanActivity extends LicensedScreen {

    @Override
    LicenseCache licence() {
        return new com.megvii.a.b_2(this);
    }
}
