// Stand-in for the Walle channel reader (com.meituan.android.walle WalleChannelReader), under the name
// the app calls it (com.c.a.a.g; the library is not to be had here). a(context) reads the channel
// from the installed package's APK signing block (id 0x71777777, a JSON object with "channel"), and
// answers null when the package holds none, as this build's package does not.
package com.c.a.a;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class g {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static b_2 a(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            String json = readChannelBlock(file);
            if (json == null) {
                return null;
            }
            String channel = new JSONObject(json).optString("channel", null);
            return channel == null ? null : new b_2(channel);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static String readChannelBlock(RandomAccessFile file) throws IOException {
        // The end of central directory record (22 bytes plus a comment of up to 65535 bytes).
        long length = file.length();
        long eocd = -1;
        for (long p = length - 22; p >= 0 && p >= length - 22 - 0xffff; p--) {
            if (readLE(file, p, 4).getInt() == 0x06054b50) {
                eocd = p;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDir = readLE(file, eocd + 16, 4).getInt() & 0xffffffffL;
        // The signing block ends just before the central directory: size (8 bytes), then the magic.
        if (centralDir < 32) {
            return null;
        }
        ByteBuffer footer = readLE(file, centralDir - 24, 24);
        long blockSize = footer.getLong();
        byte[] magic = new byte[16];
        footer.get(magic);
        if (!"APK Sig Block 42".equals(new String(magic, Charset.forName("US-ASCII")))) {
            return null;
        }
        long start = centralDir - blockSize - 8;
        if (blockSize < 24 || start < 0) {
            return null;
        }
        // The id-value pairs: a length (8 bytes), then an id (4 bytes) and the value.
        ByteBuffer pairs = readLE(file, start + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            if (pairLength < 4 || pairLength > pairs.remaining()) {
                return null;
            }
            int id = pairs.getInt();
            byte[] value = new byte[(int) (pairLength - 4)];
            pairs.get(value);
            if (id == CHANNEL_BLOCK_ID) {
                return new String(value, Charset.forName("UTF-8"));
            }
        }
        return null;
    }

    private static ByteBuffer readLE(RandomAccessFile file, long offset, int count) throws IOException {
        byte[] bytes = new byte[count];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
