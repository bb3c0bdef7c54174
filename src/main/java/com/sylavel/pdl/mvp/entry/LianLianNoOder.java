package com.sylavel.pdl.mvp.entry;

import com.google.gson.annotations.SerializedName;

public class LianLianNoOder {

    /**
     * The SerializedName string keeps the snake_case spelling; renaming the field leaves it unchanged.
     */
    @SerializedName("no_order")
    public String noOrder;
}
