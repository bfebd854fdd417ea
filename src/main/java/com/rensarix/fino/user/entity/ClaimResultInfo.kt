/*
 * A serializable claim result holder: both status ints default to 0 and both text fields default
 * to null.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class ClaimResultInfo(
    var claim_popup_text: String? = null,
    var claim_popup_status: Int = 0,
    var claim_key: String? = null,
    var claim_status: Int = 0
):Serializable
