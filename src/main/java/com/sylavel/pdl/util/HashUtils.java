package com.sylavel.pdl.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具。
 */
public class HashUtils {

    /**
     * MD5，32 位小写十六进制。
     */
    public static String hash(String text) {
        try {
            // A null text throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives 0..255, and %02x keeps the leading zero, e.g. 10 becomes 0a, so
                // the result is always 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // 平台总有 MD5
            throw new RuntimeException(e);
        }
    }
}
