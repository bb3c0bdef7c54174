/*
 * Loads pages of the user's orders into the order-list view, starting with page "1" of size "10"
 * when start runs. Page and size travel as strings straight to the order API.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.entry.OrderListResult;
import com.sylavel.pdl.mvp.model.HomeOrderApi;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.view.OrderListContract;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.view2.OrderListView;

public class OrderListPresenter extends BasePresenter<OrderListView> implements OrderListContract {

    private HomeOrderApi orderRepository;

    public OrderListPresenter(
        HomeOrderApiImpl orderRepository) {
        this.orderRepository = orderRepository;
    }


    @Override public void start() {
        super.start();
        // Needs attachView first, since the callbacks call the view.
        loadOrderList(false, "1", "10");
    }

    @Override public void loadOrderList(final boolean refresh, final String page, String pageSize) {
        addSubscription(
            orderRepository.loadOrderList(new ResultCallback<OrderListResult>() {

                @Override public void onStart() {
                    // Only a non-refresh load of page "1" shows the blocking indicator. For
                    // example, page "2", or page "1" with refresh true, skips it, yet hideLoading
                    // still runs on both outcomes.
                    if ("1".equals(page) && !refresh) {
                        view.showLoading();
                    }
                }

                @Override public void onSuccess(OrderListResult orderListResult) {
                    view.hideLoading();
                    view.showOrderList(orderListResult);
                }

                @Override public void onFailure(int code, String msg) {
                    view.hideLoading();
                    view.showOrderListError(msg);
                    view.showData(msg);
                }
            }, page, pageSize));
    }
}
