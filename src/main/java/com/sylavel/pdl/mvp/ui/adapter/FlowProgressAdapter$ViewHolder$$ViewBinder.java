/*
 * Finds the two connector line views and the two text views of a timeline row and stores them in a
 * ViewHolder. The returned unbinder nulls all four fields and can be used once; a second unbind
 * throws because its target has been cleared.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class FlowProgressAdapter$ViewHolder$$ViewBinder<T extends FlowProgressAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FlowProgressViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    // The line fields are typed as View, so the looked-up view is assigned without castView, and
    // any view type with that id is accepted.
    target.topLine = view;
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.tv_state_message, "field 'tvStateMessage'");
    target.tvStateMessage = finder.castView(view, R.id.tv_state_message, "field 'tvStateMessage'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    return unbinder;
  }

  /**
   * Protected hook, so that a subclass binder can return an unbinder that also clears extra
   * fields.
   */
  protected FlowProgressViewHolderUnbinder<T> createUnbinder(T target) {
    return new FlowProgressViewHolderUnbinder<>(target);
  }

  protected static class FlowProgressViewHolderUnbinder<T extends FlowProgressAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected FlowProgressViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.topLine = null;
      target.bottomLine = null;
      target.tvStateMessage = null;
      target.tvTime = null;
    }
  }
}
