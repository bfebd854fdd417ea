// Stand-in for Walle (com.meituan.android.walle), which Maven Central does not serve: reads the
// channel written into the installed APK's signing block (id 0x71777777, JSON {"channel": ...});
// null when the APK has no such block or cannot be read.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIZE = 22;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        String path = context.getApplicationInfo() != null ? context.getApplicationInfo().sourceDir : null;
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
            String json = readChannelBlock(apk);
            return json == null ? null : new JSONObject(json).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        if (length < EOCD_SIZE) {
            return null;
        }
        // End of central directory: signature 0x06054b50, at most 64 KiB of comment after it.
        int tail = (int) Math.min(length, EOCD_SIZE + 0xFFFF);
        ByteBuffer buf = ByteBuffer.allocate(tail).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(length - tail);
        apk.readFully(buf.array());
        int eocd = -1;
        for (int i = tail - EOCD_SIZE; i >= 0; i--) {
            if (buf.getInt(i) == 0x06054b50) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDir = buf.getInt(eocd + 16) & 0xFFFFFFFFL;
        if (centralDir < 32) {
            return null;
        }
        // The signing block ends right before the central directory: size (8) + "APK Sig Block 42" (16).
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(centralDir - 24);
        apk.readFully(footer.array());
        if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) {
            return null;
        }
        long blockSize = footer.getLong(0);
        long blockStart = centralDir - blockSize - 8;
        if (blockSize < 24 || blockStart < 0 || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        ByteBuffer pairs = ByteBuffer.allocate((int) (blockSize - 24)).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(blockStart + 8);
        apk.readFully(pairs.array());
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            int id = pairs.getInt();
            int valueLength = (int) (pairLength - 4);
            if (valueLength < 0 || valueLength > pairs.remaining()) {
                return null;
            }
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[valueLength];
                pairs.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pairs.position(pairs.position() + valueLength);
        }
        return null;
    }
}
