/*
 * Binds the webContent container of a RentProcessFragment after the base binder has run, and on
 * unbind nulls it after the base fields are cleared. createUnbinder supplies the
 * RentProcessFragmentUnbinder that bind casts the result of super.bind to.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment$$ViewBinder;

public class RentProcessFragment$$ViewBinder<T extends RentProcessFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    RentProcessFragmentUnbinder unbinder = (RentProcessFragmentUnbinder) super.bind(finder, target, source);
    View view;
    // A missing webContent view makes findRequiredView fail, so the layout must contain that id
    // for bind to succeed.
    view = finder.castView(finder.findRequiredView(source, R.id.webContent, "field 'webContent'"), R.id.webContent, "field 'webContent'");
    target.webContent = (LinearLayout) view;
    return unbinder;
  }

  @Override
  protected RentProcessFragmentUnbinder<T> createUnbinder(T target) {
    return new RentProcessFragmentUnbinder<T>(target);
  }

  protected static class RentProcessFragmentUnbinder<T extends RentProcessFragment> extends BaseFragmentUnbinder<T> {
    protected RentProcessFragmentUnbinder(T target) {
      super(target);
    }

    @Override
    protected void clearFields(T target) {
      super.clearFields(target);
      // After unbinding, webContent is null, so any later use of it in the fragment needs a null
      // check.
      target.webContent = null;
    }
  }
}
