/*
 * Enumerates six invoice fields, each with a Chinese display title, a key, sample text and a
 * sorter; the sorter runs 0 to 5 in declaration order, matching each entry's ordinal.
 */
package com.rensarix.fino.invoice.model

/**
 * The properties are var, so assigning one changes the single enum instance that every caller
 * sees.
 */
enum class InvoiceTemplateType(
    var title: String,
    var key: String? = null,
    var sorter: Int = 0,
    var defaultStr: String? = null
) {
    CODE(
        title = "发票代码",
        key = "code",
        defaultStr = "03300311",
        sorter = 0
    ),
    NUMBER(
        title = "发票号码",
        key = "number",
        defaultStr = "13513045",
        sorter = 1
    ),
    BILLING_DATE(
        title = "开票日期",
        key = "billingDate",
        defaultStr = "20240311",
        sorter = 2
    ),
    AMOUNT(
        title = "金额",
        key = "amount",
        defaultStr = "¥5.00",
        sorter = 3
    ),
    BUYER_NAME(
        title = "购买方",
        key = "buyerName",
        defaultStr = "示例商贸公司",
        sorter = 4
    ),
    SELLER_NAME(
        title = "销售方",
        key = "sellerName",
        defaultStr = "深圳***科技有限公司",
        sorter = 5
    );
}
