/*
 * Wraps a user's personal details under user_info. Marital status, residence time and degree are
 * integer codes, while county_code is a String.
 */
package com.sylavel.pdl.mvp.entry;

public class PersonInfo {

    public UserInfoBean user_info;

    public static class UserInfoBean {

        public int marital_status;
        public int residence_time;
        public int degree;
        public String address;
        public String county_code;
        public String province;
        public String city;
        public String county;
    }
}
