/*
 * Finds the seven order-row views of a ViewHolder by id and casts each one into its field.
 * findRequiredView fails if an id is missing, and castView fails if a view is of the wrong type.
 * The returned unbinder nulls all seven fields. It works only once: after the first unbind its
 * target is null, so a second call throws. createUnbinder is a protected hook, so a subclass
 * binder can return an unbinder whose clearViews also nulls its own extra fields.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class BorrowAdapter$ViewHolder$$ViewBinder<T extends BorrowAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws, it is never returned and the
    // fields set so far stay in place.
    BorrowViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_request_date, "field 'tvRequestDate'");
    target.tvRequestDate = finder.castView(view, R.id.tv_request_date, "field 'tvRequestDate'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.iv_product_icon, "field 'ivProductIcon'");
    target.ivProductIcon = finder.castView(view, R.id.iv_product_icon, "field 'ivProductIcon'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_rent_amount, "field 'tvRentAmount'");
    target.tvRentAmount = finder.castView(view, R.id.tv_rent_amount, "field 'tvRentAmount'");
    view = finder.findRequiredView(source, R.id.tv_rent_date, "field 'tvRentDate'");
    target.tvRentDate = finder.castView(view, R.id.tv_rent_date, "field 'tvRentDate'");
    view = finder.findRequiredView(source, R.id.tv_terminal_date, "field 'tvTerminalDate'");
    target.tvTerminalDate = finder.castView(view, R.id.tv_terminal_date, "field 'tvTerminalDate'");
    return unbinder;
  }

  protected BorrowViewHolderUnbinder<T> createUnbinder(T target) {
    return new BorrowViewHolderUnbinder<>(target);
  }

  protected static class BorrowViewHolderUnbinder<T extends BorrowAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected BorrowViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing the target after the first unbind is what makes any repeated call throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Subclasses that add fields override this method and call super, so that all seven base
     * fields are still nulled.
     */
    protected void clearViews(T target) {
      target.tvRequestDate = null;
      target.tvOrderState = null;
      target.ivProductIcon = null;
      target.tvProductName = null;
      target.tvRentAmount = null;
      target.tvRentDate = null;
      target.tvTerminalDate = null;
    }
  }
}
