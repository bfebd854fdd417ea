/*
 * A Serializable bill type node whose list holds nested child types, forming a tree.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class BillTypeBean(
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var url: String? = null,
    var color: String? = null,
    var isHide: Boolean =false,
    var list: List<BillTypeBean>? = null,
): Serializable
