package com.sylavel.pdl.lianlian;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 连连支付结果的解析。
 */
public class LianLianHelper {

    /**
     * 结果串转 JSONObject；null 或不是 JSON 时为空对象
     */
    public static JSONObject string2JSON(String str) {
        try {
            return new JSONObject(str);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }
}
