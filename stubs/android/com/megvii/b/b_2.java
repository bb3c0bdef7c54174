// Stand-in for the Megvii (Face++) SDK's licence manager, under the name the app calls it
// (com.megvii.b.b_2; not to be had here). Feature managers are registered with a(..); c(uuid) asks
// the licence server for each. The licence server stand-in always refuses, so each registered
// manager's check then answers 0 (no licence).
package com.megvii.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    private final List<LicenseCache> managers = new ArrayList<>();

    public b_2(Context context) {
    }

    public void a(LicenseCache manager) {
        managers.add(manager);
    }

    public void c(String uuid) {
        for (LicenseCache manager : managers) {
            manager.store(askLicenseServer(uuid, manager.feature()));
        }
    }

    /**
     * The licence server stand-in: there is no licence server here, and every request is refused
     * (no expiry granted).
     */
    private long askLicenseServer(String uuid, String feature) {
        return 0;
    }
}
