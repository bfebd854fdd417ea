/*
 * Fixed app-wide strings: the display name, shared preference file names, the network error
 * message, the APK file name and a raw data key.
 */
package com.rensarix.fino.base;

public class Constants {

    public static final String appName = "示例应用";

    public static final String appPackage = "Fino";

    public static final String sharedPrefsName = "com.rensarix.fino";

    public static final String commonSpName = "Fino_Common_SP";

    public static final String networkErrorMsg = "网络异常，请检查网络或重新加载";

    public static final String apkFileName = "fino.apk";

    public static final String rawDataKey = "RAW_DATA";

    /**
     * Final and false.
     */
    public static final Boolean isDebug = false;




}
