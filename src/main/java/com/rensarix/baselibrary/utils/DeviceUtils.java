/*
 * Tests the device brand by lowercasing Build.BRAND and checking for a substring. A brand matches
 * any check whose name it contains.
 */
package com.rensarix.baselibrary.utils;

import android.os.Build;

public class DeviceUtils {

    public static boolean isXiaomi(){
        return Build.BRAND.toLowerCase().contains("xiaomi");
    }
    public static boolean isMeizu(){
        return Build.BRAND.toLowerCase().contains("meizu");
    }
    public static boolean isRedmi(){
        return Build.BRAND.toLowerCase().contains("redmi");
    }
    public static boolean isZuk(){
        return Build.BRAND.toLowerCase().contains("zuk");
    }
}
