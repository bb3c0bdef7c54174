/*
 * Maps each job level between an integer key and a Chinese label, so a numeric code can be shown
 * as text and a chosen label can be turned back into a code. Each lookup walks values() in
 * declaration order and falls back to Job1 when nothing matches.
 */
package com.sylavel.pdl.mvp.entry;

import java.util.ArrayList;
import java.util.List;

public enum Job {

    Job1(1, "高级资深人员"),
    Job2(2,"中级技术人员"),
    Job3(3,"初级、助理人员"),
    Job4(4,"见习专员"),
    Job5(5,"高层管理人员"),
    Job6(6,"中层管理人员"),
    Job7(7,"基层管理人员"),
    Job8(8,"普通员工");

    private int key;
    private String value;

    private Job(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static String getJobValue(int key) {
        for (int i = 0; i < Job.values().length; i++) {
            if (Job.values()[i].key == key)
                return Job.values()[i].value;
        }
        // An unmatched key, such as 0 or 9, returns Job1's label rather than null.
        return Job1.value;
    }

    public static int getJobKey(String value) {
        for (int i = 0; i < Job.values().length; i++) {
            if (Job.values()[i].value.equals(value))
                return Job.values()[i].key;
        }
        // A label that matches nothing, null included, returns 1, the same as a real match on
        // Job1.
        return Job1.key;
    }

    public static String getJobKeyString(String value) {
        return String.valueOf(getJobKey(value));
    }

    /**
     * The labels come out in declaration order, keys 1 to 8.
     */
    public static List<String> getValues() {
        List<String> jobList = new ArrayList<>();

        for (int i = 0; i < Job.values().length; i++) {
            jobList.add(values()[i].value);
        }

        return jobList;
    }

}
