/*
 * Routes log output to android.util.Log and System.out behind one static switch, isDegub, which
 * starts true and is changed with setDebug; when it is false every method returns without output.
 * Each message is prefixed with "" so a null message prints as "null".
 */
package com.rensarix.baselibrary;

import android.util.Log;

/**
 * @desciption 日志统一输出和管理
 **/
public class Logger implements NoProguard {
    public static boolean isDegub = true;

    /**
     * 初始化是否是调试模式
     */
    public static void setDebug(boolean is) {
        isDegub = is;
    }

    public static void v(String tag, String o) {
        if (isDegub) {
            Log.v(tag, "" + o);
        }
    }

    public static void d(String tag, String o) {
        if (isDegub) {
            Log.d(tag, "" + o);
        }
    }

    public static void i(String tag, String o) {
        if (isDegub) {
            Log.i(tag, "" + o);
        }
    }

    public static void w(String tag, String o) {
        if (isDegub) {
            Log.w(tag, "" + o);
        }
    }

    public static void e(String tag, String o) {
        if (isDegub) {

            Log.e(tag, "" + o);
        }
    }

    public static void s(String o) {
        if (isDegub) {
            System.out.println("" + o);
        }
    }
}
