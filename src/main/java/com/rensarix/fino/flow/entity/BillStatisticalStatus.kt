/*
 * Names three bill statistic categories, each paired with a Chinese title.
 */
package com.rensarix.fino.flow.entity

enum class BillStatisticalStatus(var title:String) {
    UN_BILL_INVOICE("未报销发票"),
    UN_BILL("未报销账单"),
    IN_BILL("报销中"),
}
