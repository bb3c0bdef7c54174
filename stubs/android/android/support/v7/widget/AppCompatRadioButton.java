// Stand-in for appcompat-v7's android.support.v7.widget.AppCompatRadioButton (not to be had here): a thin
// subclass of the platform RadioButton with the constructors the app uses.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Unlike appcompat-v7's, this radio button has no button tinting.
 */
public class AppCompatRadioButton extends RadioButton {

    public AppCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
