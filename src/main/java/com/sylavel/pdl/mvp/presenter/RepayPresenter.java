package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.entry.BaofuPaySendMsgResult;
import com.sylavel.pdl.mvp.model.HomeOrderApi;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.view.SubmitView;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.view2.RepayView;

/**
 * Repayment presenter: loads the repayment amount, submits repayment and sends the payment SMS
 * code.
 */
public class RepayPresenter extends BasePresenter<RepayView> implements SubmitView {

    HomeOrderApi orderRepository;

    public RepayPresenter(HomeOrderApiImpl orderRepository) {
        this.orderRepository = orderRepository;
    }

    @Override public void showForm(String orderNo, String number, String type) {
        addSubscription(orderRepository.loadOrderAmount(new ResultCallback<Object>() {

            @Override public void onStart() {
                view.showLoading();
            }

            @Override public void onSuccess(Object object) {
                view.hideLoading();
                // The server result is not passed to the view.
                view.showRepayApplied(null);
            }

            @Override public void onFailure(int code, String message) {
                view.hideLoading();
                // Codes 911 and 1003 get their own views; any other code shows the general
                // message.
                if (code == 911) {
                    view.showRepayNotice(message);
                } else if (code == 1003) {
                    view.showRepayError(message);
                } else {
                    view.showData(message);
                }
            }

        }, number, type));
    }

    /**
     * A true showProgress keeps the call silent: no indicator, and no result or error shown.
     */
    @Override public void showSubmitResult(final boolean showProgress, String maxAmount,
        String minAmount, String amount, String repayAmount, String reapyNo) {
        addSubscription(orderRepository.submitOrder(new ResultCallback<Object>() {

            @Override public void onStart() {
                if (!showProgress) {
                    view.showLoading();
                }
            }

            @Override public void onSuccess(Object object) {
                if (!showProgress) {
                    view.hideLoading();
                    view.showRepayCompleted();
                }
            }

            @Override public void onFailure(int code, String message) {
                if (!showProgress) {
                    view.hideLoading();
                    view.showData(message);
                }
            }

        }, maxAmount, minAmount, amount, repayAmount, reapyNo));
    }

    /**
     * Sends the payment SMS code; an otpCode is the only parameter.
     */
    @Override public void showError(String otpCode) {
        // 发送短信验证码
        addSubscription(orderRepository.sendBaofuPayCode(new ResultCallback<BaofuPaySendMsgResult>() {

            @Override public void onStart() {

            }

            @Override public void onSuccess(BaofuPaySendMsgResult baofuPaySendMsgResult) {
                view.showPaySmsSent(baofuPaySendMsgResult);
            }

            @Override public void onFailure(int code, String message) {
                // Code 1003 gets its own message view here too, as it does in showForm.
                if (code == 1003) {
                    view.showRepayMessage(message);
                } else {
                    view.showData(message);
                }
            }
        }, otpCode));
    }
}
