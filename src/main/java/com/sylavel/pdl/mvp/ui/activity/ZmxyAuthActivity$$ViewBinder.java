/*
 * Binds ZmxyAuthActivity's webView field to the content_view id on top of the base activity's
 * bindings. ZmxyUnbinder clears that field again on unbind.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class ZmxyAuthActivity$$ViewBinder<T extends ZmxyAuthActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects super.bind, which binds the base fields first, to hand back the unbinder
    // made by createUnbinder below.
    ZmxyUnbinder<T> unbinder = (ZmxyUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the layout has no content_view, and castView then casts the
    // found view to the field's WebView type.
    view = finder.findRequiredView(source, R.id.content_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.content_view, "field 'webView'");
    return unbinder;
  }

  @Override protected ZmxyUnbinder<T> createUnbinder(T target) {
    return new ZmxyUnbinder<>(target);
  }

  protected static class ZmxyUnbinder<T extends ZmxyAuthActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
    protected ZmxyUnbinder(T target) {
      super(target);
    }

    /**
     * Base views are cleared first, then webView is nulled, so the activity keeps no view
     * reference after unbinding.
     */
    @Override protected void clearViews(T target) {
      super.clearViews(target);
      target.webView = null;
    }
  }
}
