/*
 * Binds the fragmentContainer view of a BankCardManagerActivity after the base binder has done its
 * own binding, and clears that field again on unbind through a subclass of the base unbinder, so
 * the bindings the base class makes are kept and undone as well.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class BankCardManagerActivity$$ViewBinder<T extends BankCardManagerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only if super.bind returns the unbinder made by createUnbinder below; if the
    // view is missing, findRequiredView throws before anything is returned.
    BankCardManagerActivity$$ViewBinder.BankCardManagerUnbinder unbinder = (BankCardManagerActivity$$ViewBinder.BankCardManagerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
    return unbinder;
  }

  @Override
  protected BankCardManagerActivity$$ViewBinder.BankCardManagerUnbinder<T> createUnbinder(T target) {
    return new BankCardManagerActivity$$ViewBinder.BankCardManagerUnbinder<>(target);
  }

  protected static class BankCardManagerUnbinder<T extends BankCardManagerActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
    protected BankCardManagerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void clearViews(T target) {
      super.clearViews(target);
      target.fragmentContainer = null;
    }
  }
}
