package com.sylavel.pdl.mvp.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paging counts are ints. In the sample, list item amounts are strings while status is a number.
 */
public class OrderListResult {

    /**
     * total_page : 1
     * page_no : 1
     * total_record : 1
     * list : [{"id":"12346547411","name":"商品标题","status":1,"loan_amount":"12300","month_money":"1025","loan_period":"12个月","repayment_date":"支付成功后次日","pickup_code":"G570667","create_time":"2016-02-05"}]
     */

    @SerializedName("total_page")
    public int totalPage;
    @SerializedName("page_no")
    public int pageNo;
    @SerializedName("total_record")
    public int totalRecord;
    public List<ListBean> list;

    /**
     * id, status and url have no SerializedName annotation. url is not in the sample, so it may stay null.
     */
    public static class ListBean {
        /**
         * id : 12346547411
         * name : 商品标题
         * status : 1
         * loan_amount : 12300
         * month_money : 1025
         * loan_period : 12个月
         * repayment_date : 支付成功后次日
         * pickup_code : G570667
         * create_time : 2016-02-05
         */

        public String id;
        @SerializedName("name")
        public String productName;
        /**
         * status is an int here, matching the unquoted 1 in the sample.
         */
        public int status;
        @SerializedName("loan_amount")
        public String loanAmount;
        @SerializedName("month_money")
        public String monthMoney;
        @SerializedName("loan_period")
        public String loanPeriod;
        @SerializedName("repayment_date")
        public String repaymentDate;
        @SerializedName("pickup_code")
        public String pickupCode;
        @SerializedName("create_time")
        public String createTime;
        public String url;
    }
}
