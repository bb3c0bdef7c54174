package com.sylavel.pdl.event;

/**
 * 还款后发出的事件，订单详情收到后重新加载订单
 */
public class RefreshOrderEvent {
}
