/*
 * Enumerates five consumer tag kinds; their order fixes each constant's ordinal.
 */
package com.rensarix.fino.user.entity

enum class ConsumerTagType {
    DATE_FILTER,
    AMOUNT,
    INVOICE_STATUS,
    BILL_STATUS,
    CONSUME_RULE
}
