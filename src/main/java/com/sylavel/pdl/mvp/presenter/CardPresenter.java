package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.BankCardInfo;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.PaymentChannal;
import com.sylavel.pdl.mvp.entry.UserInfo;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.UserSession;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.BankCardBindContract;
import com.sylavel.pdl.mvp.view2.BankCardView;

/**
 * 绑定银行卡：查询支付渠道，按卡号查询银行卡（宝付），提交连连签约结果，
 * 绑卡完成后刷新用户的授信信息，页面据此判断是否已绑卡
 */
public class CardPresenter extends BasePresenter<BankCardView> implements BankCardBindContract {

    private UserInfoApi api;
    private UserSession userStore;

    public CardPresenter(ApiDataModel api, UserSessionImpl userStore) {
        this.api = api;
        this.userStore = userStore;
    }

    @Override
    public void loadPaymentChannels() {
        addSubscription(api.loadPaymentChannels(new ResultCallback<PaymentChannal>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(PaymentChannal paymentChannal) {
                view.hideLoading();
                view.showPaymentChannel(paymentChannal);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showBankCardMessage(msg);
            }
        }));
    }

    @Override
    public void queryBankCard(String cardNo) {
        addSubscription(api.loadBankCardByNo(new ResultCallback<BankCardInfo>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(BankCardInfo bankCardInfo) {
                view.hideLoading();
                view.showBankCard(bankCardInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }, cardNo));
    }

    @Override
    public void bindBankCard(String cardNo, String noAgree) {
        addSubscription(api.bindBankCard(new ResultCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                refreshHomeCard();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }, cardNo, noAgree));
    }

    @Override
    public void refreshHomeCard() {
        addSubscription(api.loadHomeCardInfo(new ResultCallback<HomeCardInfo>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(HomeCardInfo homeCardInfo) {
                view.hideLoading();
                if (homeCardInfo != null) {
                    UserInfo userInfo = userStore.getUser();
                    userInfo.setHomeCardInfo(homeCardInfo);
                    userStore.saveUser(userInfo);
                }
                view.showBankCardEmpty();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }));
    }
}
