package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 银行卡绑定的Presenter契约（CardPresenter）：查询支付渠道，按卡号查银行卡，绑定银行卡，绑卡完成后刷新授信信息
 */
public interface BankCardBindContract extends Presenter {

    void loadPaymentChannels();

    void queryBankCard(String cardNo);

    void bindBankCard(String cardNo, String noAgree);

    void refreshHomeCard();
}
