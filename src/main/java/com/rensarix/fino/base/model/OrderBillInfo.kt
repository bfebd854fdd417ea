/*
 * Holds one order or bill record as a mutable, serializable value, with every field defaulting so
 * it can be built empty and filled in field by field. Amounts and times are kept as strings
 * exactly as given, and payType is the only numeric field.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

/**
 * Because isSelect and all other properties are constructor vars, equals, hashCode and copy cover
 * them all. Toggling selection or editing any field changes equality and hash, so a record mutated
 * while inside a hash-based set or map may no longer be found there.
 */
data class OrderBillInfo(
    var id: String? = null,
    var orderType: String? = null,
    var orderTypeText: String? = null,
    var orderTypeCode: String? = null,
    var orderTypeIcon: String? = null,
    var amount: String? = null,
    var applyBillNumber: String? = null,
    var applyId: String? = null,
    var consumeOrderId: String? = null,
    var consumeReason: String? = null,
    var consumeTitle: String? = null,
    var orderAt: String? = null,

    var orderInfo: String? = null,
    var serialNumber: String? = null,
    var userName: String? = null,
    var payOrderId: String? = null,
    var orderSource: String? = null,
    var userPayAmount: String? = null,
    var orgPayAmount: String? = null,
    var ruleName: String? = null,
    var payType: Int? = null,
    var payTypeDesc: String? = null,
    var provinceName: String? = null,
    var userQuotaOperateId: String? = null,
    var relateBillNumber: String? = null,
    var relateflowId: String? = null,
    var reportId: String? = null,
    var ruleId: String? = null,

    //报销明细
    var writtenAmount: String?=null,
    var cancelledAmount: String?=null,
    var offsetAmount: String?=null,
    var offsetOrgAmount: String?=null,
    var offsetUserAmount: String?=null,
    var finishTime: String?=null,
    var userId: String?=null,

    //退款申请
    var originalOrderAmount: String?=null,
    var refundAmount: String?=null,
    var refundOrgAmount: String?=null,
    var refundUserAmount: String?=null,
    var quotaApplyBillNumber: String?=null,
    var quotaApplyId: String?=null,
    var merchantName: String?=null,
    var feeSceneName: String?=null,
    var totalAmount: String?=null,
    var isSelect: Boolean = false,

    ) : Serializable
