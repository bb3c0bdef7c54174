/*
 * Holds a type code and a URL, both as strings, read from the yys_type and yys_url keys.
 */
package com.sylavel.pdl.mvp.entry;

import com.google.gson.annotations.SerializedName;

public class YysUrlResult {

    @SerializedName("yys_type")
    public String yysType;//0代表北京移动 1交警爬虫 2 险资公积金爬虫
    @SerializedName("yys_url")
    public String yysUrl;
}
