/*
 * Reads the context's display metrics for dp to pixel scaling and the screen size in pixels.
 */
package com.rensarix.baselibrary.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    public static float dp2px(Context context, float dp) {
        // Scaled by density and not rounded: at density 2.5, 10 dp gives 25.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
