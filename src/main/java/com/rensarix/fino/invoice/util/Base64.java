/*
 * Converts between bytes and standard Base64 text using the ALPHABET table and '=' padding, and
 * keeps no state between calls. encode packs every three input bytes into a 24-bit word and writes
 * four table characters, then pads a final group of one or two bytes. decode runs decodeInto over
 * an in-memory stream: it reads four characters at a time, maps each one through decodeSextet into
 * the same 24-bit word, and writes up to three bytes back out.
 */
package com.rensarix.fino.invoice.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                    .toCharArray();

    /**
     * The ranges map 'A'-'Z' to 0-25, 'a'-'z' to 26-51 and '0'-'9' to 52-61, so 'b' gives 1 + 26 =
     * 27. Any character outside the table throws, and that includes whitespace inside a group.
     */
    private static int decodeSextet(final char ch) {
        // '=' padding decodes as zero
        if (ch >= 'A' && ch <= 'Z') {
            return ch - 'A';
        } else if (ch >= 'a' && ch <= 'z') {
            return ch - 'a' + 26;
        } else if (ch >= '0' && ch <= '9') {
            return ch - '0' + 52;
        } else if (ch == '+') {
            return 62;
        } else if (ch == '/') {
            return 63;
        } else if (ch == '=') {
            return 0;
        }
        throw new RuntimeException("unexpected code: " + ch);
    }

    /**
     * Characters at or below ' ' are skipped only between groups. Each group needs four
     * characters, so a shorter last group runs charAt past the end and throws. For "TWE=", 19<<18
     * + 22<<12 + 4<<6 = 5071104, which gives bytes 77 and 97 ("Ma") before the '=' stops it.
     */
    private static void decodeInto(final String str, final OutputStream out)
            throws IOException {
        final int length = str.length();
        int index = 0;
        while (true) {
            // Find the next non-whitespace sextet.
            while (index < length && str.charAt(index) <= ' ')
                index++;
            if (index == length)
                break;

            // Combine into a 24-bit word.
            int bits = (decodeSextet(str.charAt(index)) << 18)
                    + (decodeSextet(str.charAt(index + 1)) << 12)
                    + (decodeSextet(str.charAt(index + 2)) << 6)
                    + (decodeSextet(str.charAt(index + 3)));

            // Extract 3 bytes.
            out.write((bits >> 16) & 255);
            // A padded group ends the whole loop, so any text after it is ignored.
            if (str.charAt(index + 2) == '=')
                break;
            out.write((bits >> 8) & 255);
            if (str.charAt(index + 3) == '=')
                break;
            out.write(bits & 255);

            // on to the next batch
            index += 4;
        }
    }

    /**
     * An empty string gives an empty array, and an IOException from the stream turns into a
     * RuntimeException with no cause attached.
     */
    public static byte[] decode(final String str)  {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decodeInto(str, out);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] bt = out.toByteArray();
        try{
            out.close();
        }catch (IOException e){
            System.err.println("Error while decoding BASE64: " + e.toString());
        }

        return bt;
    }

    public static String encode(final byte[] octetString) {
        final int length = octetString.length;
        final StringBuffer out = new StringBuffer((octetString.length * 3) / 2);
        int end = length - 3;
        int i = 0;
        for (i = 0; i <= end; i += 3) {
            int word = ((octetString[i] & 0xFF) << 16)
                    | ((octetString[i + 1] & 0xFF) << 8)
                    | (octetString[i + 2] & 0xFF);
            out.append(ALPHABET[(word >> 18) & 63]);
            out.append(ALPHABET[(word >> 12) & 63]);
            out.append(ALPHABET[(word >> 6) & 63]);
            out.append(ALPHABET[(word) & 63]);
        }
        // After the loop, i points at the leftover bytes. Two leftover bytes give three characters
        // plus "=", and one gives two characters plus "==". For an empty array both tests fail and
        // "" is returned.
        if (i == length - 2) {
            int word = ((octetString[i] & 0xFF) << 16)
                    | ((octetString[i + 1] & 0xFF) << 8);
            out.append(ALPHABET[(word >> 18) & 63]);
            out.append(ALPHABET[(word >> 12) & 63]);
            out.append(ALPHABET[(word >> 6) & 63]);
            out.append("=");
        } else if (i == length - 1) {
            int word = ((octetString[i] & 0xFF) << 16);
            out.append(ALPHABET[(word >> 18) & 63]);
            out.append(ALPHABET[(word >> 12) & 63]);
            out.append("==");
        }
        return out.toString();
    }
}
