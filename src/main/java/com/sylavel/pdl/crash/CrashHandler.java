/*
 * Replaces the process-wide uncaught exception handler with one that writes each crash, with time,
 * device info and stack trace, to a log file in the app's external cache directory, then passes
 * the exception to the handler that was installed before. init must run first, since it stores the
 * application context and the previous handler in static fields that uncaughtException reads. When
 * restartOnCrash is set, the first crash also schedules a crash-info activity to start after one
 * second.
 */
package com.sylavel.pdl.crash;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sylavel.pdl.common.DeviceInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static Context appContext;
    private static Thread.UncaughtExceptionHandler defaultHandler;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean restartOnCrash = false;
    /**
     * Set on the first restart so later crashes on this handler skip the restart branch.
     */
    private boolean restarted;

    //------------------------------------------------------------------------------------------------------------------------
    // Initialization
    //------------------------------------------------------------------------------------------------------------------------

    public static void init(Context context) {
        // The previous default is kept so uncaughtException can always delegate to it at the end.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The instanceof check makes repeated calls harmless: without it a second call would
        // overwrite the static defaultHandler with a CrashHandler, whose delegation would then
        // loop back into itself.
        if (!(previous instanceof CrashHandler)) {
            defaultHandler = previous;
            // The application context is kept, not the caller's, so the static field does not hold
            // an activity.
            appContext = context.getApplicationContext();
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        }
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        FileWriter fileWrite = null;
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            ex.printStackTrace(printWriter);
            // The "HH" pattern is the 24-hour clock, so 14:05 is written as 14:05.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            File directory = appContext.getExternalCacheDir();
            File file = new File(directory, "haixiaofei.log");
            StringBuffer crash = new StringBuffer();
            crash.append("============================= \r\n")
                    .append(simpleDateFormat.format(new Date()) + "===============").append(DeviceInfo.getDeviceInfo() + "\r\n")
                    .append(stringWriter.toString()).append("\r\n=============================");
            // FileWriter opens the file without append, so each crash replaces the previous log.
            fileWrite = new FileWriter(file);
            fileWrite.append(crash.toString());
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileWrite != null) {
                try {
                    fileWrite.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (restartOnCrash && !restarted) {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClassName(appContext, "com.sylavel.pdl.mvp.ui.activity.CrashInfoActivity");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                }
            };
            handler.postDelayed(runnable, 1000);
            restarted = true;
            // init now finds this handler already installed and leaves it and defaultHandler as
            // they are.
            init(appContext);
            Looper.getMainLooper();
            Looper.loop();
        }
        // Delegating last lets the earlier handler apply its usual crash handling after the log is
        // written.
        defaultHandler.uncaughtException(thread, ex);
    }

}
