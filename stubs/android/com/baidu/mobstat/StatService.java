// Stand-in for the Baidu Mobile Statistics SDK's com.baidu.mobstat.StatService (not to be had here).
// Only the members the app calls. Nothing is sent anywhere: page times and event counts are kept in
// memory, and written to the log (tag "StatService") when debug output is on.
package com.baidu.mobstat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class StatService {

    private static final String TAG = "StatService";

    private static boolean debugOn;
    private static String appKey;
    private static String appChannel;
    private static boolean channelSaved;
    private static final Map<String, Long> pageStarts = new HashMap<>();
    private static final Map<String, Long> pageTimes = new HashMap<>();
    private static final Map<String, Integer> eventCounts = new HashMap<>();

    public static synchronized void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static synchronized void setAppKey(String key) {
        appKey = key;
        log("app key " + key);
    }

    public static synchronized void setAppChannel(Context context, String channel, boolean save) {
        appChannel = channel;
        channelSaved = save;
        log("channel " + channel + (save ? " (saved)" : ""));
    }

    public static synchronized void onPageStart(Context context, String page) {
        pageStarts.put(page, SystemClock.elapsedRealtime());
        log("page start " + page);
    }

    public static synchronized void onPageEnd(Context context, String page) {
        Long start = pageStarts.remove(page);
        // A page end without its start adds no time.
        long spent = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        Long total = pageTimes.get(page);
        pageTimes.put(page, (total == null ? 0 : total) + spent);
        log("page end " + page + ", " + spent + " ms");
    }

    public static synchronized void onEvent(Context context, String eventId, String label, int count) {
        String key = label == null ? eventId : eventId + "/" + label;
        Integer total = eventCounts.get(key);
        eventCounts.put(key, (total == null ? 0 : total) + count);
        log("event " + key + " +" + count);
    }

    private static void log(String text) {
        if (debugOn) {
            Log.d(TAG, text);
        }
    }
}
