package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 还款的Presenter契约（RepayPresenter）：发送还款验证码，确认还款，上报连连支付结果
 */
public interface RepayContract extends Presenter {

    void confirmRepay(String orderId, String transId, String verifyCode);

    /**
     * The five strings follow ApiClient.submitPaymentResult in the same order; silent comes first
     * and has no counterpart there.
     */
    void submitPayResult(boolean silent, String noOrder, String oidPaybill, String resultPay, String retCode, String retMsg);

    void sendRepaySms(String orderId);
}
