package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 宝付绑卡的Presenter契约（BaofuBindCardPresenter）：fillAddress 预绑卡发短信，fillFields 确认绑卡
 */
public interface FormView extends Presenter {

    void fillAddress(String cardNo, String bankName, String bankCode, String phone);

    void fillFields(String transId, String verifyCode);
}
