/*
 * Wires the five TextView fields of a PersonInfoShowLayout to views found by id in a source, and
 * returns an Unbinder for them. bind creates the unbinder before any lookup, then finds and casts
 * each view. unbind nulls those fields and then its own target, so it works only once.
 */
package com.sylavel.pdl.widget.hjq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class PersonInfoShowLayout$$ViewBinder<T extends PersonInfoShowLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    PersonInfoUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup requires the view; an absent id or a wrong view type throws, and the string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_now_city, "field 'tvNowCity'");
    target.tvNowCity = finder.castView(view, R.id.tv_now_city, "field 'tvNowCity'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
    target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_live_time, "field 'tvLiveTime'");
    target.tvLiveTime = finder.castView(view, R.id.tv_live_time, "field 'tvLiveTime'");
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'tvDegree'");
    target.tvDegree = finder.castView(view, R.id.tv_degree, "field 'tvDegree'");
    view = finder.findRequiredView(source, R.id.tv_marital_status, "field 'tvMaritalStatus'");
    target.tvMaritalStatus = finder.castView(view, R.id.tv_marital_status, "field 'tvMaritalStatus'");
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an extended unbinder.
   */
  protected PersonInfoUnbinder<T> createUnbinder(T target) {
    return new PersonInfoUnbinder<T>(target);
  }

  protected static class PersonInfoUnbinder<T extends PersonInfoShowLayout> implements Unbinder {
    private T target;

    protected PersonInfoUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call finds target null and fails with an IllegalStateException, not a
      // NullPointerException inside unbindViews.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.tvNowCity = null;
      target.tvDetailAddress = null;
      target.tvLiveTime = null;
      target.tvDegree = null;
      target.tvMaritalStatus = null;
    }
  }
}
