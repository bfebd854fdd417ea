/*
 * Maps the two quota modes to public integer codes 1 and 2.
 */
package com.rensarix.fino.consume.entity

enum class QuotaModeType(val value: Int) {

    /**
     * 报销额度并代付.
     */
    QUOTA_MODE_QUOTA_PAY(1),

    /**
     * 直接代付.
     */
    QUOTA_MODE_COMPANY_PAY(2)
}
