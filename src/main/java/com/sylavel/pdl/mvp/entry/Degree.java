/*
 * Maps education levels between numeric keys 1 to 5 and their display labels. Lookups work both
 * ways and fall back to the lowest level when nothing matches, so getDegreeValue(9) returns the
 * first label.
 */
package com.sylavel.pdl.mvp.entry;

import java.util.ArrayList;
import java.util.List;

public enum  Degree {
    DEGREE_TYPE1(1,"高中以下"),
    DEGREE_TYPE2(2,"高中/中专"),
    DEGREE_TYPE3(3,"大专"),
    DEGREE_TYPE4(4,"本科"),
    DEGREE_TYPE5(5,"研究生");
    private int key;
    private String value;

    private Degree(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public static String getDegreeValue(int key) {
        for (int i = 0; i < Degree.values().length; i++) {
            if (Degree.values()[i].key == key) {
                return Degree.values()[i].value;
            }
        }
        return DEGREE_TYPE1.value;
    }

    /**
     * Calls equals on each constant's label, so a null or unknown label matches nothing and the
     * result is key 1.
     */
    public static int getDegreeKey(String value) {
        for (int i = 0; i < Degree.values().length; i++) {
            if (Degree.values()[i].value.equals(value)) {
                return Degree.values()[i].key;
            }
        }
        return DEGREE_TYPE1.key;
    }

    /**
     * Builds a new list in declaration order, so each label's index plus one equals its key.
     */
    public static List<String> getValueList() {
        List<String> keyList = new ArrayList<>();

        for (int i = 0; i < Degree.values().length; i++) {
            keyList.add(Degree.values()[i].value);
        }
        return keyList;
    }
}
