package com.rensarix.fino.user.entity

/**
 * 筛选标签类型
 */
enum class TagType {
    //日期筛选
    DATE_FILTER,
    //金额筛选
    AMOUNT,
    //任务名称筛选
    TASK,
    //类别筛选
    VOUCHER,
    //开票种类筛选
    PURCHASE,
    //发票类型筛选（增值税普通发票、增值税专用发票等）
    INVOICE,
}
