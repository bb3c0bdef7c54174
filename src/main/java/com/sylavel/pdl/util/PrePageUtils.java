/*
 * Stores the launching activity's fully qualified class name in a bundle, and later checks a
 * received bundle against a given name.
 */
package com.sylavel.pdl.util;

import android.app.Activity;
import android.os.Bundle;

/**
 * 前一页面间传递参数工具。
 */

public class PrePageUtils {
    
    /**
     * 创建前一页参数。
     */
    public static Bundle createPrePageBundle(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("pre_page_name", activity.getClass().getName());  //全限定类名
        return bundle;
    }
    
    /**
     * 是否指定来源。
     */
    public static boolean isFromPage(Bundle extras, String pageName) {
        // Returns false for null extras or for a name that is empty or "null". A match needs the
        // full class name, not the simple one.
        if (extras != null && !ObjectUtils.isEmpty(pageName)) {
            return pageName.equals(extras.getString("pre_page_name"));
        }
        return false;
    }
}
