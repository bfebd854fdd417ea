package com.rensarix.baselibrary.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the library's helpers: access to the common preferences file (BaseConstants.ConfigSP).
 * The BaseSPUtil is kept, so a put through getBaseSpUtil and a later getBaseSpUtil().commit() use
 * the same editor.
 */
public class Base {
    private BaseSPUtil baseSpUtil;

    public BaseSPUtil getBaseSpUtil(Context context) {
        if (baseSpUtil == null) {
            baseSpUtil = new BaseSPUtil(context);
        }
        return baseSpUtil;
    }

    public SharedPreferences getBaseSharedPreferences(Context context) {
        return getBaseSpUtil(context).getPreferences();
    }
}
