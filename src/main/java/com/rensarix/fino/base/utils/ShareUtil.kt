/*
 * Singleton exposing two share entry points, each accepting a Context.
 */
package com.rensarix.fino.base.utils

import android.content.Context

object ShareUtil {

    fun shareToPlatform(context: Context) {
    }


    fun shareToSystem(context: Context) {
    }
}
