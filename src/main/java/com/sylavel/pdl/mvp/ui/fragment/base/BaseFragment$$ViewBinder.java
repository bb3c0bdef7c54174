/*
 * ButterKnife binder for BaseFragment. It fills the status view and title bar fields from the
 * inflated layout and returns an unbinder that nulls them again. Both views are optional, so a
 * layout without them binds cleanly and leaves the fields null.
 */
package com.sylavel.pdl.mvp.ui.fragment.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.widget.hjq.TitleBar;
import com.sylavel.pdl.widget.multiplestatus.MultipleStatusView;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    BaseFragmentUnbinder<T> unbinder = createUnbinder(target);
    // findOptionalView returns null when the id is absent. BaseFragment therefore null-checks
    // mMultipleStatusView before using it.
    target.mMultipleStatusView = finder.castView(finder.findOptionalView(source, R.id.main_multiplestatusview, null), R.id.main_multiplestatusview, "field 'mMultipleStatusView'");
    target.titleBar = finder.castView(finder.findOptionalView(source, R.id.title_bar, null), R.id.title_bar, "field 'titleBar'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an unbinder that clears their own fields too.
   */
  protected BaseFragmentUnbinder<T> createUnbinder(T target) {
    return new BaseFragmentUnbinder<>(target);
  }

  public static class BaseFragmentUnbinder<T extends BaseFragment> implements Unbinder {
    private T target;

    protected BaseFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mMultipleStatusView = null;
      target.titleBar = null;
    }
  }
}
