package com.rensarix.fino.base.model

import java.io.Serializable

/**
 * An invoice title (buyer company) of the current organisation, matched to invoices by tax code.
 */
data class CompanyBean(
    var id: String? = null,
    var name: String? = null,
    var taxCode: String? = null
) : Serializable
