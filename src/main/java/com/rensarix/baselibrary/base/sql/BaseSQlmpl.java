/*
 * Base for database classes: holds a context and hands out the shared BaseDBHelper built from it.
 */
package com.rensarix.baselibrary.base.sql;

import android.content.Context;

/**
 * 基本数据库处理操作
 */
public class BaseSQlmpl {

    public Context context;

    public BaseSQlmpl(Context context) {
        this.context = context;
    }

    public BaseDBHelper getDbHelper() {
        return BaseDBHelper.getInstance(context);
    }
}
