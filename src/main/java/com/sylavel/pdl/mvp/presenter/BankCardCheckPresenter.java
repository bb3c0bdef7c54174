package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.BankCardCheckResult;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.view.BankCardCheckContract;
import com.sylavel.pdl.mvp.view2.BankCardCheckView;

/**
 * 更换银行卡前检查当前用户能否更换
 */
public class BankCardCheckPresenter extends BasePresenter<BankCardCheckView> implements BankCardCheckContract {

    private UserInfoApi api;

    public BankCardCheckPresenter(ApiDataModel api) {
        this.api = api;
    }

    @Override
    public void checkBankCard() {
        addSubscription(api.checkBankCard(new ResultCallback<BankCardCheckResult>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(BankCardCheckResult bankCardCheckResult) {
                view.hideLoading();
                view.showBankCardCheck(bankCardCheckResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showCheckError(msg);
            }
        }));
    }
}
