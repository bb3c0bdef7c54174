/*
 * Converts yearly income bands between integer codes 1 to 5 and Chinese range labels, and lists
 * the labels in code order. Each lookup scans values() and falls back to the first band when
 * nothing matches.
 */
package com.sylavel.pdl.mvp.entry;

import java.util.ArrayList;
import java.util.List;

public enum YearIncome {

    YearIncome1(1, "10万以下"),
    YearIncome2(2, "10-20万"),
    YearIncome3(3, "20-30万"),
    YearIncome4(4, "30-50万"),
    YearIncome5(5, "50万以上");

    private int key;
    private String value;

    private YearIncome(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public static String getYearIncomeValue(int key) {
        for (int i = 0; i < YearIncome.values().length; i++) {
            if (YearIncome.values()[i].key == key)
                return YearIncome.values()[i].value;
        }
        // Codes outside 1 to 5 return the first band's label.
        return YearIncome1.value;
    }

    public static int getYearIncomeKey(String value) {
        for (int i = 0; i < YearIncome.values().length; i++) {
            if (YearIncome.values()[i].value.equals(value))
                return YearIncome.values()[i].key;
        }
        // Unknown or null labels return 1, the same as a real match on the first band.
        return YearIncome1.key;
    }

    /**
     * getYearIncomeKeyString wraps the int lookup, so an unknown label gives the string "1".
     */
    public static String getYearIncomeKeyString(String value) {
        return String.valueOf(getYearIncomeKey(value));
    }

    public static List<String> getValueList() {
        List<String> valueList = new ArrayList<>();

        for (int i = 0; i < YearIncome.values().length; i++) {
            valueList.add(values()[i].value);
        }

        return valueList;
    }

}
