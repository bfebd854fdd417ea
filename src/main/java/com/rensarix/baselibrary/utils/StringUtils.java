package com.rensarix.baselibrary.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.Base;

public class StringUtils extends Base {

    public static final String TAG = "StringUtils";

    /**
     * BASE64解密
     *
     * @param key
     * @return
     * @throws Exception
     */
    public static byte[] base64Decode(String key) throws Exception {
        // Base64.DEFAULT output contains line breaks, every 76 characters and at the end.
        return Base64.decode(key, Base64.DEFAULT);
    }

    /**
     * BASE64加密
     *
     * @param key
     * @return
     * @throws Exception
     */
    public static String base64Encode(byte[] key) throws Exception {
        return Base64.encodeToString(key, Base64.DEFAULT);
    }

    /**
     * 校验文本内容是否包含
     * <pre class="prettyprint">
     * boolean flag1 = StringUtils.containsText(null, "姓名") // flag1= false;
     * boolean flag2 = StringUtils.containsText("姓 名", null) // flag2= false;
     * boolean flag3 = StringUtils.containsText(null, null) // flag3= false;
     * </pre>
     *
     * @param text
     * @param search
     * @return
     */
    public static boolean containsText(final String text,final String search) {
        // A null search makes contains throw, which is caught, so the result is false.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            if (text.contains(search)) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 异或运算
     *
     * @param value
     * @return
     */
    public static String xorTransform(String value) {
        // XOR with a fixed value is its own inverse: transforming twice returns the input. Null
        // input throws.
        char[] chars = value.toCharArray();

        for (int i = 0; i < chars.length; ++i) {
            chars[i] = (char) (chars[i] ^ 116);
        }

        return new String(chars);
    }

    /**
     * 检查两个字符串是否相等<p>
     * <pre class="prettyprint">
     * StringUtils.equalsNotEmpty(null, null)  = false;
     * StringUtils.equalsNotEmpty(null, "abc")  = false;
     * StringUtils.equalsNotEmpty("abc", null)  = false;
     * StringUtils.equalsNotEmpty("abc", "abc") = true;
     * StringUtils.equalsNotEmpty("abc", "ABC") = false;
     * </pre>
     *
     * @param str1
     * @param str2
     * @return
     */
    public static boolean equalsNotEmpty(String str1, String str2) {
        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
            return false;
        }
        try {
            if (str1.equals(str2)) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * 银行卡﹑社保号格式化
     *
     * @return
     */
    public static String formatWithSpaces(String value) {
        if (isEmptyText(value)) {
            return value;
        }
        // Spaces go before indexes 3, 7, 11, …, e.g. "6222021234" gives "622 2021 234". Existing
        // spaces are removed first.
        String t = value.replaceAll(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < t.length(); i++) {
            if ((i == 3) || ((i - 3) % 4) == 0) {
                sb.append(" ");
            }
            sb.append(t.charAt(i));
        }
        return sb.toString();
    }


    /**
     * 间隔多少个字符
     *
     * @param value
     * @param index
     * @return
     */
    public static String formatWithSpacesEvery(String value, int index) {
        if (isEmptyText(value)) {
            return value;
        }
        String t = value.replaceAll(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < t.length(); i++) {
            // index must be non-zero; zero throws ArithmeticException, which is not caught.
            // Example: "12345678" with 4 gives "1234 5678".
            if ((i > 0) && (i % index == 0)) {
                sb.append(" ");
            }
            sb.append(t.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 移除空格
     *
     * @return
     */
    public static String removeSpaces(String value) {
        if (isEmptyText(value)) {
            return value;
        }
        try {
            // Only the ASCII space is removed; tabs and full-width spaces remain.
            return value.replaceAll(" ", "");
        } catch (Exception e) {
            Logger.e(TAG, "getSegmentValue  : " + e.getMessage());
        }
        return value;
    }

    /**
     * 验证字符串是空文本
     *
     * @param text
     * @return
     */
    public static boolean isEmptyText(final String text) {
        return TextUtils.isEmpty(text);
    }


    /**
     * 验证输入框的号码长度
     */
    public static boolean isPhoneNumberLength(String phone) {
        if (isEmptyText(phone)) {
            return false;
        }
        // Checks length only, not that the characters are digits.
        return phone.length() >= 11 ? true : false;
    }


    /**
     * 字符串超出最大长度后截取，并追加...
     * <pre class="prettyprint">
     * StringUtils.ellipsize(null,6);//null
     * StringUtils.ellipsize("浙江省杭州市北京",6);//浙江省杭州市...
     * </pre>
     *
     * @param text
     * @param maxLength
     * @return
     */
    public static String ellipsize(String text, int maxLength) {
        if (isEmptyText(text)) {
            return text;
        }
        // The result can be maxLength + 3 characters long; a negative maxLength throws.
        return text.length() > maxLength ? text.substring(0, maxLength) + "..." : text;
    }

    /**
     * 全角字符转半角字符
     *
     * @param str
     * @return
     */
    public static String toHalfWidth(String str) {
        // Null input throws. Example: full-width 'Ａ' (0xFF21) minus 0xFEE0 gives 0x41, 'A'.
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == 12288) {
                chars[i] = 32;
            } else if (chars[i] > 0xFF00 && chars[i] < 0xFF5F) {
                chars[i] = (char) (chars[i] - 0xFEE0);
            }
        }
        return new String(chars);
    }


}
