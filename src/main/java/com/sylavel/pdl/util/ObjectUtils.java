/*
 * Decides whether a value counts as empty: null, a String that is empty or exactly "null", a
 * zero-length array of any element type, or an empty Collection, Map or Android sparse container.
 * The checks run in order, and the first match returns true. Any other object, whether non-empty
 * or of an unlisted type, is not empty.
 */
package com.sylavel.pdl.util;

import android.os.Build;

import java.util.Collection;
import java.util.Map;

/**
 * 数据判空工具。
 */

public class ObjectUtils {
    
    /**
     * 数据判空方法。
     * <p>适用于 null、String（空串或 "null"）、数组、Collection、Map 及 Sparse 系列容器。
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }

        // The "null" test is case-sensitive, so "NULL" and " " are not empty.
        if ((object instanceof String) && ((object.toString().length() == 0) || (object.equals("null")))) {
            return true;
        }

        if (object.getClass().isArray() && java.lang.reflect.Array.getLength(object) == 0) {
            return true;
        }

        if ((object instanceof Collection) && ((Collection) object).isEmpty()) {
            return true;
        }

        if ((object instanceof Map) && ((Map) object).isEmpty()) {
            return true;
        }

        if ((object instanceof android.util.SparseArray) && (((android.util.SparseArray)object).size() == 0)) {
            return true;
        }

        if ((object instanceof android.util.SparseBooleanArray) && (((android.util.SparseBooleanArray)object).size() == 0)) {
            return true;
        }

        if ((object instanceof android.util.SparseIntArray) && (((android.util.SparseIntArray) object).size() == 0)) {
            return true;
        }

        // SparseLongArray exists only from API 18, so the version test comes first and
        // short-circuits the instanceof check on older systems.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) && (object instanceof android.util.SparseLongArray) && (((android.util.SparseLongArray) object).size() == 0)) {
            return true;
        }

        return false;
    }
    
    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }
}
