/*
 * ButterKnife binder for ListDialogAdapter.ViewHolder. bind finds the required tv_left view in the
 * row, casts it to TextView and assigns it to the holder, and the returned unbinder nulls that
 * field once. A repeated unbind throws IllegalStateException because the target is already
 * cleared.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class ListDialogAdapter$ViewHolder$$ViewBinder<T extends ListDialogAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    UnbinderImpl<T> unbinder = createUnbinder(target);
    target.tvLeft = finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
    return unbinder;
  }

  /**
   * Subclass hook for supplying an unbinder that clears further fields.
   */
  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl(target);
  }

  protected static class UnbinderImpl<T extends ListDialogAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected UnbinderImpl(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.tvLeft = null;
    }
  }
}
