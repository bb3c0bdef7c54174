// Stand-in for appcompat-v7's android.support.v7.widget.AppCompatEditText (not to be had here): a thin
// subclass of the platform EditText with the constructors the app uses.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Unlike appcompat-v7's, this field has no background tinting.
 */
public class AppCompatEditText extends EditText {

    public AppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
