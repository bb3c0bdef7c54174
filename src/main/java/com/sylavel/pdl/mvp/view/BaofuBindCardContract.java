package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 宝付绑卡的Presenter契约（BaofuBindCardPresenter）：预绑卡发短信，确认绑卡
 */
public interface BaofuBindCardContract extends Presenter {

    void sendBindCardSms(String cardNo, String bankName, String bankCode, String phone);

    void confirmBindCard(String transId, String verifyCode);
}
