/*
 * Translates residence duration between integer codes 1 to 4 and Chinese range labels in both
 * directions, and lists the labels in code order for selection.
 */
package com.sylavel.pdl.mvp.entry;

import java.util.ArrayList;
import java.util.List;

public enum ResidenceTime {

    RESIDENCE_TIME1(1,"1年"),
    RESIDENCE_TIME2(2,"1-3年"),
    RESIDENCE_TIME3(3,"3-5年"),
    RESIDENCE_TIME4(4,"5年以上");

    private int key;
    private String value;
    private ResidenceTime(int key,String value){
        this.key = key;
        this.value = value;
    }

    public static String getResidenceTimeValue(int key){
        for(int i = 0;i < ResidenceTime.values().length;i++){
            if(ResidenceTime.values()[i].key == key)
                return ResidenceTime.values()[i].value;
        }
        // Codes outside 1 to 4 return the first label instead of null.
        return RESIDENCE_TIME1.value;
    }

    public static int getResidenceTimeKey(String value){
        for(int i = 0;i < ResidenceTime.values().length;i++){
            if(ResidenceTime.values()[i].value.equals(value))
                return ResidenceTime.values()[i].key;
        }
        // Unmatched labels, null included, return 1.
        return RESIDENCE_TIME1.key;
    }

    public static List<String> getValueList(){
        List<String> valueList = new ArrayList<>();

        for(int i = 0;i < ResidenceTime.values().length;i++){
            valueList.add(values()[i].value);
        }

        return valueList;
    }

}
