package com.rensarix.fino.user.entity

import java.io.Serializable

/**
 * 开户行 / 开户支行 picker row: bank name, branch name, branch (inter-bank) code, bank icon.
 */
data class BankNameBean(
    var bank: String? = null,
    var branchName: String? = null,
    var bankCode: String? = null,
    var icon: String? = null
) : Serializable
