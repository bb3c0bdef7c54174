package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.model.HomeOrderApi;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.presenter.FormSubmitContract;
import com.sylavel.pdl.mvp.view2.VerifyCodeView;

/**
 * Submits one order's details along with an SMS code and a type.
 */
public class FormSubmitPresenter extends BasePresenter<VerifyCodeView> implements FormSubmitContract {

    private HomeOrderApi api;

    public FormSubmitPresenter(HomeOrderApiImpl homeApi) {
        this.api = homeApi;
    }

    @Override
    public void submitForm(String orderId, String userInfo, String loanInfo, String contactInfo, String smsCode, String type) {
        addSubscription(api.submitOrderDetail(new ResultCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                view.showBindCardSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure, both the message and the code go to showSmsCountdown, so the view
                // decides by the code how to react.
                view.hideLoading();
                view.showSmsCountdown(msg, code);
            }
        }, orderId, userInfo, loanInfo, contactInfo, smsCode, type));
    }
}
