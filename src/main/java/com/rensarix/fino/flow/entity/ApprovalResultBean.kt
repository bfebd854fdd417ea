package com.rensarix.fino.flow.entity

import java.io.Serializable

/** 审批结果  */
data class ApprovalResultBean(var successCount: Int = 0, var failCount: Int = 0) : Serializable
