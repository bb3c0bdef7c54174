/*
 * Lists loan options, each with an amount, a raise flag and its allowed period strings.
 */
package com.sylavel.pdl.mvp.entry;

import java.util.List;

public class BorrowKindInfo {

    public List<DataBean> loanList;

    public static class DataBean {
        public String amount;
        public boolean raise;
        public List<String> period;
    }
}
