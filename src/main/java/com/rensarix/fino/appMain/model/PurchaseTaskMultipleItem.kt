/*
 * Pairs an optional title with an optional mutable list of purchase tasks.
 */
package com.rensarix.fino.appMain.model

import com.rensarix.fino.user.entity.PurchaseTaskInfo

data class PurchaseTaskMultipleItem(
    var title: String? = null,
    var list: MutableList<PurchaseTaskInfo>? = null,
)
