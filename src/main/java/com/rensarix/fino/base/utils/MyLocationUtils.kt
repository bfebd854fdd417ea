package com.rensarix.fino.base.utils

import android.content.Context
import com.rensarix.baselibrary.utils.location.AMapLocationUtils
import com.rensarix.baselibrary.utils.location.BaseLocationUtils

/**
 * The app's one location client (AMap). Fixes are cached by AMapLocationUtils, so the last
 * longitude/latitude can be read at any time (null before the first fix).
 */
object MyLocationUtils {

    private val location = AMapLocationUtils()

    @JvmStatic
    fun getInstance(): MyLocationUtils = this

    /** Called once the user has agreed to the privacy policy. */
    fun init(context: Context?) {
        location.setPrivacyStatement(context, true, true)
        location.setPrivacyAgreed(context, true)
    }

    fun getLongitude(context: Context?): String? = location.getCachedLongitude(context)

    fun getLatitude(context: Context?): String? = location.getCachedLatitude(context)

    /** One fix, then the client stops. */
    fun startLocation(context: Context?, listener: BaseLocationUtils.OnMyLocationListener?, tag: String?) {
        location.requestSingleLocation(context, listener, tag)
    }

    /** Keeps reporting a fix every few seconds. */
    fun requestLocation(context: Context?, listener: BaseLocationUtils.OnMyLocationListener?, tag: String?) {
        location.requestLocation(context, listener, tag)
    }
}
