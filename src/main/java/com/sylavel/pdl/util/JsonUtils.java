package com.sylavel.pdl.util;

import com.google.gson.Gson;

/**
 * JSON 工具（Gson）。
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * null 或空串得到 null。
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
