/*
 * Pairs a read-only color string with a mutable white-text flag that defaults to false.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class WebExtParamInfo(
    val color: String? = null,
    //是否需要白色文字
    var isWhiteTxt: Boolean = false
):Serializable
