package com.sylavel.pdl.mvp.entry;

import com.a.a.a.c_2;

public class LianLianNoOder {

    /**
     * The c_2 string keeps the snake_case spelling; renaming the field leaves it unchanged.
     */
    @c_2(a = "no_order")
    public String noOrder;
}
