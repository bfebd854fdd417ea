package com.rensarix.fino.base.utils

import android.content.Context
import android.widget.Toast

/**
 * The hidden developer mode, switched from the About screen and kept in shared preferences so it
 * is known when the application starts (debug logging).
 */
object DeveloperUtils {

    private const val PREFS = "developer_config"
    private const val KEY_DEVELOP = "develop_module"

    @JvmStatic
    fun getInstance(): DeveloperUtils = this

    fun isDevelopModule(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_DEVELOP, false)

    fun toggleDevelopModule(context: Context) {
        val enabled = !isDevelopModule(context)
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_DEVELOP, enabled).apply()
        showDevelopInfo(context, enabled)
    }

    fun showDevelopInfo(context: Context, enabled: Boolean) {
        Toast.makeText(context, if (enabled) "开发者模式已开启" else "开发者模式已关闭", Toast.LENGTH_SHORT).show()
    }
}
