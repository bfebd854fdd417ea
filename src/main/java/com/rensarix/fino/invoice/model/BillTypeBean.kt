/*
 * Serializable bill type entry whose list field nests child bill types, forming a tree.
 */
package com.rensarix.fino.invoice.model

import java.io.Serializable

data class BillTypeBean(
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var url: String? = null,
    var color: String? = null,
    var isHide: Boolean = false,
    var list: List<BillTypeBean>? = null
) : Serializable
