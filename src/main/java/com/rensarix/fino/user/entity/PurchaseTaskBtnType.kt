/*
 * Gives each purchase task button kind a display title; the enum is Serializable.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

enum class PurchaseTaskBtnType(val title: String): Serializable{
    RELATE_ORDER("关联采购单"),
    SUBMIT_TASK("提交任务"),
    RESUBMIT_TASK("重新提交")
}
