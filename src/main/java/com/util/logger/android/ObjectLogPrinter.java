package com.util.logger.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Level 8 of Logger: a message holding a JSON object or array is indented before it goes to
 * logcat; any other text goes out as it is.
 */
public class ObjectLogPrinter {

    public static void print(String tag, String msg, String headString) {
        String text = msg;
        try {
            // Only the first non-blank character decides whether a JSON parse is tried.
            String trimmed = msg.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            // Text that starts like JSON but fails to parse goes out as the original, untrimmed
            // message.
            text = msg;
        }
        LogcatWriter.logChunked(3, tag, headString + "\n" + text);
    }
}
