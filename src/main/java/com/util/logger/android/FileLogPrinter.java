package com.util.logger.android;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Level 7 of Logger: appends each entry to logger.log in the temp directory.
 */
public class FileLogPrinter {

    public static void print(String tag, String msg, String headString) {
        File file = new File(System.getProperty("java.io.tmpdir"), "logger.log");
        Writer writer = null;
        try {
            // The stream opens in append mode, so every call adds one line to logger.log. The file
            // is opened and closed again on each call.
            writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
            writer.write(tag + " " + headString + msg + System.getProperty("line.separator"));
        } catch (IOException e) {
            // A write failure is only logged to logcat, so a logging call never throws to its
            // caller.
            android.util.Log.e(tag, "FileLogPrinter: " + e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
