/*
 * Binds the contentTx view into CrashInfoActivity's field without any base binder and returns an
 * unbinder that nulls it. unbind clears the field and then drops its reference to the activity, so
 * a second unbind throws IllegalStateException.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class CrashInfoActivity$$ViewBinder<T extends CrashInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CrashInfoActivity$$ViewBinder.CrashInfoUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.contentTx, "field 'mContentTx'");
    target.mContentTx = finder.castView(view, R.id.contentTx, "field 'mContentTx'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply a different unbinder.
   */
  protected CrashInfoActivity$$ViewBinder.CrashInfoUnbinder<T> createUnbinder(T target) {
    return new CrashInfoActivity$$ViewBinder.CrashInfoUnbinder<>(target);
  }

  protected static class CrashInfoUnbinder<T extends CrashInfoActivity> implements Unbinder {
    private T target;

    protected CrashInfoUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Called by unbind only while target is still set.
     */
    protected void clearFields(T target) {
      target.mContentTx = null;
    }
  }
}
