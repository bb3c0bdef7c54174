/*
 * Binds GoodsDetailActivity's webView field to the view with id webview on top of the base
 * activity binder, and returns a holder whose clearViews chains to the base and then nulls that
 * field.
 */
package com.sylavel.pdl.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // This cast holds only while the base bind returns the holder built by createUnbinder
        // below.
        GoodsDetailActivity$$ViewBinder.GoodsDetailBindingHolder<T> holder = (GoodsDetailActivity$$ViewBinder.GoodsDetailBindingHolder)super.bind(finder, target, source);
        target.webView = finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
        return holder;
    }

    @Override
    protected GoodsDetailBindingHolder<T> createUnbinder(T activity) {
        return new GoodsDetailActivity$$ViewBinder.GoodsDetailBindingHolder(activity);
    }

    protected static class GoodsDetailBindingHolder<T extends GoodsDetailActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
        protected GoodsDetailBindingHolder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            target.webView = null;
        }
    }
}
