/*
 * Holds one optional, mutable user name that defaults to null.
 */
package com.rensarix.fino

data class UserInfo(
        var name : String? = null
)
