package com.rensarix.fino.user.helper

/**
 * 消费账单页 UI 状态
 * 控制“添加账单”和“快速关联”入口的显隐
 */
data class ConsumerBillUiState(
    val showAddBill: Boolean,
    val showQuickRelate: Boolean
)
