/*
 * Subclasses BaseSPUtil and answers its name hook with the fixed value Fino_Common_SP, logging
 * each time the name is requested.
 */
package com.rensarix.fino.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.BaseSPUtil;

/**
 * SharedPreferences工具类
 */
public class SPUtils extends BaseSPUtil {

    private String tag = "SPUtils";


    /**
     * Both constructors pass straight to BaseSPUtil.
     */
    public SPUtils(Context cls) {
        super(cls);
    }

    public SPUtils(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }


    @Override
    protected String getPreferencesName() {
        Logger.i(tag, "getEditor: Fino_Common_SP");
        return "Fino_Common_SP";
    }



}
