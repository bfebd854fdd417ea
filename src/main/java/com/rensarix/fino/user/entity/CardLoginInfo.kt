/*
 * A serializable holder for a login result, where every field is nullable and defaults to null.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class CardLoginInfo(
    var valid: Boolean? = null,
    var invalid_msg: String? = null,
    var token: String? = null,
    var has_register: Boolean? = null,
    var phone: String? = null
) : Serializable
