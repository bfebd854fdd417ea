/*
 * Derives whether the add-bill and quick-relate entries are visible from the invoice-return flag,
 * the entry source and the presence of action info.
 */
package com.rensarix.fino.user.helper

object ConsumerBillUiHelper {

    @JvmStatic
    fun buildUiState(
        needReturnInvoice: Boolean,
        from: String?,
        hasActionInfo: Boolean
    ): ConsumerBillUiState {
        // Example: needReturnInvoice true, from "FROM_INVOICE_RELATION" and hasActionInfo true
        // gives add-bill shown but quick-relate hidden.
        val showQuickRelate = needReturnInvoice &&
            !(from == "FROM_INVOICE_RELATION" && hasActionInfo)

        return ConsumerBillUiState(
            showAddBill = needReturnInvoice,
            showQuickRelate = showQuickRelate
        )
    }
}
