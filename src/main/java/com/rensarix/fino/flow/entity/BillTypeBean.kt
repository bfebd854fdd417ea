package com.rensarix.fino.flow.entity

import java.io.Serializable

/**
 * 单据类型
 */
data class BillTypeBean(
    var id: String? = null,
    var name: String? = null,
    var icon: String? = null,
    var url: String? = null,
    var color: String? = null,
    var isHide: Boolean = false,
    var list: List<BillTypeBean>? = null,
): Serializable
