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
     * The implementation sends orderId and verifyCode together as one verification call.
     */
    Subscription loadOrderAmount(ResultCallback callback, String orderId, String verifyCode);

    /**
     * The implementation forwards orderId and boxId in that order.
     */
    Subscription loadOrderStatus(ResultCallback callback, String orderId, String boxId);

    /**
     * 确认下单
     */
    Subscription submitOrder(ResultCallback callback, String baofuOrderId,String orderId,String realMoney,String toMoneyScale,String cash);

    /**
     * The implementation names these six strings differently, but forwards them positionally in
     * this order.
     */
    Subscription submitOrderDetail(ResultCallback callback, String money,String monthAmount,String cash,String package_period,String package_period_unit,String type);

    Subscription loadGoods(ResultCallback<HomeGoodsResult> callback);

    Subscription loadOrderDetail(ResultCallback<OrderDetailResult> callback, String id);

    /**
     * page and size are passed through as strings without checks.
     */
    Subscription loadOrderList(ResultCallback<OrderListResult> callback, String page, String size);

    /**
     * Delegates to the call named in HomeOrderApiImpl. Check that endpoint before relying on this
     * name.
     */
    Subscription loadOrderTrack(ResultCallback callback, String orderId);
}
