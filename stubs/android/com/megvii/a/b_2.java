// Stand-in for the Megvii (Face++) ID-card SDK's licence manager, under the name the app calls it
// (com.megvii.a.b_2; not to be had here). a() is the licence check (see LicenseCache).
package com.megvii.a;

import android.content.Context;

import com.megvii.b.LicenseCache;

public class b_2 extends LicenseCache {

    public b_2(Context context) {
        super("idcard");
    }
}
