// Stand-in for appcompat-v7's android.support.v7.widget.AppCompatButton (not to be had here): a thin
// subclass of the platform Button with the constructors the app uses.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Unlike appcompat-v7's, this button has no background tinting.
 */
public class AppCompatButton extends Button {

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
