// Stand-in for appcompat-v7's android.support.v7.widget.AppCompatTextView (not to be had here): a thin
// subclass of the platform TextView with the constructors the app uses.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Unlike appcompat-v7's, this text view has no tinting.
 */
public class AppCompatTextView extends TextView {

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
