/*
 * Inflates a footer whose tvMore click opens InvoiceListActivity with the all-invoice entry type,
 * and callers add getRoot() to their own parent.
 */
package com.rensarix.fino.invoice.ui.manage

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rensarix.fino.invoice.databinding.ViewFooterMoreBinding
import com.rensarix.fino.invoice.ui.index.InvoiceListActivity

class FooterMoreView(private val context: Context) {

    val mBinding by lazy {
        // With a null parent and attach false, the root gets its layout params from whichever
        // container adds it.
        ViewFooterMoreBinding.inflate(LayoutInflater.from(context), null, false)
    }

    init {
        // Touching mBinding here forces inflation during construction.
        initListeners()
    }

    private fun initListeners() {
        mBinding.tvMore.setOnClickListener {
            openInvoiceList()
        }
    }

    private fun openInvoiceList() {
        InvoiceListActivity.toActivity(context, "ENTER_TYPE_ALL_INVOICE")
    }

    fun getRoot(): ConstraintLayout = mBinding.root
}
