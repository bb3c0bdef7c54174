// Stand-in for the channel reader the app calls as com.c.a.a.g (the library is not to be had here).
// a(context) answers the channel info written into the package, and null when the package holds
// none, as this build's package does not.
package com.c.a.a;

import android.content.Context;

public class g {

    public static b_2 a(Context context) {
        return null;
    }
}
