package com.sylavel.pdl.mvp.entry;

import com.a.a.a.c_2;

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

    @c_2(a = "total_page")
    public int totalPage;
    @c_2(a = "page_no")
    public int pageNo;
    @c_2(a = "total_record")
    public int totalRecord;
    public List<ListBean> list;

    /**
     * id, status and url have no c_2 annotation. url is not in the sample, so it may stay null.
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
        @c_2(a = "name")
        public String productName;
        /**
         * status is an int here, matching the unquoted 1 in the sample.
         */
        public int status;
        @c_2(a = "loan_amount")
        public String loanAmount;
        @c_2(a = "month_money")
        public String monthMoney;
        @c_2(a = "loan_period")
        public String loanPeriod;
        @c_2(a = "repayment_date")
        public String repaymentDate;
        @c_2(a = "pickup_code")
        public String pickupCode;
        @c_2(a = "create_time")
        public String createTime;
        public String url;
    }
}
