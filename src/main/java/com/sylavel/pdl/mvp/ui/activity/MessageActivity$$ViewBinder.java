/*
 * Binds the message screen's text view to its activity field after the base binder has run, and
 * nulls that field when the binding is undone through the nested unbinder.
 */
package com.sylavel.pdl.mvp.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class MessageActivity$$ViewBinder<T extends MessageActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast holds because the base bind creates its unbinder through createUnbinder, which
        // is overridden below.
        ViewUnbinder unbinder = (ViewUnbinder) super.bind(finder, target, source);
        target.tvMessage = finder.castView(finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
        return unbinder;
    }

    @Override
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder(target);
    }

    protected static class ViewUnbinder<T extends MessageActivity> extends ViewBindingUnbinder<T> {
        protected ViewUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            // Cleared after the base fields so the activity no longer holds the view once unbound.
            target.tvMessage = null;
        }
    }
}
