package com.rensarix.fino.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads birthday and sex from an 18-digit resident ID number (digits 7-14 are yyyyMMdd, digit 17
 * is odd for men).
 */
public class IdentityCardUtils {

    private static boolean isValid(String idCard) {
        return idCard != null && idCard.trim().matches("\\d{17}[\\dXx]");
    }

    /** Returns null for a malformed number. */
    public static Date getBirthDayFromIdCard(String idCard) {
        if (!isValid(idCard)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(idCard.trim().substring(6, 14));
        } catch (ParseException e) {
            return null;
        }
    }

    /** 1 for male, 2 for female, 0 for a malformed number. */
    public static int getSexFromIdCard(String idCard) {
        if (!isValid(idCard)) {
            return 0;
        }
        return (idCard.trim().charAt(16) - '0') % 2 == 1 ? 1 : 2;
    }
}
