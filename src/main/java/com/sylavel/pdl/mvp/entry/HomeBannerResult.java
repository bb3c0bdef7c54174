package com.sylavel.pdl.mvp.entry;

import java.util.List;

/**
 * A banner is a picture with its link target.
 */
public class HomeBannerResult {

    public List<ListBean> list;

    public static class ListBean {
        public String picture;
        public String url;
    }
}
