/*
 * Holds one bill record as a Serializable data class; every property has a default, so an instance
 * can be built empty and filled in later.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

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
    var urge: Boolean=false,
    var risk: Boolean = false,
    var billTags: List<String>? = null,
    var isSelect: Boolean = false,
    var billNumber: String? = null,
    var name: String? = null,
    var additionStatus: Int = 0,
    var categoryType: String? = null,
) : Serializable {
    fun isSysAuto(): Boolean {
        // Exact, case-sensitive match, so a null or lowercase createType gives false.
        return ("AUTO" == createType)
    }
}
