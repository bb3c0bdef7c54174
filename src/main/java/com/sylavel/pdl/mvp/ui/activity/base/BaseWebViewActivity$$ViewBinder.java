/*
 * Looks up the web content container and the progress bar by id after the base binder has bound
 * its own views, and casts each one into the target's fields. The returned unbinder nulls those
 * two fields as well as the base ones.
 */
package com.sylavel.pdl.mvp.ui.activity.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;

public class BaseWebViewActivity$$ViewBinder<T extends BaseWebViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast assumes that the base binder builds its unbinder through the createUnbinder
    // override below.
    WebViewUnbinder unbinder = (WebViewUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.webContent, "field 'webContent'");
    target.webContent = finder.castView(view, R.id.webContent, "field 'webContent'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    return unbinder;
  }

  /**
   * Returns the subclass unbinder, so unbinding also clears the two web view fields.
   */
  @Override protected WebViewUnbinder<T> createUnbinder(T target) {
    return new WebViewUnbinder<>(target);
  }

  protected static class WebViewUnbinder<T extends BaseWebViewActivity> extends ViewBindingUnbinder<T> {
    protected WebViewUnbinder(T target) {
      super(target);
    }

    /**
     * The base fields are cleared first, then the two fields this binder added.
     */
    @Override protected void clearViews(T target) {
      super.clearViews(target);

      target.webContent = null;
      target.progressBar = null;
    }
  }
}
