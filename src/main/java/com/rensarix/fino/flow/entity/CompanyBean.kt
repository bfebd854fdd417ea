package com.rensarix.fino.flow.entity

import java.io.Serializable

data class CompanyBean(
    var id: String = "",
    var pid: String? = null,
    var name: String? = null,
    var org_name: String? = null,
    var org_id: String? = null,
    /**
     *
    NODE_TYPE_ORG = "NODE_TYPE_ORG"
    NODE_TYPE_DEPT = "NODE_TYPE_DEPT"
    NODE_TYPE_USER = "NODE_TYPE_USER"
     */
    var type: String? = null,
    var isSelect: Boolean = false,
    var children: MutableList<CompanyBean>? = null,
    var avatar: String? = null,
    var phone: String? = null,
    var real_name: String? = null,
    var dept_name: String? = null,
    var dept_id: String? = null,
    var number: Int = 0
): Serializable {

    /**
     * Values for type. Each is-check below matches exactly one of them.
     */
    companion object {
        const val NODE_TYPE_ORG = "NODE_TYPE_ORG"
        const val NODE_TYPE_DEPT = "NODE_TYPE_DEPT"
        const val NODE_TYPE_USER = "NODE_TYPE_USER"
    }

    /**
     * A null or unrecognized type makes all three checks return false.
     */
    fun isDept(): Boolean = NODE_TYPE_DEPT == type
    fun isOrg(): Boolean = NODE_TYPE_ORG == type
    fun isUser(): Boolean = NODE_TYPE_USER == type
}
