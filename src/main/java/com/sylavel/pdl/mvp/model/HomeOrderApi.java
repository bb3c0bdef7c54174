package com.sylavel.pdl.mvp.model;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.entry.BaofuPaySendMsgResult;
import com.sylavel.pdl.mvp.entry.HomeBannerResult;
import com.sylavel.pdl.mvp.entry.HomeGoodsResult;
import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.entry.OrderListResult;

import d.j;

/**
 * 主页的订单接口
 */
public interface HomeOrderApi {

    /**
     * 获取banner 数据
     */
    j loadBanners(ResultCallback<HomeBannerResult> callback);

    /**
     * 发送宝付订单的支付验证码
     */
    j sendBaofuPayCode(ResultCallback<BaofuPaySendMsgResult> callback,String orderId);

    /**
     * The implementation sends orderId and verifyCode together as one verification call.
     */
    j loadOrderAmount(ResultCallback callback, String orderId, String verifyCode);

    /**
     * The implementation forwards orderId and boxId in that order.
     */
    j loadOrderStatus(ResultCallback callback, String orderId, String boxId);

    /**
     * 确认下单
     */
    j submitOrder(ResultCallback callback, String baofuOrderId,String orderId,String realMoney,String toMoneyScale,String cash);

    /**
     * The implementation names these six strings differently, but forwards them positionally in
     * this order.
     */
    j submitOrderDetail(ResultCallback callback, String money,String monthAmount,String cash,String package_period,String package_period_unit,String type);

    j loadGoods(ResultCallback<HomeGoodsResult> callback);

    j loadOrderDetail(ResultCallback<OrderDetailResult> callback, String id);

    /**
     * page and size are passed through as strings without checks.
     */
    j loadOrderList(ResultCallback<OrderListResult> callback, String page, String size);

    /**
     * Delegates to the call named in HomeOrderApiImpl. Check that endpoint before relying on this
     * name.
     */
    j loadOrderTrack(ResultCallback callback, String orderId);
}
