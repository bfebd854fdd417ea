/*
 * Pairs an integer level, default zero, with optional content text.
 */
package com.rensarix.fino.base.model

import com.rensarix.baselibrary.NoProguard

data class ConsumerRelateInvoiceResult(
    var level: Int = 0,
    var content: String? = null,

    ) : NoProguard
