/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte with the
 * high nibble first; decoding accepts either case and skips whitespace.
 */
package com.rennoria.sdk.webviewdata;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 十六进制编码器
 */
public class HexCodec {

    private static final String HEX_DIGITS = "0123456789ABCDEF";
    private String value;

    private HexCodec(String str) {
        this.value = str;
    }

    private String getValue() {
        return this.value;
    }

    public static String toHex(byte[] data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i++) {
            // Masking with 255 before the shift stops negative bytes from sign-extending: byte -85
            // becomes 171, and 171 >> 4 = 10 gives 'A', while -85 & 15 = 11 gives 'B'.
            byteArrayOutputStream.write(HEX_DIGITS.charAt((data[i] & 255) >> 4));
            byteArrayOutputStream.write(HEX_DIGITS.charAt(data[i] & 15));
        }
        return new String(byteArrayOutputStream.toByteArray());
    }

    private HexCodec() {
    }

    public static byte[] fromHex(String hex) {
        int index = 0;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes = hex.getBytes();
        for (byte b : bytes) {
            if (!Character.isWhitespace((char) b)) {
                byteArrayOutputStream.write(b);
            }
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // An odd count of non-whitespace characters cannot form whole bytes, so null is returned;
        // an empty or all-whitespace string yields an empty array.
        if (byteArray.length % 2 != 0) {
            return null;
        }
        byteArrayOutputStream.reset();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        while (index < byteArray.length) {
            try {
                // Each pair becomes one byte: "af" gives (10 << 4) + 15 = 175, and writeByte keeps
                // the low eight bits.
                dataOutputStream.writeByte((HEX_DIGITS.indexOf(Character.toUpperCase((char) byteArray[index])) << 4) + HEX_DIGITS.indexOf(Character.toUpperCase((char) byteArray[index + 1])));
            } catch (IOException ignored) {
            }
            index += 2;
        }
        return byteArrayOutputStream.toByteArray();
    }

    private void setValue(String str) {
        this.value = str;
    }
}
