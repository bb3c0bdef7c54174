/*
 * Carries a push message's title, its content and a target reference.
 */
package com.sylavel.pdl.mvp.entry;

public class PushData {

    public String title;
    public String content;
    public String url;//内部资讯id/活动id/H5Id/产品Id
}
