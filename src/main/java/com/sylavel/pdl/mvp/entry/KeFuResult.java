package com.sylavel.pdl.mvp.entry;

import com.google.gson.annotations.SerializedName;

public class KeFuResult {

    /**
     * Each SerializedName string differs from its field name; keep both when renaming.
     */
    @SerializedName("customer_service_hotline")
    public String kefuPhone;
    @SerializedName("customer_service_work_time")
    public String workTime;

}
