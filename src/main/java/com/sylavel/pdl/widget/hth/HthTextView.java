/*
 * A support-library text view that wraps its click and long-click listeners so ClickTracker
 * records each event before the caller's listener runs.
 */
package com.sylavel.pdl.widget.hth;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.sylavel.pdl.statistics.ClickTracker;

/**
 * Only the attribute-taking constructors exist, so it cannot be made from a context alone.
 */
public class HthTextView extends AppCompatTextView {
    public HthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // The listener passed in is wrapped; null clears the click, as on a plain view.
        super.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking comes first, so the click is recorded even if the caller's listener
                // throws.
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
                // The caller's result is returned unchanged, so long-press consumption is its
                // choice.
                return listener.onLongClick(view);
            }
        });
    }
}
