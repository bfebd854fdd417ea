/*
 * Serializable menu configuration; app_menu nests another config, rules holds item trees, and two
 * Int settings default to 0.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class AppMenuConfigInfo(
    var app_menu: AppMenuConfigInfo? = null,
    var rules: MutableList<AppMenuItemInfo>? = null,
    var customer_service_url:String? = null,
    var need_ai_chat:Int = 0,
    var need_return_invoice:Int = 0
) : Serializable {

}
