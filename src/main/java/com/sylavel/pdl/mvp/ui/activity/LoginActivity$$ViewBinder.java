/*
 * Wires the login screen's input fields and its three clickable views to the activity. Each click
 * is routed through a debouncing listener to the activity's single onClick. bind keeps the three
 * clickable views on the unbinder so clearViews can remove their listeners before it nulls the
 * fields.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder unbinder = (ViewUnbinder) super.bind(finder, target, source);
        target.etPhoneNum = finder.castView(finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'"), R.id.et_phone_num, "field 'etPhoneNum'");
        target.etVerifyCode = finder.castView(finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'"), R.id.et_verify_code, "field 'etVerifyCode'");
        target.tvSendCode = finder.castView(finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode'"), R.id.tv_send_code, "field 'tvSendCode'");
        // One view serves both the btLogin field and the click handler; its id is bt_register,
        // which is the id onClick switches on.
        View view = finder.findRequiredView(source, R.id.bt_register, "field 'btLogin' and method 'onClick'");
        target.btLogin = finder.castView(view, R.id.bt_register, "field 'btLogin'");
        // Kept on the unbinder because clearViews needs this view later to remove its listener.
        unbinder.registerView = view;
        // Rapid repeat clicks are dropped before the view reaches onClick, which tells the three
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_read, "field 'ivRead' and method 'onClick'");
        target.ivRead = finder.castView(view, R.id.iv_read, "field 'ivRead'");
        unbinder.readView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
        target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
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
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder(target);
    }

    /**
     * Holds the clickable views set during bind; clearViews dereferences all three, so it only
     * works after a complete bind.
     */
    protected static class ViewUnbinder<T extends LoginActivity> extends ViewBindingUnbinder<T> {
        View agreementView;
        View readView;
        View registerView;

        protected ViewUnbinder(T target) {
            super(target);
        }

        @Override
        protected void clearViews(T target) {
            super.clearViews(target);
            target.etPhoneNum = null;
            target.etVerifyCode = null;
            target.tvSendCode = null;
            // Detaching the listener drops its reference to the activity before the field itself
            // is cleared.
            this.registerView.setOnClickListener(null);
            target.btLogin = null;
            this.readView.setOnClickListener(null);
            target.ivRead = null;
            this.agreementView.setOnClickListener(null);
            target.tvAgreement = null;
        }
    }
}
