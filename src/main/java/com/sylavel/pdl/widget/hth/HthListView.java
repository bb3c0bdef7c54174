/*
 * A list view that wraps its item click and item long-click listeners so ClickTracker records the
 * chosen row's view before the caller's listener receives the full event with parent, position and
 * id.
 */
package com.sylavel.pdl.widget.hth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylavel.pdl.statistics.ClickTracker;

/**
 * Only the attribute-taking constructors are declared, so a list cannot be made from a context
 * alone.
 */
public class HthListView extends ListView {
    public HthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HthListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // The listener passed in is wrapped; null clears the item click, as on a plain list.
        super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the row view is tracked; position and id are not given to the tracker.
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
                // The caller's result is returned, so it still decides whether the long press is
                // consumed.
                return listener.onItemLongClick(parent, view, position, id);
            }
        });
    }
}
