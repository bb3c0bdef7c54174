/*
 * Runs the repayment flow over the order API. sendRepaySms requests an SMS code, confirmRepay
 * verifies the transaction with that code, and submitPayResult reports the fields of a payment
 * outcome. Each request is registered through addSubscription so that detach cancels it. Specific
 * failure codes are routed to dedicated view methods, and other codes go to the generic showData.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.entry.BaofuPaySendMsgResult;
import com.sylavel.pdl.mvp.model.HomeOrderApi;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.view.RepayContract;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.view2.RepayView;

public class RepayPresenter extends BasePresenter<RepayView> implements RepayContract {

    HomeOrderApi orderRepository;

    public RepayPresenter(HomeOrderApiImpl orderRepository) {
        this.orderRepository = orderRepository;
    }

    @Override public void confirmRepay(String orderId, String transId, String verifyCode) {
        addSubscription(orderRepository.verifyBaofuPaySms(new ResultCallback<Object>() {

            @Override public void onStart() {
                view.showLoading();
            }

            @Override public void onSuccess(Object object) {
                view.hideLoading();
                // showRepayApplied is called with null because the success body is not forwarded.
                view.showRepayApplied(null);
            }

            @Override public void onFailure(int code, String message) {
                view.hideLoading();
                // Failure routing: code 911 goes to showRepayNotice, 1003 goes to showRepayError,
                // and any other code, for example 500, goes to showData. Loading is hidden first
                // in every case.
                if (code == 911) {
                    view.showRepayNotice(message);
                } else if (code == 1003) {
                    view.showRepayError(message);
                } else {
                    view.showData(message);
                }
            }

        }, transId, verifyCode));
    }

    /**
     * A true silent flag keeps the call quiet: no indicator, and no result or error shown.
     */
    @Override public void submitPayResult(final boolean silent, String noOrder,
        String oidPaybill, String resultPay, String retCode, String retMsg) {
        // The five payment result fields are passed through unchanged, in the order received.
        addSubscription(orderRepository.submitPaymentResult(new ResultCallback<Object>() {

            @Override public void onStart() {
                if (!silent) {
                    view.showLoading();
                }
            }

            @Override public void onSuccess(Object object) {
                // hideLoading pairs with the showLoading in onStart, so both sit behind the same
                // flag.
                if (!silent) {
                    view.hideLoading();
                    view.showRepayCompleted();
                }
            }

            @Override public void onFailure(int code, String message) {
                if (!silent) {
                    view.hideLoading();
                    view.showData(message);
                }
            }

        }, noOrder, oidPaybill, resultPay, retCode, retMsg));
    }

    /**
     * Sends the payment SMS code; the order id is the only parameter.
     */
    @Override public void sendRepaySms(String orderId) {
        // 发送短信验证码
        addSubscription(orderRepository.sendBaofuPayCode(new ResultCallback<BaofuPaySendMsgResult>() {

            // No loading indicator is shown while the code is being sent.
            @Override public void onStart() {

            }

            @Override public void onSuccess(BaofuPaySendMsgResult baofuPaySendMsgResult) {
                view.showPaySmsSent(baofuPaySendMsgResult);
            }

            @Override public void onFailure(int code, String message) {
                // Code 1003 gets its own message view here too, as it does in confirmRepay.
                if (code == 1003) {
                    view.showRepayMessage(message);
                } else {
                    // Every other code, 911 included, falls through to showData here, unlike in
                    // confirmRepay.
                    view.showData(message);
                }
            }
        }, orderId));
    }
}
