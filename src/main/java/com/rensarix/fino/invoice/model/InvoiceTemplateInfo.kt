/*
 * Serializable, mutable record of one template field with its sort position and selected flag.
 */
package com.rensarix.fino.invoice.model

import java.io.Serializable

data class InvoiceTemplateInfo(
    var key: String? = null,
    var title: String? = null,
    var sorted: Int = 0,
    var defaultStr: String? = null,
    var isSelected: Boolean = false
) : Serializable
