/*
 * Holds a mutable list of rows for list-view adapters and leaves getView to subclasses. setItems
 * and addItems both call notifyDataSetChanged, so the attached list view redraws after each
 * change, and row ids are simply the row positions.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items;

    /**
     * Keeps the caller's list by reference, so a later addItems appends into that same list
     * object.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public void addItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so an adapter that has never been given items shows an
        // empty list.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
