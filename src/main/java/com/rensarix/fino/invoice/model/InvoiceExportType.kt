package com.rensarix.fino.invoice.model

/**
 * 发票导出类型
 * 0:合并为一个PDF，1:原始文件，2:开票日期，3:导入日期，4:每页1张发票，5:每页2张发票，6:每页4张发票，7:邮箱，8:微信
 */
enum class InvoiceExportType(var title: String) {

    /**
     * 合并为一个PDF
     */
    PDF("合并为一个PDF"),

    /**
     * 原始文件
     */
    ORIGIN("原始文件"),

    /**
     * 开票日期
     */
    BILL_DATE("开票日期"),

    /**
     * 导入日期
     */
    ENTER_DATE("导入日期"),

    /**
     * 每页1张发票
     */
    ONE("每页1张发票"),

    /**
     * 每页2张发票
     */
    TWO("每页2张发票"),

    /**
     * 每页4张发票
     */
    FOUR("每页4张发票"),

    /**
     * 邮箱
     */
    EMAIL("邮箱"),

    /**
     * 微信
     */
    LOCAL("微信")
}
