package com.sylavel.pdl.util;

import android.content.Context;

import java.nio.charset.Charset;

/**
 * 活体数据编码与尺寸换算。
 */
public class DeltaEncoder {

    /**
     * 活体 delta 按 UTF-8 编码成请求体的字节，null 为空。
     */
    public static byte[] encode(String delta) {
        // null gives a zero-length array, never null, so a request body can still be built.
        return delta == null ? new byte[0] : delta.getBytes(Charset.forName("UTF-8"));
    }

    /**
     * dp 转 px（四舍五入）。
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds only for non-negative values: 3dp at density 1.5 is 4.5, which gives
        // 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
