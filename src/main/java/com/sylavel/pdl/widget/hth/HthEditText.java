/*
 * A support-library edit text that wraps its click and long-click listeners so ClickTracker
 * records each event before the caller's listener runs, and that logs every focus change before
 * the base class handles it.
 */
package com.sylavel.pdl.widget.hth;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;

import com.util.logger.Logger;
import com.sylavel.pdl.statistics.ClickTracker;

public class HthEditText extends AppCompatEditText {
    public HthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HthEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // The listener passed in is wrapped; null clears the click, as on a plain view.
        super.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                // The same view the tracker saw is forwarded, so the caller's listener behaves as
                // if it had been set directly.
                listener.onClick(view);
            }
        });
    }

    @Override
    public void setOnLongClickListener(final OnLongClickListener listener) {
        // A null listener is passed through unwrapped, so clearing it adds no tracking.
        super.setOnLongClickListener(listener == null ? null : new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ClickTracker.trackLongClick(view);
                return listener.onLongClick(view);
            }
        });
    }
    
    
    @Override 
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) { 
    	// Only the new focus flag is logged; direction and the previous rect go to the base class
    	// untouched.
    	Logger.info("EditText的focus改变" + focused);
    	super.onFocusChanged(focused, direction, previouslyFocusedRect); 
    }
    
}
