/*
 * Holds shared string constants: numeric order-status codes from "1" to "15" with no "3", a key
 * prefix for order-status entries, and event ids for the statistics service.
 */
package com.sylavel.pdl.common;

public class OrderStatusKeys {
    public static String code1 = "1";
    public static String code2 = "2";
    /**
     * A prefix for order-status keys, not a status code, although it sits among the codes.
     */
    public static String orderStatusPrefix = "home_bottom_bt_order_status_";
    public static String code4 = "4";
    public static String code5 = "5";
    public static String code6 = "6";
    public static String code7 = "7";
    public static String code8 = "8";
    public static String code9 = "9";
    public static String code10 = "10";
    public static String code11 = "11";
    public static String code12 = "12";
    public static String code13 = "13";
    public static String code14 = "14";
    public static String code15 = "15";
    // 百度统计事件 id
    public static String borrowCommitEvent = "borrow_commit";
    public static String idFrontUploadEvent = "id_front_upload";
    public static String idBackUploadEvent = "id_back_upload";
    public static String idFrontConfirmEvent = "id_front_confirm";
    public static String idAuthFinishEvent = "id_auth_finish";
    public static String faceUploadEvent = "face_upload";
    /**
     * The repayment ids are named in upper case, but their values are lower-case snake_case like
     * the event ids above.
     */
    public static String REPAY_CONFIRM = "repay_confirm";
    public static String REPAY_APPLY_SUCCESS = "repay_apply_success";
    public static String REPAY_SMS_SENT = "repay_sms_sent";
}
