/*
 * Pairs display text with a month-range type key.
 */
package com.rensarix.fino.user.entity

data class CustomMonthInfo(
    var dataStr:String? = null, // 实际显示的字符串
    var type:String? = null // 类型
){
    /**
     * Type keys: three months, half year, year.
     */
    companion object {
        const val TYPE_THREE_MONTH = "threeMonth"
        const val TYPE_HALF_YEAR = "halfYear"
        const val TYPE_YEAR = "year"
    }
}
