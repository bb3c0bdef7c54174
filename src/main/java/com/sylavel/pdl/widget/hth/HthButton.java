/*
 * Extends the support-library button so that each click and long click is recorded by ClickTracker
 * before the caller's own listener receives it; only the listener setters change, and the rest of
 * the button works as the base class does.
 */
package com.sylavel.pdl.widget.hth;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.sylavel.pdl.statistics.ClickTracker;

public class HthButton extends AppCompatButton {
    public HthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HthButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // Each listener passed in is wrapped; null clears the click, as on a plain view.
        super.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking comes first, so the event is recorded even if the caller's listener
                // then throws.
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
                // The caller's result is returned as is, so it alone decides whether the long
                // press is consumed.
                return listener.onLongClick(view);
            }
        });
    }
}
