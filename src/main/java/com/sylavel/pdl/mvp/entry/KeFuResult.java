package com.sylavel.pdl.mvp.entry;

import com.a.a.a.c_2;

public class KeFuResult {

    /**
     * Each c_2 string differs from its field name; keep both when renaming.
     */
    @c_2(a = "customer_service_hotline")
    public String kefuPhone;
    @c_2(a = "customer_service_work_time")
    public String workTime;

}
