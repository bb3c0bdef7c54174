/*
 * ButterKnife binder for RadioGrideAdapter.ViewHolder. bind finds the required radio_button view,
 * casts it to RadioButton and stores it in the holder, and the returned unbinder later nulls it.
 * Unbinding twice throws IllegalStateException, since the first call sets the target to null after
 * releasing the view.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class RadioGrideAdapter$ViewHolder$$ViewBinder<T extends RadioGrideAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    UnbinderImpl<T> unbinder = createUnbinder(target);
    target.radioButton = finder.castView(finder.findRequiredView(source, R.id.radio_button, "field 'radioButton'"), R.id.radio_button, "field 'radioButton'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can hand back an unbinder that releases more fields.
   */
  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl(target);
  }

  protected static class UnbinderImpl<T extends RadioGrideAdapter.ViewHolder> implements Unbinder {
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
      target.radioButton = null;
    }
  }
}
