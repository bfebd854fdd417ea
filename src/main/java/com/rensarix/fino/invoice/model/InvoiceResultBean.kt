/*
 * Serializable result record in which only resultBool must be passed.
 */
package com.rensarix.fino.invoice.model

import java.io.Serializable

data class InvoiceResultBean(

    var resultBool: Boolean,

    var content: String? = null,
    var validateStatus: String? = null,
    var validateReason: String? = null,
    var url: String? = null,

    var success: Boolean = false,
    var count: Int? = null,
    var tip: String? = null,
    var items: List<InvoiceBean>? = null
) : Serializable
