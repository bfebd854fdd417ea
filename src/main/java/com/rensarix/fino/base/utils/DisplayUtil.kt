/*
 * Converts dp to pixels with the context's display density and reads the screen size from the same
 * metrics. The alias names all call the same conversions.
 */
package com.rensarix.fino.base.utils

import android.content.Context
import kotlin.math.roundToInt

/**
 * dp to px conversions and screen size, read from the context's display metrics.
 */
object DisplayUtil {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dip2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    /**
     * Despite the name, this returns the rounded Int, the same as dp2px; the unrounded value comes
     * from dip.
     */
    @JvmStatic
    fun dp2pxFloat(context: Context, dp: Float): Int = dp2px(context, dp)

    /** Unrounded pixels. */
    @JvmStatic
    fun dip(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun screenHeight(context: Context): Int = getScreenHeight(context)
}
