/*
 * Serializable menu node; children nest further nodes, forming a tree.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class AppMenuItemInfo(var name: String? = null, var path: String? = null, var children: MutableList<AppMenuItemInfo>? = null):Serializable {

}
