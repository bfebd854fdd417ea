/*
 * Enumerates payment kinds, each holding a private integer code from 0 through 7.
 */
package com.rensarix.fino.consume.entity

enum class PayType(private val value: Int) {
    PAYTYPE_NO(0),
    PAYTYPE_QUOTA(1),
    PAYTYPE_COMPANY(2),
    PayType_COMPANY_ALIPAY(3),
    PAYTYPE_PERSONAL_THIRD(4),
    PAYTYPE_WECHAT(5),
    PAYTYPE_ALIPAY(6),
    PAYTYPE_UNION_QUICK(7)
}
