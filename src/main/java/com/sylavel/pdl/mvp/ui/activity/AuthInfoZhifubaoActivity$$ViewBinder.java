/*
 * Binds the Zhifubao page's re-auth button by resource id and sends its taps to the activity's
 * onClick through a debouncing listener. The base bind creates the holder through createUnbinder;
 * the holder remembers the button view so that clearViews can detach its listener before clearing
 * the activity field.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class AuthInfoZhifubaoActivity$$ViewBinder<T extends AuthInfoZhifubaoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on createUnbinder returning this holder type.
    ZhifubaoViewBinderHolder<T> holder = (ZhifubaoViewBinderHolder<T>) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bt_reauth, "field 'btReAuth' and method 'onClick'");
    target.btReAuth = finder.castView(view, R.id.bt_reauth, "field 'btReAuth'");
    // The holder needs its own reference because clearViews nulls target.btReAuth but must still
    // reach the view.
    holder.reAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return holder;
  }

  @Override protected ZhifubaoViewBinderHolder<T> createUnbinder(T target) {
    return new ZhifubaoViewBinderHolder<T>(target);
  }

  protected static class ZhifubaoViewBinderHolder<T extends AuthInfoZhifubaoActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
    View reAuthView;

    protected ZhifubaoViewBinderHolder(T target) {
      super(target);
    }

    /**
     * Runs after the base cleanup and dereferences reAuthView, which bind must already have set.
     */
    @Override protected void clearViews(T target) {
      super.clearViews(target);
      reAuthView.setOnClickListener(null);
      target.btReAuth = null;
    }
  }
}
