/*
 * Turns a card-issue error message into a CardIssueFailureResult by keyword matching in a fixed
 * order. If any of the three keywords in the first group is present, the result is OPEN_SUPPLEMENT
 * with a fixed verification message. Otherwise the single second keyword gives SHOW_TOAST_ONLY
 * with a fixed busy message, and any other text is shown with a contact-admin suffix.
 */
package com.rensarix.fino.user.helper

import kotlin.jvm.JvmStatic

object CardIssueFailureHelper {

    private const val INFO_VERIFY_FAILED_MESSAGE = "信息校验未通过，请检查后重新提交"

    private const val SYSTEM_BUSY_MESSAGE = "系统繁忙，请30分钟后再试"

    @JvmStatic
    fun toFailureResult(errMsg: String?): CardIssueFailureResult {
        // Null becomes empty, so every check runs and the input falls through to the generic
        // branch.
        val message = errMsg.orEmpty()
        if (message.containsAnyKeyword("实名", "手机号", "不一致")) {
            return CardIssueFailureResult(
                action = CardIssueFailureAction.OPEN_SUPPLEMENT,
                message = INFO_VERIFY_FAILED_MESSAGE
            )
        }
        if (message.contains("超时")) {
            return CardIssueFailureResult(
                action = CardIssueFailureAction.SHOW_TOAST_ONLY,
                message = SYSTEM_BUSY_MESSAGE
            )
        }

        // Example: null or blank input gives only the fixed text, while "X" gives X followed by
        // the suffix.
        return CardIssueFailureResult(
            action = CardIssueFailureAction.SHOW_TOAST_ONLY,
            message = if (message.isBlank()) "发卡失败，请联系管理员" else "$message，请联系管理员"
        )
    }

    private fun String.containsAnyKeyword(vararg keywords: String): Boolean {
        return keywords.any { this.contains(it) }
    }
}
