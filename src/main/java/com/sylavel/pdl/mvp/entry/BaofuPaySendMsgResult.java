/*
 * Carries the trans_id order number returned when a payment SMS is sent.
 */
package com.sylavel.pdl.mvp.entry;

public class BaofuPaySendMsgResult {
    public String trans_id;//宝付订单号
}
