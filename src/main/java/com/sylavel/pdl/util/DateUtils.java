package com.sylavel.pdl.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示工具。服务端日期为 "yyyy-MM-dd[ HH:mm:ss]" 或毫秒 / 秒时间戳；认不出的文字原样返回。
 */
public class DateUtils {

    /**
     * 格式化为 yyyy-MM-dd
     */
    public static String formatDate(String date) {
        return reformat(date, "yyyy-MM-dd");
    }

    /**
     * 格式化为 MM-dd
     */
    public static String formatShortDate(String date) {
        return reformat(date, "MM-dd");
    }

    private static String reformat(String date, String pattern) {
        if (date == null) {
            return "";
        }
        Date parsed = parse(date.trim());
        // A new SimpleDateFormat is made on each call because it isn't thread-safe. Locale.CHINA
        // keeps the output the same across device locales; the time zone is the device's.
        return parsed == null ? date : new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
    }

    private static Date parse(String date) {
        // Exactly 13 digits means milliseconds and exactly 10 means seconds. Other digit counts
        // fall through to the date pattern and usually come back unchanged.
        if (date.matches("\\d{13}")) {
            return new Date(Long.parseLong(date));
        }
        if (date.matches("\\d{10}")) {
            return new Date(Long.parseLong(date) * 1000L);
        }
        try {
            // parse(String) stops after the date and ignores the rest, so any time part is
            // dropped.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
