/*
 * Serializable record of a resource's id, name and logo, all nullable.
 */
package com.rensarix.fino.invoice.model

import java.io.Serializable

data class InvoiceSourceInfo(
    var resource_id: String? = null,
    var resource_name: String? = null,
    var resource_logo: String? = null
) : Serializable
