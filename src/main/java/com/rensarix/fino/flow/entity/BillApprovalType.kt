package com.rensarix.fino.flow.entity

/** 单据审批类型  */
enum class BillApprovalType {
    /**
     * Reordering constants changes their ordinal values.
     */
    PASS, //通过
    REJECT, //驳回
    REJECT_NODE, //退回节点
    ADD, //加签
    ADD_BEFORE, //前加签(审批人)
    ADD_AFTER, //后加签(抄送人)
    TRANSFER //转交
}
