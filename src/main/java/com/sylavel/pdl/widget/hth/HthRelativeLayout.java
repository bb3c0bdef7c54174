/*
 * A relative layout that wraps its click and long-click listeners so ClickTracker records each
 * event before the caller's listener runs; all three standard constructors are kept.
 */
package com.sylavel.pdl.widget.hth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylavel.pdl.statistics.ClickTracker;

public class HthRelativeLayout extends RelativeLayout {
    public HthRelativeLayout(Context context) {
        super(context);
    }

    public HthRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HthRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // The listener passed in is wrapped; null clears the click, as on a plain view.
        super.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tracker sees the same view that is then forwarded to the caller's listener.
                ClickTracker.trackClick(view);
                listener.onClick(view);
            }
        });
    }

    @Override
    public void setOnLongClickListener(final OnLongClickListener listener) {
        // Null is passed through unwrapped, so clearing the long-click listener adds no tracking.
        super.setOnLongClickListener(listener == null ? null : new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClickTracker.trackLongClick(view);
                // Returning the caller's result keeps its control over whether the long press is
                // consumed.
                return listener.onLongClick(view);
            }
        });
    }
}
