/*
 * Binds each invoice row by passing the item, the adapter's edit mode and its recent status to
 * InvoiceViewHolder.bindItem. The setters only change fields and do not notify, so callers must
 * refresh the list before new values show.
 */
package com.rensarix.fino.invoice.ui.index

import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.ui.input.data.InvoiceRecentStatusEnum

class InvoiceAdapter : BaseQuickAdapter<InvoiceBean, InvoiceViewHolder>(R.layout.item_invoice_list) {

    private var showCheck = false
    private var editMode = true
    private var recentStatus: String? = InvoiceRecentStatusEnum.NORMAL.name

    init {
        addChildClickViewIds(R.id.ly_select, R.id.tv_add_bill)
    }

    override fun convert(helper: InvoiceViewHolder, item: InvoiceBean) {
        helper.bindItem(item, editMode, recentStatus)
    }

    fun setShowCheck(isShow: Boolean) {
        showCheck = isShow
    }

    fun setEditMode(isEdit: Boolean) {
        editMode = isEdit
    }

    fun setRecentStatus(recentStatus: String?) {
        // A null status falls back to NORMAL, so bindItem never gets null from this adapter.
        this.recentStatus = recentStatus ?: InvoiceRecentStatusEnum.NORMAL.name
    }
}
