/*
 * Binds YysAuthActivity's webView field to the content_view view from the layout, after the base
 * binder has bound its own fields. The matching unbinder nulls webView again after the base class
 * has cleared its views. The cast in bind only holds if the base binder builds its unbinder
 * through createUnbinder, which this class overrides.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class YysAuthActivity$$ViewBinder<T extends YysAuthActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // findRequiredView is given the field name so that a missing content_view is reported
        // against webView.
        YysUnbinder<T> unbinder = (YysUnbinder<T>) super.bind(finder, target, source);
        target.webView = finder.castView(finder.findRequiredView(source, R.id.content_view, "field 'webView'"), R.id.content_view, "field 'webView'");
        return unbinder;
    }

    @Override
    protected YysUnbinder<T> createUnbinder(T target) {
        return new YysUnbinder<>(target);
    }


    /**
     * Exists only to add webView to the fields the base unbinder clears.
     */
    protected static class YysUnbinder<T extends YysAuthActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {

        protected YysUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            (target).webView = null;
        }
    }
}
