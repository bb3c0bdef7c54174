/*
 * An image view that wraps its click and long-click listeners so ClickTracker records each event
 * before the caller's listener runs; it also keeps the context-only constructor for creation in
 * code.
 */
package com.sylavel.pdl.widget.hth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sylavel.pdl.statistics.ClickTracker;

public class HthImageView extends ImageView {
    public HthImageView(Context context) {
        super(context);
    }

    public HthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HthImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // The listener passed in is wrapped; null clears the click, as on a plain view.
        super.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recording happens before delegation, so the click is recorded even if the
                // caller's listener throws.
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
                // The caller's boolean is passed back unchanged, so long-press consumption works
                // as on a plain image view.
                return listener.onLongClick(view);
            }
        });
    }
}
