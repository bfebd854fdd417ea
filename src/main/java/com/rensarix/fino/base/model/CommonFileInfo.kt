package com.rensarix.fino.base.model

import java.io.Serializable

/** An attached file (voucher) as listed for a bill. */
data class CommonFileInfo(
    var id: String? = null,
    var name: String? = null,
    var url: String? = null
) : Serializable
