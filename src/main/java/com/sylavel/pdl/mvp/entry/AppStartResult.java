/*
 * Gson-mapped holder for the promote block of an app-start response; SerializedName maps the
 * snake_case JSON keys onto camelCase fields, so promote_message lands in promoteTip.
 */
package com.sylavel.pdl.mvp.entry;

import com.google.gson.annotations.SerializedName;

public class AppStartResult {

    public PromoteBean promote;

    public static class PromoteBean {
        @SerializedName("promote_url")
        public String promoteUrl;
        @SerializedName("promote_message")
        public String promoteTip;
        @SerializedName("promote_id")
        public String promoteId;
        @SerializedName("product_name")
        public String productName;
    }
}
