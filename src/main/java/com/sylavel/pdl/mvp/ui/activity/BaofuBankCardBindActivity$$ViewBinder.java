/*
 * Binds the card-bind activity's views on top of the base binding: seven display and input fields,
 * two fields that also get click handlers, and one view that only gets a click handler. Each
 * handler forwards to the activity's onClick through a DebouncingOnClickListener, which ignores
 * repeated taps in quick succession. The unbinder keeps the three clickable views so clearViews
 * can remove their listeners, then nulls the fields, so it relies on bind having set those views
 * first.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class BaofuBankCardBindActivity$$ViewBinder<T extends BaofuBankCardBindActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only if super.bind returns the unbinder made by createUnbinder below.
    BaofuBankCardBindActivity$$ViewBinder.BaofuBankCardUnbinder unbinder = (BaofuBankCardBindActivity$$ViewBinder.BaofuBankCardUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if an id is absent, so every view here must exist in the layout the
    // activity inflates.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_id_card_num, "field 'tvIdCardNum'");
    target.tvIdCardNum = finder.castView(view, R.id.tv_id_card_num, "field 'tvIdCardNum'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_num, "field 'tvBankCardNum'");
    target.tvBankCardNum = finder.castView(view, R.id.tv_bank_card_num, "field 'tvBankCardNum'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    view = finder.findRequiredView(source, R.id.iv_read, "field 'ivRead' and method 'onClick'");
    target.ivRead = finder.castView(view, R.id.iv_read, "field 'ivRead'");
    // Stored so clearViews can take the listener off this view when the field is cleared.
    unbinder.ivReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm_bind, "field 'btConfirmBind' and method 'onClick'");
    target.btConfirmBind = finder.castView(view, R.id.bt_confirm_bind, "field 'btConfirmBind'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement text has no field on the activity; only its view is kept, so its listener can
    // be removed.
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    unbinder.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  @Override
  protected BaofuBankCardBindActivity$$ViewBinder.BaofuBankCardUnbinder<T> createUnbinder(T target) {
    return new BaofuBankCardBindActivity$$ViewBinder.BaofuBankCardUnbinder<>(target);
  }

  protected static class BaofuBankCardUnbinder<T extends BaofuBankCardBindActivity> extends BaseActivity$$ViewBinder.ViewBindingUnbinder<T> {
    /**
     * Set during bind; clearViews calls methods on them, so it needs bind to have run first.
     */
    View ivReadView;

    View confirmView;

    View agreementView;

    protected BaofuBankCardUnbinder(T target) {
      super(target);
    }

    @Override
    protected void clearViews(T target) {
      // Base fields are cleared first; each clickable view loses its listener before its field is
      // nulled, so the listener no longer holds the activity.
      super.clearViews(target);
      target.tvUserName = null;
      target.tvIdCardNum = null;
      target.tvBankCardNum = null;
      target.tvBankName = null;
      target.etPhoneNumber = null;
      target.etVerifyCode = null;
      target.tvSendCode = null;
      ivReadView.setOnClickListener(null);
      target.ivRead = null;
      confirmView.setOnClickListener(null);
      target.btConfirmBind = null;
      agreementView.setOnClickListener(null);
    }
  }
}
