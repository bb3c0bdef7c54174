package com.sylavel.pdl.mvp.model;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.entry.BaofuPaySendMsgResult;
import com.sylavel.pdl.mvp.entry.HomeBannerResult;
import com.sylavel.pdl.mvp.entry.HomeGoodsResult;
import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.entry.OrderListResult;

import rx.Subscription;

/**
 * 主页的订单接口
 */
public interface HomeOrderApi {

    /**
     * 获取banner 数据
     */
    Subscription loadBanners(ResultCallback<HomeBannerResult> callback);

    /**
     * 发送宝付订单的支付验证码
     */
    Subscription sendBaofuPayCode(ResultCallback<BaofuPaySendMsgResult> callback,String orderId);

    /**
     * The implementation sends transId and verifyCode together as one verification call.
     */
    Subscription verifyBaofuPaySms(ResultCallback callback, String transId, String verifyCode);

    /**
     * The implementation forwards promoteId and jumpType in that order.
     */
    Subscription uploadPromoteFeedback(ResultCallback callback, String promoteId, String jumpType);

    /**
     * 上报连连支付结果
     */
    Subscription submitPaymentResult(ResultCallback callback, String noOrder,String oidPaybill,String resultPay,String retCode,String retMsg);

    /**
     * 提交商品订单
     */
    Subscription createOrder(ResultCallback callback, String packageId,String borrowAmount,String monthsAmount,String packageCount,String goodsType,String period);

    Subscription loadGoods(ResultCallback<HomeGoodsResult> callback);

    Subscription loadOrderDetail(ResultCallback<OrderDetailResult> callback, String id);

    /**
     * page and size are passed through as strings without checks.
     */
    Subscription loadOrderList(ResultCallback<OrderListResult> callback, String page, String size);

    /**
     * 取消订单
     */
    Subscription cancelOrder(ResultCallback callback, String orderId);
}
