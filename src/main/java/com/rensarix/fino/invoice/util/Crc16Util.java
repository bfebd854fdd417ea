/*
 * Builds a tagged string from text. The text's UTF-8 bytes go through updateCrc, the resulting crc
 * register is appended as four uppercase hex digits, and that combined string is Base64-encoded
 * and wrapped between "$01" and " $". The static helpers convert between strings and Base64 text
 * through UTF-8 using Base64.
 */
package com.rensarix.fino.invoice.util;

import com.blankj.utilcode.utils.LogUtils;

import java.io.UnsupportedEncodingException;

public class Crc16Util {

    /**
     * The CRC state lives on the instance and is reset at the start of each tag build.
     */
    int crc = 0x0000;
    int polynomial = 0x8005;

    // 用base64对字符串编码
    public static String base64Encode(String str) {
        String encodedText = null;
        byte[] textByte;
        try {
            textByte = str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            textByte = null;
            e.printStackTrace();
        }

        if (textByte != null) {
            encodedText = Base64.encode(textByte);
        }

        return encodedText;

    }

    // 用base64对字符串解码
    public static String base64Decode(String encodedText) {
        // A null input gives null, and so does any decoding failure, such as a character outside
        // the Base64 table. The error is only printed.
        String str = null;
        if (encodedText != null) {
            try {
                byte[] textByte = Base64.decode(encodedText);
                str = new String(textByte,"UTF-8"); // 注意乱码问题
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    /**
     * Any exception along the way is printed, and the method then returns "" instead of a tag.
     */
    public String buildCrcTag(String str) {
        crc = 0x0000;
        try {
            byte[] strbt = str.getBytes("UTF-8");

            for (int i = 0; i < strbt.length; i++) {
                updateCrc(strbt[i]);
            }
            // Feeding two zero bytes after the text adds sixteen more shift steps before the
            // register is read.
            updateCrc((byte) 0);
            updateCrc((byte) 0);
            // The value is zero-padded to four digits, so 0x1a becomes "001a" here and "001A"
            // after the uppercase below.
            String crcHexStr = String.format("%04x", crc);
            System.out.println(Integer.toHexString(crc));

            String combineString = str + crcHexStr.toUpperCase();

            String base64Str = base64Encode(combineString);

            String complete = "$01" + base64Str + " $";//头部添加$01，尾部添加空格和$

            LogUtils.e("xxxx--二维码-" +complete);

            return complete;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Runs eight steps per byte. In each step the register shifts left within 16 bits, and it is
     * XORed with polynomial when bit 15 was set before the shift.
     */
    public void updateCrc(byte b) {
        int i, bit, c15;
        for (i = 0, bit = b; i < 8; i++, bit <<= 1) {
            c15 = crc << 1 & 0xffff ^ (bit & 0x0080) >> 7;

            if ((crc & 0x8000) == 0x8000)
                crc = c15 ^ polynomial;
            else
                crc = c15;

            crc = crc & 0xffff;
        }
    }
}
