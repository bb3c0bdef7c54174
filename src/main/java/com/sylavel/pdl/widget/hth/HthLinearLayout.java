/*
 * A linear layout that wraps its click and long-click listeners so ClickTracker records each event
 * before the caller's listener runs.
 */
package com.sylavel.pdl.widget.hth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sylavel.pdl.statistics.ClickTracker;

/**
 * Only the attribute-taking constructors exist, so this layout cannot be created from a context
 * alone.
 */
public class HthLinearLayout extends LinearLayout {
    public HthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HthLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // The listener passed in is wrapped; null clears the click, as on a plain view.
        super.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                // The caller's listener runs after tracking, with the same view argument.
                listener.onClick(view);
            }
        });
    }

    @Override
    public void setOnLongClickListener(final OnLongClickListener listener) {
        super.setOnLongClickListener(listener == null ? null : new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The view handed to the tracker is the one the long-click callback received, and
                // the caller's listener gets it next.
                ClickTracker.trackLongClick(view);
                return listener.onLongClick(view);
            }
        });
    }
}
