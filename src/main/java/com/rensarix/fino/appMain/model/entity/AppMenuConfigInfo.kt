/*
 * Serializable menu configuration holding an optional nested config of the same type and a list of
 * name/path menu rules.
 */
package com.rensarix.fino.appMain.model.entity

import java.io.Serializable

data class AppMenuConfigInfo(var app_menu: AppMenuConfigInfo? = null,
                     /**
                      * [{"name":"","path":""},...]
                      */
                     var rules: MutableList<AppMenuItemInfo>? = null) : Serializable
