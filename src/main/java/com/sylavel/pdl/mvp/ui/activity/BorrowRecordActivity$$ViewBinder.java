/*
 * Binds the content_view list into the activity's pull-to-refresh list field on top of the base
 * binding, and nulls it again on unbind after the base fields are cleared; the cast of
 * super.bind's result assumes it is the unbinder from createUnbinder.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class BorrowRecordActivity$$ViewBinder<T extends BorrowRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    BorrowRecordActivity$$ViewBinder.BorrowRecordUnbinder unbinder = (BorrowRecordActivity$$ViewBinder.BorrowRecordUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if content_view is missing from the layout.
    view = finder.findRequiredView(source, R.id.content_view, "field 'mPullRefreshListView'");
    target.mPullRefreshListView = finder.castView(view, R.id.content_view, "field 'mPullRefreshListView'");
    return unbinder;
  }

  @Override
  protected BorrowRecordActivity$$ViewBinder.BorrowRecordUnbinder<T> createUnbinder(T target) {
    return new BorrowRecordActivity$$ViewBinder.BorrowRecordUnbinder<>(target);
  }

  protected static class BorrowRecordUnbinder<T extends BorrowRecordActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
    protected BorrowRecordUnbinder(T target) {
      super(target);
    }

    @Override
    protected void clearViews(T target) {
      super.clearViews(target);
      target.mPullRefreshListView = null;
    }
  }
}
