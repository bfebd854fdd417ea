/*
 * Gives each purchase task state a numeric code from 0 to 4 and a display title.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

enum class PurchaseTaskType(val type: Int, val title: String): Serializable{
    UNFINISHED(0 , "未完成"),
    ING_TASK(1 , "审核中"),
    FINISHED(2, "已完成"),
    TERMINATED(3 , "已终止"),
    NEW_TASK(4 , "新任务")
}
