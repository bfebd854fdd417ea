/*
 * Titled group of FeeRuleDetailInfo rows; title and list may be null.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class FeeRuleDetailItem(

    var title: String? = null,
    var objects: List<FeeRuleDetailInfo>? = null

    ): Serializable
