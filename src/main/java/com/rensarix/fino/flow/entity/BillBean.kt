/*
 * Serializable bill record with display text, status, tags and flags for unread, urge, risk and
 * list selection.
 */
package com.rensarix.fino.flow.entity

import java.io.Serializable

/**
 * The id field defaults to an empty string, while the other text fields default to null. isSysAuto
 * is true only when createType is exactly "AUTO", so a null or lowercase value gives false.
 */
data class BillBean(
    var id: String = "",
    var title: String? = null,
    var avatar: String? = null,
    var content: String? = null,
    var time: String? = null,
    var status: String? = null,
    var statusName: String? = null,
    var url: String? = null,
    var unitDesc: String? = null,
    var createType: String? = null,
    var unRead: Boolean = false,
    var urge: Boolean = false,
    var risk: Boolean = false,
    var billTags: List<String>? = null,
    var isSelect: Boolean = false,
    var billNumber: String? = null
) : Serializable {

    // 是否是系统自动创建的账单
    val isSysAuto: Boolean get() = "AUTO" == createType
}
