/*
 * Decides how a merchant service fee is displayed. isPositiveFee parses the amount text and
 * accepts only values above zero. appendRefundTag adds a refunded label when the status equals 2.
 * merchantServiceFeeNotice wraps the amount in a fixed notice.
 */
package com.rensarix.fino.user.utils

import java.math.BigDecimal

/**
 * 商户服务费展示规则。
 */
object BusinessServiceFeeHelper {

    /** 服务费已退还 */
    private const val SERVICE_FEE_REFUNDED_STATUS = 2

    fun isPositiveFee(fee: String?): Boolean {
        // Null, blank or unparsable text returns false, and "0.00" parses but fails the zero
        // check.
        val value = parseFee(fee) ?: return false
        return value > BigDecimal.ZERO
    }

    /**
     * 服务费金额展示；[serviceFeeRefundStatus] 为已退还时追加「（已退还）」标签。
     */
    fun appendRefundTag(feeText: String, serviceFeeRefundStatus: Int): String {
        return if (serviceFeeRefundStatus == SERVICE_FEE_REFUNDED_STATUS) {
            "$feeText（已退还）"
        } else {
            feeText
        }
    }

    fun merchantServiceFeeNotice(feeText: String): String {
        return "本笔订单包含商户服务费 $feeText，已包含在订单金额中，由企业在支付时自动结算，无需您额外支付。您的额度仍按订单金额扣减。"
    }

    private fun parseFee(fee: String?): BigDecimal? {
        if (fee.isNullOrBlank()) return null
        return try {
            BigDecimal(fee)
        } catch (ignored: Exception) {
            null
        }
    }
}
