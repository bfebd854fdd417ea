/*
 * Opens FeeCityActivity with the optional id for the route name returned by getName; a null
 * context makes execute do nothing.
 */
package com.rensarix.fino.consume.provider

import android.content.Context
import com.rensarix.fino.consume.activity.FeeCityActivity
import com.rensarix.moduleconnection.BaseAction

class FeeCityAction : BaseAction<String>() {
    override fun getName(): String {
        return "/router/consume/action/feeCityList"
    }

    override fun execute(context: Context?, id: String?) {
        context?.let {
            FeeCityActivity.ToActivity(it, id)
        }
    }
}
