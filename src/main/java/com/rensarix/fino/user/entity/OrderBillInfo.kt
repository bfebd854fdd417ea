/*
 * Holds one order or bill record as a mutable data class whose properties all have defaults, so it
 * can be built empty or from any subset of values. Amounts and times are nullable strings, payType
 * is a nullable Int, and isSelect is a non-null flag that starts false. It implements
 * java.io.Serializable, so every property type must stay serializable for Java serialization to
 * work.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

/**
 * Every property, isSelect included, is in the primary constructor, so the generated equals,
 * hashCode and copy cover all of them. Two records with the same id but different isSelect values
 * are not equal. Amount strings must be parsed before any arithmetic.
 */
data class OrderBillInfo(
    var id: String? = null,
    var orderType: String? = null,
    var orderTypeText: String? = null,
    var orderTypeCode: String? = null,
    var orderTypeIcon: String? = null,
    var amount:  String? = null,
    var applyBillNumber:  String? = null,
    var applyId:  String? = null,
    var consumeOrderId:  String? = null,
    var consumeReason:  String? = null,
    var consumeTitle:  String? = null,
    var feeSceneName:  String? = null,
    var totalAmount:  String? = null,
    var orderAt:  String? = null,
    var orderInfo:  String? = null,
    var serialNumber: String? = null,
    var userName: String? = null,
    var payOrderId: String? = null,
    var orderSource: String? = null,
    var userPayAmount: String? = null,
    var orgPayAmount: String? = null,
    var ruleName: String? = null,
    var payType: Int? = null,
    var payTypeDesc: String? = null,
    var provinceName:  String? = null,
    var userQuotaOperateId:  String? = null,
    var relateBillNumber:  String? = null,
    var relateflowId:  String? = null,
    var reportId:  String? = null,
    var ruleId:  String? = null,
    var writtenAmount:  String? = null,
    var cancelledAmount:  String? = null,
    var offsetAmount:  String? = null,
    var offsetOrgAmount:  String? = null,
    var offsetUserAmount:  String? = null,
    var finishTime:  String? = null,
    var userId:  String? = null,
    var originalOrderAmount:  String? = null,
    var refundAmount:  String? = null,
    var refundOrgAmount:  String? = null,
    var refundUserAmount:  String? = null,
    var quotaApplyBillNumber:  String? = null,
    var quotaApplyId:  String? = null,
    var merchantName: String? = null ,
    var isSelect: Boolean = false
) : Serializable {

}
