/*
 * Selection data sent as a JSParamActionReq, carrying picked items with selection types, template
 * ids, a location and an organisation id.
 */
package com.rensarix.fino.flow.entity

import com.rensarix.fino.base.module_communicate.model.JSParamActionReq

/**
 * Every field is nullable and starts as null, so readers must handle absent values.
 */
data class SelectDataInfo<T>(
    var items: ArrayList<T>? = null,
    var selectType: List<String>? = null,
    /**
     * 模版id
     */
    var deployIds: String? = null,
    var value: LocationValueInfo? = null,
    var orgId: String? = null
) : JSParamActionReq()
