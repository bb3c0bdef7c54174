// Stand-in for support-v4's android.support.v4.content.ContextCompat (newer than r7, the only
// support-v4 to be had here): getColor and getDrawable call the platform Context methods.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * This needs API 23 for getColor and API 21 for getDrawable, while support-v4's falls back on
 * older levels.
 */
public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
