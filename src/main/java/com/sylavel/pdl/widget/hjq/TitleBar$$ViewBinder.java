/*
 * Attaches the eight view fields of a TitleBar, a mix of ImageView, TextView and RelativeLayout
 * types, to views found by id in a source, and returns an Unbinder that clears them. bind makes
 * the unbinder first, then resolves each field with a required lookup and a cast to the field's
 * declared type. Unbinding is allowed once.
 */
package com.sylavel.pdl.widget.hjq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class TitleBar$$ViewBinder<T extends TitleBar> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    TitleBarUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // castView takes its target type from the assigned field. So layout_left and layout_right must
    // be RelativeLayouts in the layout and the icons must be ImageViews, or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_left_icon, "field 'ivLeftIcon'");
    target.ivLeftIcon = finder.castView(view, R.id.iv_left_icon, "field 'ivLeftIcon'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right_icon, "field 'ivRightIcon'");
    target.ivRightIcon = finder.castView(view, R.id.iv_right_icon, "field 'ivRightIcon'");
    view = finder.findRequiredView(source, R.id.tv_right_type1, "field 'tvRightType1'");
    target.tvRightType1 = finder.castView(view, R.id.tv_right_type1, "field 'tvRightType1'");
    view = finder.findRequiredView(source, R.id.tv_right_type2, "field 'tvRightType2'");
    target.tvRightType2 = finder.castView(view, R.id.tv_right_type2, "field 'tvRightType2'");
    view = finder.findRequiredView(source, R.id.layout_left, "field 'layoutLeft'");
    target.layoutLeft = finder.castView(view, R.id.layout_left, "field 'layoutLeft'");
    view = finder.findRequiredView(source, R.id.layout_right, "field 'layoutRight'");
    target.layoutRight = finder.castView(view, R.id.layout_right, "field 'layoutRight'");
    return unbinder;
  }

  /**
   * Overridable, so subclasses can produce a richer unbinder.
   */
  protected TitleBarUnbinder<T> createUnbinder(T target) {
    return new TitleBarUnbinder<T>(target);
  }

  protected static class TitleBarUnbinder<T extends TitleBar> implements Unbinder {
    private T target;

    protected TitleBarUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the first call already nulled target.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      this.target = null;
    }

    /**
     * Clears all eight fields that bind set; a field added to bind needs a matching line here.
     */
    protected void unbindViews(T target) {
      target.ivLeftIcon = null;
      target.ivBack = null;
      target.tvTitle = null;
      target.ivRightIcon = null;
      target.tvRightType1 = null;
      target.tvRightType2 = null;
      target.layoutLeft = null;
      target.layoutRight = null;
    }
  }
}
