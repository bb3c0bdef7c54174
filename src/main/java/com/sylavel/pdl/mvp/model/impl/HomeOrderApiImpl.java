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
    public Subscription createOrder(ResultCallback callback, String packageId, String borrowAmount, String monthsAmount, String packageCount, String goodsType,String period) {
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
    public Subscription cancelOrder(ResultCallback callback, String orderId) {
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
    public Subscription verifyBaofuPaySms(ResultCallback callback, String transId, String verifyCode) {
        // Passes transId and verifyCode to verifyBaofuPaySms, the same order as the interface.
        return ApiClient.getInstance().verifyBaofuPaySms(transId, verifyCode)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription uploadPromoteFeedback(ResultCallback callback, String promoteId, String jumpType) {
        // Sends promoteId and jumpType to uploadPromoteFeedback.
        return ApiClient.getInstance().uploadPromoteFeedback(promoteId, jumpType)
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<Object>(callback));
    }

    @Override
    public Subscription submitPaymentResult(ResultCallback callback, String noOrder, String oidPaybill, String resultPay, String retCode, String retMsg) {
        // The five strings are forwarded in order to submitPaymentResult.
        return ApiClient.getInstance().submitPaymentResult(noOrder, oidPaybill, resultPay, retCode, retMsg)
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
