/*
 * Binds ZhifubaoAuthActivity's webView field to the content_view view from the layout, on top of
 * whatever the base binder binds. Its unbinder nulls webView again after the base class has
 * cleared its views. The cast in bind only holds if the base binder creates its unbinder through
 * createUnbinder, which this class overrides to return a ZhifubaoUnbinder.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class ZhifubaoAuthActivity$$ViewBinder<T extends ZhifubaoAuthActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ZhifubaoUnbinder<T> unbinder = (ZhifubaoUnbinder<T>) super.bind(finder, target, source);
        // findRequiredView is given the field name so that a missing content_view is reported
        // against webView.
        target.webView = finder.castView(finder.findRequiredView(source, R.id.content_view, "field 'webView'"), R.id.content_view, "field 'webView'");
        return unbinder;
    }

    @Override
    protected ZhifubaoUnbinder<T> createUnbinder(T target) {
        return new ZhifubaoUnbinder<>(target);
    }


    /**
     * Exists only to add webView to the fields the base unbinder clears.
     */
    protected static class ZhifubaoUnbinder<T extends ZhifubaoAuthActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {

        protected ZhifubaoUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            (target).webView = null;
        }
    }
}
