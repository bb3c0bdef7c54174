/*
 * ButterKnife binder for RepayRecordAdapter.ViewHolder. bind looks up eight required views in a
 * repayment record row by resource id and casts the six text views and the status image to their
 * field types. releaseViews later clears all eight fields. A layout missing any of the ids makes
 * binding fail, with the quoted field name in the message.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.sylavel.lease.sancxinzu.R;

public class RepayRecordAdapter$ViewHolder$$ViewBinder<T extends RepayRecordAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    UnbinderImpl<T> unbinder = createUnbinder(target);
    target.tvBorrowTitle = finder.castView(finder.findRequiredView(source, R.id.tv_borrow_title, "field 'tvBorrowTitle'"), R.id.tv_borrow_title, "field 'tvBorrowTitle'");
    target.tvRepayMethod = finder.castView(finder.findRequiredView(source, R.id.tv_repay_method, "field 'tvRepayMethod'"), R.id.tv_repay_method, "field 'tvRepayMethod'");
    target.tvLoanTime = finder.castView(finder.findRequiredView(source, R.id.tv_loan_time, "field 'tvLoanTime'"), R.id.tv_loan_time, "field 'tvLoanTime'");
    target.tvRemainPrincipal = finder.castView(finder.findRequiredView(source, R.id.tv_remain_principal, "field 'tvRemainPrincipal'"), R.id.tv_remain_principal, "field 'tvRemainPrincipal'");
    target.tvRemainDueAmount = finder.castView(finder.findRequiredView(source, R.id.tv_remain_due_amount, "field 'tvRemainDueAmount'"), R.id.tv_remain_due_amount, "field 'tvRemainDueAmount'");
    target.tvRemainTotalAmount = finder.castView(finder.findRequiredView(source, R.id.tv_remain_total_amount, "field 'tvRemainTotalAmount'"), R.id.tv_remain_total_amount, "field 'tvRemainTotalAmount'");
    target.ivStatus = finder.castView(finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'"), R.id.iv_status, "field 'ivStatus'");
    // spaceView is declared as a plain View, so it is assigned straight from findRequiredView with
    // no castView step.
    target.spaceView = finder.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    return unbinder;
  }

  /**
   * Protected hook through which a subclass binder can supply an unbinder that releases further
   * fields.
   */
  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl(target);
  }

  protected static class UnbinderImpl<T extends RepayRecordAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected UnbinderImpl(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call nulls target after releasing the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the holder no longer references the row's views.
     */
    protected void releaseViews(T target) {
      target.tvBorrowTitle = null;
      target.tvRepayMethod = null;
      target.tvLoanTime = null;
      target.tvRemainPrincipal = null;
      target.tvRemainDueAmount = null;
      target.tvRemainTotalAmount = null;
      target.ivStatus = null;
      target.spaceView = null;
    }
  }
}
