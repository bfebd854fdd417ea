/*
 * Home-page visibility flags carrying Int codes: 1 shown, 2 hidden.
 */
package com.rensarix.fino.user.entity

enum class ShowFlag(val value: Int) {
    //首页显示
    INDEX_SHOW(1),
    //首页隐藏
    INDEX_NOT_SHOW(2),
}
