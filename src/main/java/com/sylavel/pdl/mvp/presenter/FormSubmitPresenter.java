/*
 * Sends one order request to the order API and reports the outcome to a VerifyCodeView.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.model.HomeOrderApi;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.presenter.FormSubmitContract;
import com.sylavel.pdl.mvp.view2.VerifyCodeView;

/**
 * Creates an order for one goods item: amount, monthly rent, count, goods type and period.
 */
public class FormSubmitPresenter extends BasePresenter<VerifyCodeView> implements FormSubmitContract {

    private HomeOrderApi api;

    public FormSubmitPresenter(HomeOrderApiImpl homeApi) {
        this.api = homeApi;
    }

    @Override
    public void submitForm(String packageId, String borrowAmount, String monthsAmount, String packageCount, String goodsType, String period) {
        // The six form values are passed straight through as strings; no parsing or checks happen
        // here.
        addSubscription(api.createOrder(new ResultCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                view.showSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                // Failure goes to showSmsCountdown with both the message and the numeric code, the
                // only path in this presenter that gives the view the code.
                view.showSmsCountdown(msg, code);
            }
        }, packageId, borrowAmount, monthsAmount, packageCount, goodsType, period));
    }
}
