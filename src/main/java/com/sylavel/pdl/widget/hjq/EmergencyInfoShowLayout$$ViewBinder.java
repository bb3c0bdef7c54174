/*
 * Connects the six TextView fields of an EmergencyInfoShowLayout to views looked up by resource id
 * in a source, and returns an Unbinder that later nulls the same fields. bind builds the unbinder
 * first, then finds and casts each view in turn; the unbinder can clear the bindings exactly once.
 */
package com.sylavel.pdl.widget.hjq;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class EmergencyInfoShowLayout$$ViewBinder<T extends EmergencyInfoShowLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    EmergencyInfoUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name only feeds error messages; a missing or wrongly typed view makes the
    // lookup throw instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tv_name1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tv_phone1, "field 'tvPhone1'");
    target.tvPhone1 = finder.castView(view, R.id.tv_phone1, "field 'tvPhone1'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_phone2, "field 'tvPhone2'");
    target.tvPhone2 = finder.castView(view, R.id.tv_phone2, "field 'tvPhone2'");
    view = finder.findRequiredView(source, R.id.tv_relation1, "field 'tvRelation1'");
    target.tvRelation1 = finder.castView(view, R.id.tv_relation1, "field 'tvRelation1'");
    view = finder.findRequiredView(source, R.id.tv_relation2, "field 'tvRelation2'");
    target.tvRelation2 = finder.castView(view, R.id.tv_relation2, "field 'tvRelation2'");
    return unbinder;
  }

  /**
   * A protected factory hook, so a subclass binder can supply its own unbinder type.
   */
  protected EmergencyInfoUnbinder<T> createUnbinder(T target) {
    return new EmergencyInfoUnbinder<T>(target);
  }

  protected static class EmergencyInfoUnbinder<T extends EmergencyInfoShowLayout> implements Unbinder {
    private T target;

    protected EmergencyInfoUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      this.target = null;
    }

    /**
     * This must clear every field that bind assigned, so the layout keeps no stale views.
     */
    protected void unbindViews(T target) {
      target.tvName1 = null;
      target.tvPhone1 = null;
      target.tvName2 = null;
      target.tvPhone2 = null;
      target.tvRelation1 = null;
      target.tvRelation2 = null;
    }
  }
}
