/*
 * Reads system bar heights from the platform's dimension resources, and sets the status bar's
 * colour, layout and icon tint through window flags and system UI visibility flags. Each height is
 * 0 when the platform has no such resource.
 */
package com.rensarix.fino.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Status bar and navigation bar helpers.
 */
object StatusUtil {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the framework's own dimension by name. getIdentifier returns 0 when it is
        // missing, hence the id > 0 check.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * Colours the status bar. With transparent set the content is laid out behind a see-through
     * bar (the colour is then ignored); darkText asks for dark status icons on a light bar.
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int, transparent: Boolean, darkText: Boolean) {
        val window = activity?.window ?: return
        // statusBarColor only takes effect with translucent status cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Starts from the current flags so bits set elsewhere survive. Only the two layout bits
        // and the light-status bit are changed below.
        var flags = window.decorView.systemUiVisibility
        if (transparent) {
            flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        } else {
            // Clearing both layout bits puts content back below the bar after an earlier
            // transparent call.
            flags = flags and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
            window.statusBarColor = color
        }
        flags = if (darkText) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = flags
    }
}
