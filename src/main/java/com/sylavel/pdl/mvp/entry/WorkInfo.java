/*
 * Wraps a user's work details under user_work. Industry, position and yearly income are int codes,
 * while county_code is a String.
 */
package com.sylavel.pdl.mvp.entry;

public class WorkInfo {

    public UserWorkBean user_work;

    public static class UserWorkBean {

        public int industries;
        public int position;
        public int yeas_income;
        public String name;
        public String address;
        public String county_code;
        public String province;
        public String city;
        public String county;
        public String mobile;
    }
}
