/*
 * Serializable name/path pair for one menu entry; both fields are nullable and default to null.
 */
package com.rensarix.fino.appMain.model.entity

import java.io.Serializable

data class AppMenuItemInfo(var name: String? = null, var path: String? = null) : Serializable
