// Stand-in for the Megvii (Face++) liveness SDK's detection frame, under the name the app calls it
// (com.megvii.livenessdetection.b_2; not to be had here): e() is the face position, as fractions of
// the frame (0..1).
package com.megvii.livenessdetection;

import android.graphics.RectF;

public class b_2 {

    private final RectF facePos;

    public b_2(RectF facePos) {
        this.facePos = facePos;
    }

    public RectF e() {
        return new RectF(facePos);
    }
}
