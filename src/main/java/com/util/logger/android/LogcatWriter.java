package com.util.logger.android;

import android.util.Log;

public class LogcatWriter {

    /**
     * Logcat truncates long entries, so the text goes out in 4000-char pieces. 9500 chars gives
     * 4000, 4000, then 1500. An exact multiple such as 8000 ends with an empty entry.
     */
    public static void logChunked(int type, String tag, String msg) {
        int segmentSize = 4 * 1000;
        long length = msg.length();
        int countOfSub = (int) (length / segmentSize);
        if (countOfSub > 0) {
            int index = 0;
            for (int i = 0; i < countOfSub; i++) {
                String sub = msg.substring(index, index + segmentSize);
                logByLevel(type, tag, sub);
                index += segmentSize;
            }
            //残留
            logByLevel(type, tag, msg.substring(index, msg.length()));
        } else {
            logByLevel(type, tag, msg);
        }

    }

    /**
     * Same level codes as Logger. Any other code logs nothing.
     */
    private static void logByLevel(int type, String tag, String msg) {
        switch (type) {
            case 1: {
                Log.v(tag, msg);
                break;
            }
            case 2: {
                Log.d(tag, msg);
                break;
            }
            case 3: {
                Log.i(tag, msg);
                break;
            }
            case 4: {
                Log.w(tag, msg);
                break;
            }
            case 5: {
                Log.e(tag, msg);
                break;
            }
            case 6: {
                Log.wtf(tag, msg);
                break;
            }
            default:
                break;

        }
    }
}
