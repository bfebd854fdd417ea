/*
 * Prepares and checks identity data for the supplement card screen. buildSupplementCardForm takes
 * each displayed field from either the card quota detail or the user info, depending on issue
 * status. sanitizeCertId filters typed input. validateIdentity runs the ID check, which chains
 * format, region prefix, birth date and weighted check character tests in that order and stops at
 * the first failure.
 */
package com.rensarix.fino.user.helper

import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.UserInfo
import java.text.SimpleDateFormat
import java.util.Locale

object SupplementCardInfoUiHelper {

    /**
     * Issue status value that puts the form in bill-owner mode.
     */
    private const val OWNER_ISSUE_STATUS = 3
    /**
     * Used by sanitizeCertId as the input cap and by isValidCertId as the exact required length.
     */
    const val ID_CARD_LENGTH = 18

    private const val DEFAULT_REASON = "请检查身份信息后重新提交"
    private const val INVALID_CERT_ID_TIP = "请输入正确的身份证号"

    // 省份码范围正则
    private val PROVINCE_CODE_REGEX = Regex("(1[1-5]|2[1-3]|3[1-7]|4[1-6]|5[0-4]|6[1-5]|82|[7-9]1)\\d{4}")
    // 身份证号格式正则
    private val CERT_ID_REGEX = Regex("\\d{17}[0-9Xx]")

    // 校验码计算所需的权重因子
    private val CHECK_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    // 校验码查找表：按加权和对 11 取余索引
    private const val CHECK_CODE_TABLE = "10X98765432"
    // 可输入字符集
    const val CHECK_CHARS = "0123456789xX"

    @JvmStatic
    fun buildSupplementCardForm(
        detail: CardQuotaInfo?,
        userInfo: UserInfo?
    ): SupplementCardForm {
        // In owner mode the detail's bill-owner values take priority and the user's own values are
        // the fallback; otherwise the order is reversed.
        val isOwnerStatus = isBillOwnerStatus(detail)
        val displayName = if (isOwnerStatus) {
            firstNonBlank(detail?.billOwnerNm, userInfo?.real_name)
        } else {
            firstNonBlank(userInfo?.real_name, detail?.billOwnerNm)
        }
        val displayPhone = if (isOwnerStatus) {
            firstNonBlank(detail?.billOwnerMobileNo, userInfo?.phone)
        } else {
            firstNonBlank(userInfo?.phone, detail?.billOwnerMobileNo)
        }
        val displayCertId = if (isOwnerStatus) {
            firstNonBlank(detail?.billOwnerCertifId, userInfo?.identity_id)
        } else {
            firstNonBlank(userInfo?.identity_id, detail?.billOwnerCertifId)
        }
        // The error panel is shown only in owner mode, and a null errMsg becomes an empty string.
        return SupplementCardForm(
            name = displayName,
            phone = displayPhone,
            certId = displayCertId,
            showErrorPanel = isOwnerStatus,
            errorMessage = detail?.errMsg.orEmpty()
        )
    }

    private fun firstNonBlank(vararg values: String?): String {
        // Returns the first argument that is neither null nor blank, trimmed, or an empty string
        // when none qualifies.
        return values.firstOrNull { !it.isNullOrBlank() }?.trim().orEmpty()
    }

    /**
     * Expects exactly 17 digits, which the regex check in isValidCertId guarantees. Example: a
     * weighted sum of 23 gives 23 % 11 = 1, which selects '0'.
     */
    private fun computeCheckChar(certIdBody: String): Char {
        var sum = 0
        for (i in certIdBody.indices) {
            sum += certIdBody[i].digitToInt() * CHECK_WEIGHTS[i]
        }
        return CHECK_CODE_TABLE[sum % 11]
    }

    @JvmStatic
    fun normalizeReason(reason: String?): String {
        // A null, empty or whitespace-only reason falls back to the default prompt.
        return reason?.trim()?.takeIf { it.isNotEmpty() } ?: DEFAULT_REASON
    }

    @JvmStatic
    fun isBillOwnerStatus(detail: CardQuotaInfo?): Boolean {
        return detail?.issueStatus == OWNER_ISSUE_STATUS
    }

    private fun isValidBirthDate(birthDate: String): Boolean {
        val basicFormat = Regex("(19|20)\\d{6}")
        if (!basicFormat.matches(birthDate)) {
            return false
        }
        // Strict parsing plus the round-trip comparison rejects dates such as 20230230, which a
        // lenient parser would roll over.
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA).apply { isLenient = false }
        val parsed = runCatching { format.parse(birthDate) }.getOrNull() ?: return false
        return format.format(parsed) == birthDate
    }

    private fun isValidCertId(certId: String): Boolean {
        if (certId.length != ID_CARD_LENGTH || !CERT_ID_REGEX.matches(certId)) {
            return false
        }
        // 校验省份区划
        if (!PROVINCE_CODE_REGEX.matches(certId.substring(0, 6))) {
            return false
        }
        // 校验出生年月日是否合法
        if (!isValidBirthDate(certId.substring(6, 14))) {
            return false
        }
        // 末位校验码比对
        return computeCheckChar(certId.substring(0, 17)) == certId.last().uppercaseChar()
    }

    @JvmStatic
    fun sanitizeCertId(certId: String?): String {
        if (certId.isNullOrEmpty()) {
            return ""
        }
        val cleaned = StringBuilder(ID_CARD_LENGTH)
        // Keeps only digits and x or X, drops everything else, and stops accepting after 18 kept
        // characters; it does not check where an X appears.
        certId.forEach { char ->
            if (cleaned.length < ID_CARD_LENGTH &&
                (char.isDigit() || char == 'x' || char == 'X')
            ) {
                cleaned.append(char)
            }
        }
        return cleaned.toString()
    }

    @JvmStatic
    fun validateIdentity(name: String?, certId: String?): String? {
        // Returns the first error message found, or null when both name and ID pass; the name is
        // checked only for blankness.
        if (name.isNullOrBlank()) {
            return "请输入姓名"
        }
        val trimmedCertId = certId?.trim()
        if (trimmedCertId.isNullOrBlank()) {
            return "请输入身份证号"
        }
        if (!isValidCertId(trimmedCertId)) {
            return INVALID_CERT_ID_TIP
        }
        return null
    }
}
