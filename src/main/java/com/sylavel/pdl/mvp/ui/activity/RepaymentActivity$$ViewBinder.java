/*
 * Binds the repayment screen's views to the activity's fields and wires three buttons to its
 * onClick handler. bind first lets the base binder do its work, then looks up each required view
 * by id, casts it to the field's type and stores it on the target. The three clickable views are
 * also kept in BindingHolder, so clearViews can remove their listeners when the binding is
 * released. bind casts the base binder's result to BindingHolder, so it relies on that result
 * coming from the overridden createUnbinder.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class RepaymentActivity$$ViewBinder<T extends RepaymentActivity> extends BaseActivity$$ViewBinder<T> {

  /**
   * Holds the views that got click listeners, because clearViews needs them after the target's own
   * fields have been nulled.
   */
  protected static class BindingHolder<T extends RepaymentActivity> extends ViewBindingUnbinder<T> {

    View btRepayView;

    View btRepayPromoteView;

    /**
     * Has no matching field on the activity; this reference is the only way to reach the view
     * later to remove its listener.
     */
    View moreRecommandView;

    

    protected BindingHolder(T target) {
      super(target);
    }

    @Override
    protected void clearViews(T target) {
      // The base class clears its own bindings first; this class then clears the fields and
      // listeners it added.
      super.clearViews(target);
      target.tvRepayTip = null;
      target.tvRepayDate = null;
      target.llDedit = null;
      target.tvDedit = null;
      target.tvShouldPay = null;
      target.tvReceiveDate = null;
      target.tvPrincipal = null;
      target.tvRepayedAmount = null;
      target.llErrorTip = null;
      target.tvErrorTip = null;
      target.tvBankPhone = null;
      target.llBaoFuMobile = null;
      target.llBaoFuSmsCode = null;
      target.etVerifyCode = null;
      target.tvSendCode = null;
      // The listener is removed through the stored view, so it is dropped even though the target
      // field is nulled on the next line.
      btRepayView.setOnClickListener(null);
      target.btRepay = null;
      btRepayPromoteView.setOnClickListener(null);
      target.btRepayPromote = null;
      target.llRecommandPromote = null;
      target.tvRentAmount = null;
      moreRecommandView.setOnClickListener(null);
    }

  }

  @Override
  public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
    // Each findRequiredView throws if the id is missing from the layout, and castView throws if
    // the view is not of the field's type, so the whole bind fails on the first such mismatch.
    BindingHolder<T> viewBinding = (BindingHolder<T>) super.bind(finder, target, source);
    View view;
    target.tvRepayTip = finder.castView(finder.findRequiredView(source, R.id.tv_repay_tip, "field 'tvRepayTip'"), R.id.tv_repay_tip, "field 'tvRepayTip'");
    target.tvRepayDate = finder.castView(finder.findRequiredView(source, R.id.tv_repay_date, "field 'tvRepayDate'"), R.id.tv_repay_date, "field 'tvRepayDate'");
    target.llDedit = finder.castView(finder.findRequiredView(source, R.id.ll_dedit, "field 'llDedit'"), R.id.ll_dedit, "field 'llDedit'");
    target.tvDedit = finder.castView(finder.findRequiredView(source, R.id.tv_dedit, "field 'tvDedit'"), R.id.tv_dedit, "field 'tvDedit'");
    target.tvShouldPay = finder.castView(finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'"), R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvReceiveDate = finder.castView(finder.findRequiredView(source, R.id.tv_receive_date, "field 'tvReceiveDate'"), R.id.tv_receive_date, "field 'tvReceiveDate'");
    target.tvPrincipal = finder.castView(finder.findRequiredView(source, R.id.tv_principal, "field 'tvPrincipal'"), R.id.tv_principal, "field 'tvPrincipal'");
    target.tvRepayedAmount = finder.castView(finder.findRequiredView(source, R.id.tv_repayed_amount, "field 'tvRepayedAmount'"), R.id.tv_repayed_amount, "field 'tvRepayedAmount'");
    target.llErrorTip = finder.castView(finder.findRequiredView(source, R.id.ll_error_tip, "field 'llErrorTip'"), R.id.ll_error_tip, "field 'llErrorTip'");
    target.tvErrorTip = finder.castView(finder.findRequiredView(source, R.id.tv_error_tip, "field 'tvErrorTip'"), R.id.tv_error_tip, "field 'tvErrorTip'");
    target.tvBankPhone = finder.castView(finder.findRequiredView(source, R.id.tv_bank_phone, "field 'tvBankPhone'"), R.id.tv_bank_phone, "field 'tvBankPhone'");
    target.llBaoFuMobile = finder.castView(finder.findRequiredView(source, R.id.ll_baofu_mobile, "field 'llBaoFuMobile'"), R.id.ll_baofu_mobile, "field 'llBaoFuMobile'");
    target.llBaoFuSmsCode = finder.castView(finder.findRequiredView(source, R.id.ll_baofu_sms_code, "field 'llBaoFuSmsCode'"), R.id.ll_baofu_sms_code, "field 'llBaoFuSmsCode'");
    target.etVerifyCode = finder.castView(finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'"), R.id.et_verify_code, "field 'etVerifyCode'");
    target.tvSendCode = finder.castView(finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode'"), R.id.tv_send_code, "field 'tvSendCode'");
    // One local view variable is reused for all three clickable views, so each one must be stored
    // in the holder before the variable is reassigned.
    view = finder.findRequiredView(source, R.id.bt_repay1, "field 'btRepay' and method 'onClick'");
    target.btRepay = finder.castView(view, R.id.bt_repay1, "field 'btRepay'");
    viewBinding.btRepayView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap produces at most one call to
    // target.onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_repay2, "field 'btRepayPromote' and method 'onClick'");
    target.btRepayPromote = finder.castView(view, R.id.bt_repay2, "field 'btRepayPromote'");
    viewBinding.btRepayPromoteView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRecommandPromote = finder.castView(finder.findRequiredView(source, R.id.ll_recommand, "field 'llRecommandPromote'"), R.id.ll_recommand, "field 'llRecommandPromote'");
    target.tvRentAmount = finder.castView(finder.findRequiredView(source, R.id.tv_rent_amount, "field 'tvRentAmount'"), R.id.tv_rent_amount, "field 'tvRentAmount'");
    // Only a click handler is bound here; the activity has no field for this view.
    view = finder.findRequiredView(source, R.id.bt_more_recommand, "method 'onClick'");
    viewBinding.moreRecommandView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return viewBinding;
  }

  @Override
  protected BindingHolder<T> createUnbinder(T target) {
    // Returns the subclass holder, so the cast in bind succeeds.
    return new BindingHolder<>(target);
  }
}
