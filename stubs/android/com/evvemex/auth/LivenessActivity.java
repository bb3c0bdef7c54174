// Stand-in for the Megvii (Face++) liveness SDK's detection screen (not to be had here), under the
// name the app starts it by. The SDK's screen answers RESULT_OK with String "result" (JSON with
// "resultcode"), byte[] "image_best" and String "delta". Its detector needs the liveness licence
// (LivenessLicenseManager), which the licence server stand-in never grants, so this screen refuses
// (see LicensedScreen).
package com.evvemex.auth;

import com.megvii.b.LicenseCache;
import com.megvii.livenessdetection.LivenessLicenseManager;

public class LivenessActivity extends LicensedScreen {

    @Override
    LicenseCache licence() {
        return new LivenessLicenseManager(this);
    }
}
