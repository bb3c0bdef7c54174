/*
 * Binds the main screen's three tab buttons to their fields and sends each click, debounced, to
 * the activity's onClick, which picks the tab by view id. The unbinder keeps each clicked view so
 * that clearViews can detach the listeners and null the fields in the same tab order.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The base bind returns an unbinder made by createUnbinder below, so the cast to this
        // class's ViewUnbinder holds.
        ViewUnbinder unbinder = (ViewUnbinder) super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.tab1, "field 'tabButton1' and method 'onClick'");
        target.tabButton1 = finder.castView(view, R.id.tab1, "field 'tabButton1'");
        // Stored so clearViews can later remove this view's listener.
        unbinder.tab1View = view;
        // Rapid repeat taps are dropped before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tab2, "field 'tabButton2' and method 'onClick'");
        target.tabButton2 = finder.castView(view, R.id.tab2, "field 'tabButton2'");
        unbinder.tab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tab3, "field 'tabButton3' and method 'onClick'");
        target.tabButton3 = finder.castView(view, R.id.tab3, "field 'tabButton3'");
        unbinder.tab3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    @Override
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder(target);
    }

    /**
     * Holds the three tab views set in bind; clearViews dereferences all of them, so it only works
     * after a complete bind.
     */
    protected static class ViewUnbinder<T extends MainActivity> extends ViewBindingUnbinder<T> {
        View tab1View;
        View tab2View;
        View tab3View;

        protected ViewUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            // The listener is removed first so the view no longer refers back to the activity,
            // then the field is cleared.
            this.tab1View.setOnClickListener(null);
            target.tabButton1 = null;
            this.tab2View.setOnClickListener(null);
            target.tabButton2 = null;
            this.tab3View.setOnClickListener(null);
            target.tabButton3 = null;
        }
    }
}
