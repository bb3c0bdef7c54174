package com.sylavel.pdl.mvp.entry;

import com.google.gson.annotations.SerializedName;

/**
 * Each SerializedName string keeps the same spelling as its field name.
 */
public class ReceiveAddressInfo {

    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("address")
    public String address;
}
