/*
 * Binds the image preview screen's ViewPager to its field after the base binder runs, and clears
 * that field again when the binding is undone.
 */
package com.sylavel.pdl.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class ImageViewPreActivity$$ViewBinder<T extends ImageViewPreActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The base bind returns the unbinder made by createUnbinder below, so the cast to this
        // class's ViewUnbinder holds.
        ViewUnbinder unbinder = (ViewUnbinder) super.bind(finder, target, source);
        target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.id_viewPager, "field 'mViewPager'"), R.id.id_viewPager, "field 'mViewPager'");
        return unbinder;
    }

    @Override
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder(target);
    }

    protected static class ViewUnbinder<T extends ImageViewPreActivity> extends ViewBindingUnbinder<T> {
        protected ViewUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            // Nulled after the base clear so the activity no longer holds the pager once unbound.
            target.mViewPager = null;
        }
    }
}
