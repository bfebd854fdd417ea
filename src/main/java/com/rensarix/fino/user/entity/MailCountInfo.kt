/*
 * Serializable record of unread mail and new invoice counts, both defaulting to zero.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class MailCountInfo(
    var mail: String? = null, var unReadCount: Int = 0, var invoiceNewCount: Int = 0
):Serializable
