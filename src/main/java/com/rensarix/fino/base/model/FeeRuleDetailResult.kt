/*
 * Serializable wrapper holding an optional list of FeeRuleDetailItem entries, null by default.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class FeeRuleDetailResult (
    var plates: List<FeeRuleDetailItem>? = null
) : Serializable
