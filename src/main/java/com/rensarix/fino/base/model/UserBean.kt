/*
 * Carries one user's profile, organization, department and budget fields; being Serializable lets
 * the whole object be passed between components.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

/**
 * Equality and hashCode cover every field, isSelect included, so toggling selection changes both.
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
    var jsonParams: String? = null,
    // 可用预算
    var available_amount: String? = null,
    var isSelect: Boolean = false
) : Serializable
