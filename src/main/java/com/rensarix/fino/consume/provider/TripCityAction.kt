/*
 * Starts TripCityActivity with the given id for the route name from getName; a null context makes
 * execute do nothing.
 */
package com.rensarix.fino.consume.provider

import android.content.Context
import com.rensarix.fino.consume.activity.TripCityActivity
import com.rensarix.moduleconnection.BaseAction

class TripCityAction : BaseAction<String>() {
    override fun getName(): String {
        return "/router/consume/action/tripCityList"
    }

    override fun execute(context: Context?, id: String?) {
        context?.let {
            TripCityActivity.start(it, id)
        }
    }
}
