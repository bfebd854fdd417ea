/*
 * Three fixed PayType constants, in declared order ORG_PAY, CBS_PAY, ALL.
 */
package com.rensarix.fino.base.model

enum class PayType {
    ORG_PAY,
    CBS_PAY, ALL
}
