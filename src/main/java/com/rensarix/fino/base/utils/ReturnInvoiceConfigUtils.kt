/*
 * Keeps an AppMenuConfigInfo in Hawk under a key scoped to the logged-in user and organization,
 * and reports whether its need_return_invoice flag is set.
 */
package com.rensarix.fino.base.utils

import com.rensarix.fino.base.model.AppMenuConfigInfo
import com.rensarix.fino.base.user.UserManagerUtils
import com.orhanobut.hawk.Hawk

object ReturnInvoiceConfigUtils {

    @JvmStatic
    fun saveConfig(configInfo: AppMenuConfigInfo?) {
        if (configInfo == null) return
        Hawk.put(getConfigKey(), configInfo)
    }

    @JvmStatic
    fun getConfigKey(): String {
        // The prefix, user_id and curr_logged_org are joined with no separator; with no user, a
        // single shared key is used.
        val userInfo = UserManagerUtils.getInstance().userInfo
        return if (userInfo != null) {
            "bill_config" + userInfo.user_id + userInfo.curr_logged_org
        } else {
            "bill_config"
        }
    }

    @JvmStatic
    fun isNeedReturnInvoice(): Boolean {
        val configInfo = Hawk.get<AppMenuConfigInfo>(getConfigKey())
        return needsReturnInvoice(configInfo)
    }

    @JvmStatic
    fun needsReturnInvoice(configInfo: AppMenuConfigInfo?): Boolean {
        // Only the value 1 counts; a missing config gives false.
        return configInfo != null && configInfo.need_return_invoice == 1
    }
}
