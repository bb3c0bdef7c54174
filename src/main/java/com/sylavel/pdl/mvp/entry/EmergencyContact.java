/*
 * Wraps a list of contact records. Each record holds two emergency contacts side by side, and each
 * contact has a name, a mobile number and an integer relationship code.
 */
package com.sylavel.pdl.mvp.entry;

import java.util.List;

public class EmergencyContact {

    /**
     * Null until setUserContacts is called. The setter stores the caller's list and the getter
     * returns that same list, so a change made through either reference shows up in the other.
     */
    private List<UserContactsBean> user_contacts;

    public List<UserContactsBean> getUserContacts() {
        return user_contacts;
    }

    public void setUserContacts(List<UserContactsBean> user_contacts) {
        this.user_contacts = user_contacts;
    }

    /**
     * Static nested class, so instances need no enclosing EmergencyContact.
     */
    public static class UserContactsBean {
        /**
         * name_one	String	联系人一姓名
         * mobile_one	String	联系人一手机
         * for_user_relationship_one	int
         * name_two	String	联系人二姓名
         * mobile_two	String	联系人二手机
         * for_user_relationship_two	int
         */
        private String name_one;
        private String mobile_one;
        /**
         * The relationship codes are primitives, so a code that is never set reads as 0 rather
         * than null.
         */
        private int for_user_relationship_one;
        private String name_two;
        private String mobile_two;
        private int for_user_relationship_two;


        /**
         * The explicit no-arg constructor lets callers build an empty bean and fill it through the
         * setters.
         */
        public UserContactsBean() {

        }

        public String getName_one() {
            return name_one;
        }

        public void setName_one(String name_one) {
            this.name_one = name_one;
        }

        public String getMobile_one() {
            return mobile_one;
        }

        public void setMobile_one(String mobile_one) {
            this.mobile_one = mobile_one;
        }

        public int getFor_user_relationship_one() {
            return for_user_relationship_one;
        }

        public void setFor_user_relationship_one(int for_user_relationship_one) {
            this.for_user_relationship_one = for_user_relationship_one;
        }

        public String getName_two() {
            return name_two;
        }

        public void setName_two(String name_two) {
            this.name_two = name_two;
        }

        public String getMobile_two() {
            return mobile_two;
        }

        public void setMobile_two(String mobile_two) {
            this.mobile_two = mobile_two;
        }

        public int getFor_user_relationship_two() {
            return for_user_relationship_two;
        }

        public void setFor_user_relationship_two(int for_user_relationship_two) {
            this.for_user_relationship_two = for_user_relationship_two;
        }
    }
}
