package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 订单详情的Presenter契约（OrderDetailPresenter）：setInputText 加载订单，setHintText 取消订单
 */
public interface InputView extends Presenter {

    void setInputText(String orderId);

    void setHintText(String orderId);
}
