/*
 * Opens FeeMapActivity with the latitude, longitude and radius from a CommonActionInfo under its
 * route name. The payload is non-null here, and a null context skips the launch.
 */
package com.rensarix.fino.consume.provider

import android.content.Context
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.consume.activity.FeeMapActivity
import com.rensarix.moduleconnection.BaseAction

class FeeMapAction : BaseAction<CommonActionInfo>() {
    override fun getName(): String {
        return "/router/consume/action/feeMap"
    }

    override fun execute(context: Context?, info: CommonActionInfo) {
        if (context != null) {
            FeeMapActivity.ToActivity(context, info.lat, info.lon, info.radius)
        }
    }
}
