/*
 * Serializable value holder; all five fields are nullable, mutable and default to null.
 */
package com.rensarix.fino.consume.entity

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument instance has all fields null.
 */
data class FeeGroupBtnInfo(
    var id: String? = null,
    var name: String? = null,
    var logo: String? = null,
    var type: Int? = null,
    var ruleId: String? = null
) : Serializable
