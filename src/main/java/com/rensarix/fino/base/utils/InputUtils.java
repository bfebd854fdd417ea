package com.rensarix.fino.base.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Input checks for the login, password and verification-code screens.
 */
public class InputUtils {

    /** Login passwords: 6 to 20 characters, no spaces. */
    public static boolean isValidPwd(String pwd) {
        return pwd != null && pwd.matches("\\S{6,20}");
    }

    /** Verification codes: 4 to 6 digits. */
    public static boolean isValidCode(String code) {
        return code != null && code.matches("\\d{4,6}");
    }

    public static boolean isValidSmsCode(String code) {
        return isValidCode(code);
    }

    /** Pay passwords: exactly 6 digits. */
    public static boolean isValidPayPassword(String pwd) {
        return pwd != null && pwd.matches("\\d{6}");
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        if (editText != null) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }
}
