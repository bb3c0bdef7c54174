/*
 * Binds the Yys page's re-auth button to the activity's field and routes its taps to onClick
 * through a debouncing listener. bind lets the base binder create the holder through
 * createUnbinder, and the holder keeps the button view so that clearViews can remove its listener
 * before nulling the field.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class AuthInfoYysActivity$$ViewBinder<T extends AuthInfoYysActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast is valid only because createUnbinder returns this holder type.
    YysViewBinderHolder<T> holder = (YysViewBinderHolder<T>) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bt_reauth, "field 'btReAuth' and method 'onClick'");
    target.btReAuth = finder.castView(view, R.id.bt_reauth, "field 'btReAuth'");
    // Kept here because clearViews nulls target.btReAuth yet still needs the view to clear its
    // listener.
    holder.reAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return holder;
  }

  @Override protected YysViewBinderHolder<T> createUnbinder(T target) {
    return new YysViewBinderHolder<T>(target);
  }

  protected static class YysViewBinderHolder<T extends AuthInfoYysActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
    View reAuthView;

    protected YysViewBinderHolder(T target) {
      super(target);
    }

    /**
     * Base cleanup runs first; reAuthView is dereferenced here, so bind must have completed.
     */
    @Override protected void clearViews(T target) {
      super.clearViews(target);
      reAuthView.setOnClickListener(null);
      target.btReAuth = null;
    }
  }
}
