/*
 * A grid view that wraps its item click and item long-click listeners so ClickTracker records the
 * touched item's view before the caller's listener gets the full event; all three standard
 * constructors are kept, so it can be built in code or from layout attributes.
 */
package com.sylavel.pdl.widget.hth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sylavel.pdl.statistics.ClickTracker;

public class HthGridView extends GridView {
    public HthGridView(Context context) {
        super(context);
    }

    public HthGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HthGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // The listener passed in is wrapped; null clears the item click, as on a plain grid.
        super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tracker gets only the item view; position and id reach the caller's listener
                // alone.
                ClickTracker.trackItemClick(view);
                listener.onItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(listener == null ? null : new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ClickTracker.trackItemLongClick(view);
                // Returning the caller's result keeps its choice of whether the long press is
                // consumed.
                return listener.onItemLongClick(parent, view, position, id);
            }
        });
    }
}
