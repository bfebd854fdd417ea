/*
 * Lists five bill states, each carrying a Chinese title string.
 */
package com.rensarix.fino.flow.entity

/**账单状态*/
enum class BillStatusType(var title:String) {
    ING("审批中"),
    END("已通过"),
    REJECT("已退回"),
    TERM("已终止"),
    REVOKE("已撤销"),
}
