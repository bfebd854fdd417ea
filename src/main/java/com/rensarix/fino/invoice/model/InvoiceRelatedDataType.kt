package com.rensarix.fino.invoice.model

/**
 * 发票关联的票据类型
 */
enum class InvoiceRelatedDataType(val title: String) {

    /**
     * 单据
     */
    BILL("单据"),

    /**
     * 账单
     */
    CONSUMER("账单"),

    /**
     * 采购单
     */
    PURCHASE_ORDER("采购单");
}
