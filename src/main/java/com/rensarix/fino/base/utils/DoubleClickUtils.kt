/*
 * Throttles clicks with a single timestamp shared by the whole process. isRapidClick returns
 * false, and records the current time, only when at least the given number of milliseconds has
 * passed since the last accepted click.
 */
package com.rensarix.fino.base.utils

/**
 *  防误触实现
 */
class DoubleClickUtils {
    companion object {
        //两次点击按钮之间的点击间隔默认不能少于300毫秒
        private const val MIN_CLICK_DELAY_TIME = 300
        private var lastClickTime: Long = 0
        fun isRapidClick(time : Int=MIN_CLICK_DELAY_TIME): Boolean {
            var flag = true
            if (System.currentTimeMillis() - lastClickTime >= time) {
                flag = false
                lastClickTime = System.currentTimeMillis()
            }
            return flag
        }
    }
}
