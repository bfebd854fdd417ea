/*
 * Holds one purchase task as a mutable record whose properties all have defaults, so an empty
 * instance can be built and filled field by field; Serializable lets it go through Java object
 * serialization.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable
import java.math.BigDecimal

/**
 * As a data class, equals, hashCode, toString and copy use every property below; task_update_count
 * and rel_order default to 0 and are non-null, all others default to null.
 */
data class PurchaseTaskInfo(
        var id: String ? = null,
        var task_source: Int? = null,
        var task_number: String ?= null,
        var apply_user: String ?= null,
        var apply_id: String ?= null,
        var apply_bill_number: String ?= null,
        var purchase_user: String ?= null,
        var purchase_date: String?= null,
        var dept_name: String ?= null,
        var category_count: Int ?= null,
        var category_real_count: Int ?= null,
        var total_count: BigDecimal ?= null,
        var total_real_count: String ?= null,
        var total_amount: String ?= null,
        var total_quota_amount: String ?= null,
        var used_quota_amount: String ?= null,
        var total_real_amount: Int ?= null,
        var available_amount: String?= null,
        var used_amount: String?= null,
        var task_flow_id: String?= null,
        var task_status: Int?= null,
        var task_progress: Int?= null,
        var created_at: String?= null,
        var task_update_count: Int = 0,
        var rel_order: Int = 0,
        var rel_voucher: Int?= null,
        var rel_product: Int?= null,
        var rel_invoice: Int?= null,
        var permission_actions: MutableList<String>?= null
) : Serializable
