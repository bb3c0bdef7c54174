/*
 * Accumulates one contact's name, email and phone numbers. Getters never return null, because
 * TextUtils.isEmpty turns null or empty into "". Repeated setPhoneNumber calls build a
 * comma-joined list.
 */
package com.sylavel.pdl.mvp.entry;

import android.text.TextUtils;

import com.sylavel.pdl.util.ObjectUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactBean {
    private String name;
    private String phoneNumber;
    private String email;

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getPhoneNumber() {
        return TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    public String getEmail() {
        return TextUtils.isEmpty(email) ? "" : email;
    }

    public void setEmail(String email) {
        if (ObjectUtils.isEmpty(email))
            this.email = "";
        else
            this.email = email;
    }

    /**
     * Appends rather than replaces. An empty argument leaves an existing number untouched.
     * Otherwise whitespace and hyphens are stripped and the result is joined on with a comma, so
     * an existing "45" plus "1-2 3" gives "45,123".
     */
    public void setPhoneNumber(String phoneNumber) {
        if (ObjectUtils.isEmpty(phoneNumber)) {
            if (ObjectUtils.isEmpty(this.phoneNumber))
                this.phoneNumber = "";
        } else {
            String temp = phoneNumber;
            // The \s* branch matches runs of any whitespace, including tabs and line breaks, so
            // replaceAll removes all of it.
            String regEx = "\\s*|\t|\r|\n|";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(temp);
            temp = m.replaceAll("");
            temp = temp.replaceAll("\\-", "");
            if (ObjectUtils.isEmpty(this.phoneNumber)) {
                this.phoneNumber = temp;
            } else {
                this.phoneNumber = this.phoneNumber + "," + temp;
            }
        }
    }

    public void setName(String name) {
        if (ObjectUtils.isEmpty(name)) {
            this.name = "";
        } else {
            this.name = name;
        }
    }
}
