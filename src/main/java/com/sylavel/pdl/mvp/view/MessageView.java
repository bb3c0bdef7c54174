package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 银行卡绑定的Presenter契约（CardPresenter）：dismissDialog 查询支付渠道，showToast 按卡号查银行卡，showDialog 绑定银行卡，clearMessage 宝付绑卡完成
 */
public interface MessageView extends Presenter {

    void dismissDialog();

    void showToast(String cardNo);

    void showDialog(String cardNo, String noAgree);

    void clearMessage();
}
