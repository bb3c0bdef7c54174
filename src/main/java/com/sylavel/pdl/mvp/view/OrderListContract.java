package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 借款记录的Presenter契约（OrderListPresenter）：按页加载订单列表
 */
public interface OrderListContract extends Presenter {

    /**
     * ApiClient.getOrderList also takes page and size as strings and drops a null one.
     */
    void loadOrderList(boolean refresh, String page, String pageSize);
}
