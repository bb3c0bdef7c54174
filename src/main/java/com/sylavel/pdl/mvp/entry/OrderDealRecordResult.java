/*
 * Holds one page of an order's repayment record, with loan totals at the top and one entry for
 * each scheduled repayment. There are no SerializedName annotations, so the snake_case field names
 * are themselves the JSON keys. Amounts and dates are kept as strings, as the sample shows.
 */
package com.sylavel.pdl.mvp.entry;

import java.util.List;

public class OrderDealRecordResult {

    /**
     * actual_loan_amount : 12300
     * fee : 1
     * manager_fee : 22
     * loan_date : 2016-02-05
     * page_no : 1
     * total_page : 1
     * total_record : 1
     * repayments : [{"remaining_due_penalty_fee":"1234","remaining_total":"12335.05","remaining_principal":"12345.01","repayment_amount":"123.08","repayment_date":"2016-02-05","repayment_status":"1"}]
     */

    public String actual_loan_amount;
    public String fee;
    public String manager_fee;
    public String loan_date;
    /**
     * These paging counters are ints, while the amounts above are strings; the sample shows one
     * page holding one record.
     */
    public int page_no;
    public int total_page;
    public int total_record;
    public List<RepaymentsBean> repayments;

    public static class RepaymentsBean {
        /**
         * remaining_due_penalty_fee : 1234
         * remaining_total : 12335.05
         * remaining_principal : 12345.01
         * repayment_amount : 123.08
         * repayment_date : 2016-02-05
         * repayment_status : 1
         */

        public String remaining_due_penalty_fee;
        public String remaining_total;
        public String remaining_principal;
        public String repayment_amount;
        public String repayment_date;
        public String repayment_status;
        /**
         * repayment_method is not in the sample above, so it may stay null.
         */
        public String repayment_method;
    }
}
