package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 订单详情的Presenter契约（OrderDetailPresenter）：加载订单，取消订单
 */
public interface OrderDetailContract extends Presenter {

    void loadOrderDetail(String orderId);

    /**
     * Takes the same order id as loadOrderDetail; ApiClient.cancelOrder sends it as order_id.
     */
    void cancelOrder(String orderId);
}
