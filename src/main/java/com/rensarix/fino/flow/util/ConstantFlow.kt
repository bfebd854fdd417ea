/*
 * Holds shared string keys for which flow screen was entered, including the bill entry.
 */
package com.rensarix.fino.flow.util

object ConstantFlow {
    //进入类型
    const val enterType:String = "ENTER_TYPE"
    // 账单
    const val enterTypeBill:String = "ENTER_TYPE_BILL"
}
