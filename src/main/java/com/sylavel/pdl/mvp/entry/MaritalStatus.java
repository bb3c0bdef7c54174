/*
 * Converts marital status between integer codes 1 to 6 and their Chinese labels in both
 * directions, and lists the labels for selection. Lookups walk values() in declaration order, so
 * the list follows codes 1 through 6.
 */
package com.sylavel.pdl.mvp.entry;

import java.util.ArrayList;
import java.util.List;

public enum MaritalStatus {

    MARITAL_STATUS1(1, "未婚"),
    MARITAL_STATUS2(2, "已婚"),
    MARITAL_STATUS3(3, "离异"),
    MARITAL_STATUS4(4, "丧偶"),
    MARITAL_STATUS5(5, "再婚"),
    MARITAL_STATUS6(6, "复婚");

    private int key;
    private String value;

    private MaritalStatus(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public static String getMaritalStatusValue(int key) {
        for (int i = 0; i < MaritalStatus.values().length; i++) {
            if (MaritalStatus.values()[i].key == key)
                return MaritalStatus.values()[i].value;
        }
        // Any code outside 1 to 6 falls back to the first label.
        return MARITAL_STATUS1.value;
    }

    public static int getMaritalStatusKey(String value) {
        for (int i = 0; i < MaritalStatus.values().length; i++) {
            if (MaritalStatus.values()[i].value.equals(value))
                return MaritalStatus.values()[i].key;
        }
        // Unknown or null labels return 1, which a caller cannot tell apart from a true match on
        // the first entry.
        return MARITAL_STATUS1.key;
    }

    public static List<String> getValueList() {
        List<String> valueList = new ArrayList<>();
        for (int i = 0; i < MaritalStatus.values().length; i++) {
            valueList.add(values()[i].value);
        }
        return valueList;
    }

}
