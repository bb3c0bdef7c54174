package com.sylavel.pdl.mvp.entry;

import com.a.a.a.c_2;

public class YysUrlResult {

    /**
     * The codes arrive as a String, so compare with "0", "1", "2", not ints.
     */
    @c_2(a = "yys_type")
    public String yysType;//0代表北京移动 1交警爬虫 2 险资公积金爬虫
    @c_2(a = "yys_url")
    public String yysUrl;
}
