/*
 * Serializable bank account record; Gson fills bid from either a bid or an id JSON key.
 */
package com.rensarix.fino.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isSelect breaks the snake_case pattern, so Gson reads it from an isSelect key; both Booleans
 * default to false.
 */
data class BankAccountBean(
    @SerializedName(value = "bid", alternate = ["id"]) var bid: String? = null,
    var serial_number: String? = null,
    var category: String? = null,
    var name: String? = null,
    var bank_card_number: String? = null,
    var bank_id: String? = null,
    var bank_name: String? = null,
    var bank_icon: String? = null,
    var bank_branch_name: String? = null,
    var inter_bank_no: String? = null,
    var is_default: Boolean = false,
    var isSelect: Boolean = false,
) : Serializable {
}
