/*
 * Serializable name/value row with optional type and remark, all nullable strings.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class FeeRuleDetailInfo(

    var name: String? = null,
    var value: String? = null,
    var type: String? = null,
    var remark: String? = null,

    ): Serializable
