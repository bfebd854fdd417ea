/*
 * Describes one counted metric: a count that defaults to 0, two descriptions and a metric type
 * string.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class PurchaseTaskCountInfo(
    var count: Int = 0,
    var desc: String? = null,
    var ext_desc: String? = null,
    var metric_type: String? = null
): Serializable
