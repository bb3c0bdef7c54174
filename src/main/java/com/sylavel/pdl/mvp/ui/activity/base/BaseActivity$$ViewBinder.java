/*
 * Binds BaseActivity's status view and title bar from the activity's content and clears them again
 * on unbind. bind looks up both ids as optional, so a layout missing either one leaves that field
 * null instead of throwing, and it returns an unbinder that holds the target until unbind.
 */
package com.sylavel.pdl.mvp.ui.activity.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewBindingUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.main_multiplestatusview, null);
    target.mMultipleStatusView = finder.castView(view, R.id.main_multiplestatusview, "field 'mMultipleStatusView'");
    view = finder.findOptionalView(source, R.id.title_bar, null);
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    return viewBinding;
  }

  /**
   * Subclass binders can override this to return an unbinder whose clearViews also nulls their own
   * fields.
   */
  protected ViewBindingUnbinder<T> createUnbinder(T target) {
    return new ViewBindingUnbinder<>(target);
  }

  public static class ViewBindingUnbinder<T extends BaseActivity> implements Unbinder {
    private T activity;

    protected ViewBindingUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A second unbind finds activity already null and throws, so callers must unbind at most
      // once.
      if(this.activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearViews(this.activity);
        this.activity = null;
      }
    }

    protected void clearViews(T activity) {
      activity.mMultipleStatusView = null;
      activity.titleBar = null;
    }
  }
}
