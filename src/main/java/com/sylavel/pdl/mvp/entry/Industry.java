/*
 * Maps eleven industry categories between numeric keys 1 to 11 and their display labels. Reverse
 * lookups fall back to Industry1 when nothing matches.
 */
package com.sylavel.pdl.mvp.entry;

import java.util.ArrayList;
import java.util.List;

public enum Industry {
    Industry1(1, "金融/银行/保险"),
    Industry2(2, "计算机/互联网/通信/电子"),
    Industry3(3, "贸易/消费/制造"),
    Industry4(4, "医疗/制药"),
    Industry5(5, "广告/媒体"),
    Industry6(6, "房地产/建筑"),
    Industry7(7, "教育/培训/咨询"),
    Industry8(8, "服务业（餐饮、酒店、休闲、美容、体育）等"),
    Industry9(9, "能源/材料"),
    Industry10(10, "政府/NGO"),
    Industry11(11, "其他");

    private int key;
    private String value;

    private Industry(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static String getIndustryValue(int key) {
        for (int i = 0; i < Industry.values().length; i++) {
            if (Industry.values()[i].key == key) {
                return Industry.values()[i].value;
            }
        }
        return Industry1.value;
    }

    /**
     * Calls equals on each label, so a null or unknown label returns key 1.
     */
    public static int getIndustryKey(String value) {
        for (int i = 0; i < Industry.values().length; i++) {
            if (Industry.values()[i].value.equals(value)) {
                return Industry.values()[i].key;
            }
        }
        return Industry1.key;
    }

    /**
     * String form of getIndustryKey: an unknown label yields "1", and the last label yields "11".
     */
    public static String getIndustryKeyString(String value) {
        return String.valueOf(getIndustryKey(value));
    }

    /**
     * Builds a fresh list in declaration order, so each label's index plus one equals its key.
     */
    public static List<String> getValues() {
        List<String> keyList = new ArrayList<>();

        for (int i = 0; i < Industry.values().length; i++) {
            keyList.add(Industry.values()[i].value);
        }
        return keyList;
    }
}
