package com.sylavel.pdl.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写工具。
 */
public class FileUtils {

    /**
     * 按 charsetName 读出整个文件；文件不存在或读取失败时为 null。
     */
    public static String readFile(File file, String charsetName) {
        // Also returns null for a directory; a null file throws NullPointerException.
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // An unknown charsetName throws UnsupportedEncodingException, which is an IOException,
            // so it also gives null.
            return out.toString(charsetName);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * 写入文件（UTF-8），append 为 false 时覆盖；写入失败时不抛出。
     */
    public static void writeFile(File file, String content, boolean append) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            // A null content throws NullPointerException, which is not caught here.
            out.write(content.getBytes("UTF-8"));
        } catch (IOException e) {
            // A failure is only printed, so callers can't tell that the write failed.
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
