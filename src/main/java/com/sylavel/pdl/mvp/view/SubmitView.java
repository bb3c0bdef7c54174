package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 还款的Presenter契约（RepayPresenter）：showError 发送还款验证码，showForm 确认还款，showSubmitResult 上报连连支付结果
 */
public interface SubmitView extends Presenter {

    void showForm(String orderId, String transId, String verifyCode);

    void showSubmitResult(boolean showProgress, String noOrder, String oidPaybill, String resultPay, String retCode, String retMsg);

    void showError(String orderId);
}
