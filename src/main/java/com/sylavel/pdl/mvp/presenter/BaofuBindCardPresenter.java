/*
 * Drives a two-step bank card binding through the API: sendBindCardSms submits card number, bank
 * name, bank code and phone, and confirmBindCard submits a transaction id with the SMS code. Each
 * call registers its request with addSubscription and reports back through the view. The SMS step
 * hands the whole result to showBindCardSmsSent. The confirm step shows a spinner and then
 * showSuccess. Either step sends a failure message to showData.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.UserSession;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.BaofuBindCardSendMsgResult;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.BaofuBindCardContract;
import com.sylavel.pdl.mvp.view2.BaofuBindCardView;

public class BaofuBindCardPresenter extends BasePresenter<BaofuBindCardView> implements BaofuBindCardContract {

    private UserInfoApi api;
    private UserSession userStore;

    public BaofuBindCardPresenter(ApiDataModel api, UserSessionImpl userStore) {
        this.api = api;
        this.userStore = userStore;
    }

    @Override
    public void sendBindCardSms(String cardNo, String bankName, String bankCode, String phone) {
        // No loading indicator is shown for this request, so onFailure has no spinner to hide.
        addSubscription(api.preBindBaofuCard(new ResultCallback<BaofuBindCardSendMsgResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaofuBindCardSendMsgResult baofuBindCardSendMsgResult) {
                view.showBindCardSmsSent(baofuBindCardSendMsgResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showData(msg);
            }
        }, cardNo, bankName, bankCode, phone));
    }

    @Override
    public void confirmBindCard(String transId, String verifyCode) {
        // Raw ResultCallback: the success payload is ignored and only completion matters.
        addSubscription(api.confirmBaofuBind(new ResultCallback() {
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
                view.showData(msg);
            }
        }, transId, verifyCode));
    }
}
