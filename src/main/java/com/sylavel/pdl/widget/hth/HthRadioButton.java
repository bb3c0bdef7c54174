/*
 * A support-library radio button that wraps its click and long-click listeners so ClickTracker
 * records each event before the caller's listener runs.
 */
package com.sylavel.pdl.widget.hth;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.View;

import com.sylavel.pdl.statistics.ClickTracker;

/**
 * Only the attribute-taking constructors are declared, so the button cannot be made from a context
 * alone.
 */
public class HthRadioButton extends AppCompatRadioButton {
    public HthRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HthRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // The listener passed in is wrapped; null clears the click, as on a plain view.
        super.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking precedes delegation, so the click is recorded even if the caller's
                // listener throws.
                ClickTracker.trackClick(view);
                listener.onClick(view);
            }
        });
    }

    @Override
    public void setOnLongClickListener(final OnLongClickListener listener) {
        super.setOnLongClickListener(listener == null ? null : new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClickTracker.trackLongClick(view);
                // The caller's boolean is returned unchanged to decide whether the long press is
                // consumed.
                return listener.onLongClick(view);
            }
        });
    }
}
