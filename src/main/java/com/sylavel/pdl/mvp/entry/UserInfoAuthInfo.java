/*
 * Groups a user's personal, work and contact details under three nested beans, one for each
 * snake_case key.
 */
package com.sylavel.pdl.mvp.entry;

public class UserInfoAuthInfo {

    public UserInfoBean user_info;
    public UserWorkBean user_work;
    public UserContactsBean user_contacts;

    public static class UserInfoBean {

        public int marital_status;
        public String address;
        public String province;
        /**
         * county_code is an int here but a String in PersonInfo and WorkInfo, so a value cannot be
         * copied across without conversion.
         */
        public int county_code;
        public String city;
        public int degree;
        public int residence_time;
        public String county;
    }

    public static class UserWorkBean {

        public int industries;
        public int position;
        public int yeas_income;
        public String name;
        public String address;
        public String province;
        public int county_code;
        public String city;
        public String county;
        public String mobile;
    }

    public static class UserContactsBean {

        /**
         * The two contacts are held as numbered field pairs, and each relationship is an int code.
         */
        public int for_user_relationship_one;
        public String mobile_one;
        public String name_one;
        public int for_user_relationship_two;
        public String mobile_two;
        public String name_two;

    }

}
