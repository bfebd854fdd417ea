/*
 * Pairs each MINE_ constant with a camelCase string in value; string matching must use value, not
 * name.
 */
package com.rensarix.fino.base.model

enum class AppMenuMineType(val value: String) {
    MINE_EXPENSE("mineExpense"),
    MINE_ORDER("mineOrder"),
    MINE_TASK("mineTask"),
    MINE_BILL("mineBill"),
    MINE_EMAIL("mineEmail"),
    MINE_INVOICE_TITLE("mineInvoiceTitle"),
    MINE_BANK_ACCOUNT("mineBankAccount"),
    MINE_SUPPLIER("mineSupplier")
}
