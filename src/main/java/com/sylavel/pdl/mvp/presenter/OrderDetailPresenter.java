/*
 * Loads one order's details and cancels orders through the order API, reporting each outcome to
 * the order-detail view. Both requests are registered with addSubscription so that detach cancels
 * them. Only cancellation shows a loading indicator.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.model.HomeOrderApi;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.view.OrderDetailContract;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.view2.OrderDetailView;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> implements OrderDetailContract {

    private HomeOrderApi orderRepository;

    public OrderDetailPresenter(
        HomeOrderApiImpl orderRepository) {
        this.orderRepository = orderRepository;
    }

    @Override public void loadOrderDetail(String orderNo) {
        addSubscription(orderRepository.loadOrderDetail(new ResultCallback<OrderDetailResult>() {

            @Override public void onStart() {
            }

            @Override public void onSuccess(OrderDetailResult orderDetailResult) {
                // Loading shows no indicator, so there is nothing to hide here.
                view.showOrderDetailResult(orderDetailResult);
            }

            @Override public void onFailure(int code, String message) {
                // Errors go both to the generic showData and to showOrderMessage.
                view.showData(message);
                view.showOrderMessage(message);
            }

        }, orderNo));
    }

    @Override public void cancelOrder(String orderNo) {
        // The callback is typed Object because the result body is not used.
        addSubscription(orderRepository.cancelOrder(new ResultCallback<Object>() {

            @Override public void onStart() {
                view.showLoading();
            }

            @Override public void onSuccess(Object object) {
                view.hideLoading();
                // After a successful cancel the screen switches to its empty state instead of
                // reloading the order.
                view.showOrderEmpty();
            }

            @Override public void onFailure(int code, String message) {
                view.hideLoading();
                view.showData(message);
            }

        }, orderNo));
    }
}
