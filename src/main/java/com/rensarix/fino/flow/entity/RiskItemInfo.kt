package com.rensarix.fino.flow.entity

import java.io.Serializable

/**
 * 风险条目。
 *
 * @param text 风险项文本
 */
data class RiskItemInfo(
    var text: String? = null,
) : Serializable
