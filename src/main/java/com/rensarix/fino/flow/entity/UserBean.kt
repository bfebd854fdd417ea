/*
 * Holds one user's profile and organisation fields, plus a selection flag, as a mutable
 * serializable data class.
 */
package com.rensarix.fino.flow.entity

import java.io.Serializable

/**
 * Every property has a default, so a no-argument constructor exists; isSelect is part of equals
 * and hashCode, so toggling it changes equality.
 */
data class UserBean(
        var id: String = "",
        var real_name: String? = null,
        var phone: String? = null,
        var email: String? = null,
        var identity_id: String? = null,
        var logged: Int = 0,
        var avatar: String? = null,
        var signature: String? = null,
        var org_id: String? = null,
        var dept_id: String? = null,
        var org_name: String? = null,
        var dept_name: String? = null,

        var name:String? = null,

        var isSelect: Boolean = false
) : Serializable {
}
