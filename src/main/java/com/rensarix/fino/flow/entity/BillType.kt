package com.rensarix.fino.flow.entity

/** 单据类型 */
enum class BillType(var title: String) {
    /** 待我审核单据 */
    PENDING("待我审核"),
    /** 我创建的单据 */
    INITIATED("我创建的"),
    /** 我已审核单据 */
    APPROVED("我已审核"),
    /** 抄送我的单据 */
    CC("抄送我的"),
    /** 待我补录的单据 */
    ADDITION_WAIT_INVOICE("待我补录"),
}
