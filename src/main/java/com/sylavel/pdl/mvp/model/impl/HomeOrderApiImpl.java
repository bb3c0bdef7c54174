package com.sylavel.pdl.mvp.model.impl;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.net.CallbackSubscriber;
import com.sylavel.pdl.mvp.entry.BaofuPaySendMsgResult;
import com.sylavel.pdl.mvp.entry.HomeBannerResult;
import com.sylavel.pdl.mvp.entry.HomeGoodsResult;
import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.entry.OrderListResult;
import com.sylavel.pdl.mvp.model.HomeOrderApi;
import com.sylavel.pdl.util.SchedulerProvider;

import rx.Subscription;

/**
 * Each method builds a request from the ApiClient singleton and wraps the callback in
 * CallbackSubscriber.
 */
public class HomeOrderApiImpl implements HomeOrderApi {

    @Override
    public Subscription loadOrderList(ResultCallback<OrderListResult> callback, String page, String size) {
        return ApiClient.getInstance().getOrderList(page, size)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<OrderListResult>(callback));
    }

    @Override
    public Subscription loadOrderDetail(ResultCallback<OrderDetailResult> callback, String id) {
        return ApiClient.getInstance().getOrderDetail(id)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<OrderDetailResult>(callback));
    }

    @Override
    public Subscription submitOrderDetail(ResultCallback callback, String packageId, String borrowAmount, String monthsAmount, String packageCount, String goodsType,String period) {
        return ApiClient.getInstance().submitLoanApplication(packageId, borrowAmount, monthsAmount, packageCount, goodsType,period)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription loadGoods(ResultCallback<HomeGoodsResult> callback) {

        return ApiClient.getInstance().getHomeGoods()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<HomeGoodsResult>(callback));
    }

    @Override
    public Subscription loadOrderTrack(ResultCallback callback, String orderId) {
        // Passes orderId to cancelOrder.
        return ApiClient.getInstance().cancelOrder(orderId)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription sendBaofuPayCode(ResultCallback<BaofuPaySendMsgResult> callback, String orderId) {
        return ApiClient.getInstance().sendBaofuPaySms(orderId)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<BaofuPaySendMsgResult>(callback));
    }

    @Override
    public Subscription loadOrderAmount(ResultCallback callback, String orderId, String verifyCode) {
        // Passes orderId and verifyCode to verifyBaofuPaySms, the same order as the interface.
        return ApiClient.getInstance().verifyBaofuPaySms(orderId, verifyCode)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription loadOrderStatus(ResultCallback callback, String orderId, String boxId) {
        // Sends orderId and boxId to uploadPromoteFeedback.
        return ApiClient.getInstance().uploadPromoteFeedback(orderId, boxId)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription submitOrder(ResultCallback callback, String requestNo, String orderId, String paymentAmount, String fee, String plan) {
        // The five strings are forwarded in order to submitPaymentResult.
        return ApiClient.getInstance().submitPaymentResult(requestNo, orderId, paymentAmount, fee, plan)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription loadBanners(ResultCallback<HomeBannerResult> callback) {
        return ApiClient.getInstance().getHomeBanners()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<HomeBannerResult>(callback));

    }
}
