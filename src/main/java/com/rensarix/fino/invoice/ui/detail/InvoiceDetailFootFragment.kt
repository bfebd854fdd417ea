/*
 * Shows the lower part of an invoice detail: company name, status, tags, attachments, and sections
 * of linked consumer bills, purchase orders and bills. newInstance packs the invoice, the entry
 * type and a click flag into arguments. initViews reads them, fills the static views and observes
 * viewModel.relatedData, and onResume calls loadRelatedData, so the sections are fetched again on
 * each resume. Each successful result clears lyContent and adds one section per non-empty list, in
 * the order consumer, purchase order, bill. Editing tags opens InvoiceLabelDialog, and its
 * callback posts InvoiceIndexEvent.
 */
package com.rensarix.fino.invoice.ui.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.FragmentInvoiceDetailFootBinding
import com.rensarix.fino.invoice.databinding.ItemInvoiceRecyclerviewBinding
import com.rensarix.fino.invoice.dialog.InvoiceLabelDialog
import com.rensarix.fino.invoice.model.InvoiceAttachmentInfo
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceRelatedDataInfo
import com.rensarix.fino.invoice.model.InvoiceRelatedDataType
import com.rensarix.fino.invoice.ui.index.InvoiceIndexEvent
import org.greenrobot.eventbus.EventBus

class InvoiceDetailFootFragment :
    MvBaseFragment<FragmentInvoiceDetailFootBinding, InvoiceDetailViewModel>() {

    companion object {
        private const val INVOICE_INFO_KEY = "invoice_info"
        private const val IS_CLICK_ITEM_KEY = "is_click_item"

        fun newInstance(
            invoiceInfo: InvoiceBean?,
            type: String?,
            isClickItem: Boolean = true
        ): InvoiceDetailFootFragment {
            return InvoiceDetailFootFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(INVOICE_INFO_KEY, invoiceInfo)
                    // The entry type key is a literal, not a constant, so this string and the one
                    // read in initViews must stay identical.
                    putString("ENTER_TYPE", type)
                    putBoolean(IS_CLICK_ITEM_KEY, isClickItem)
                }
            }
        }
    }

    private var invoice: InvoiceBean? = null
    private var enterType: String? = null

    /**
     * Evaluated on first access and then cached. getBoolean falls back to true when the key is
     * absent, and the value is null only when arguments is null.
     */
    private val clickItemLazy = lazy {
        arguments?.getBoolean(IS_CLICK_ITEM_KEY, true)
    }

    override fun initViews() {
        // The cast is to a non-null type, so a missing or null invoice argument throws here. Code
        // below may therefore rely on invoice being set.
        invoice = arguments?.getSerializable(INVOICE_INFO_KEY) as InvoiceBean
        enterType = arguments?.getString("ENTER_TYPE")

        invoice?.let { invoice ->
            if (!invoice.userOrgName.isNullOrEmpty()) {
                mBinding.tvCompanyName.visibility = View.VISIBLE
                mBinding.tvCompanyTitle.visibility = View.VISIBLE
                mBinding.tvCompanyName.text = invoice.userOrgName
            }

            mBinding.tvBillState.text = invoice.recentStatusText


            val tagLayout = mBinding.viewTag
            // Clearing first keeps repeated runs from adding the same tags twice.
            tagLayout.removeAllViews()
            tagLayout.setRemoveView(false)

            // Any exception while building tag views is printed and swallowed, which can leave the
            // tag area empty or partly filled.
            try {
                invoice.tagList?.takeIf { it.isNotEmpty() }?.let { tagList ->
                    tagLayout.setTagView(tagList.map { it.name }.toMutableList())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Attachments are read-only when opened from a bill, or when the invoice is locked or shared
            if ("ENTER_TYPE_BILL" == enterType || invoice.isInvoiceLock || "NONE" != invoice.shareStatus || "ENTER_CONSUMER_BILL" == enterType) {
                // The picker is only ever disabled here, never re-enabled.
                mBinding.fileImagePickerView.setDisabled(true)
            }

            mBinding.fileImagePickerView.setInvoiceId(invoice.id)
            mBinding.fileImagePickerView.setListImage(toImageUploadInfos(invoice.attachmentList))

            mBinding.tvMoreTag.setOnThrottledClickListener {
                onTagMoreClick(it)
            }

            mBinding.lyTag.setOnThrottledClickListener {
                onTagLayoutClick(it)
            }

            // Voucher invoices hide the attachment title and picker after the picker has already
            // been filled.
            if (invoice.isVoucherFlag) {
                mBinding.tvFileTitle.visibility = View.GONE
                mBinding.fileImagePickerView.visibility = View.GONE
            }
        }

        // The observer is bound to this fragment. onError is empty, so a failed load leaves the
        // previously shown sections untouched.
        viewModel.relatedData.observe(this, object : IStateObserver<InvoiceRelatedDataInfo> {
            override fun onSuccess(data: InvoiceRelatedDataInfo?, jsonStr: String?, msg: String?) {
                data ?: return

                // Without this clear, every reload triggered from onResume would stack duplicate
                // sections.
                mBinding.lyContent.removeAllViews()

                data.listConsumer?.takeIf { it.isNotEmpty() }?.let {
                    mBinding.lyContent.addView(buildSectionView(InvoiceRelatedDataType.CONSUMER, data))
                }

                data.listPurchaseOrder?.takeIf { it.isNotEmpty() }?.let {
                    mBinding.lyContent.addView(buildSectionView(InvoiceRelatedDataType.PURCHASE_ORDER, data))
                }

                data.listBill?.takeIf { it.isNotEmpty() }?.let {
                    mBinding.lyContent.addView(buildSectionView(InvoiceRelatedDataType.BILL, data))
                }
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
            }
        })
    }

    private fun buildSectionView(type: InvoiceRelatedDataType, data: InvoiceRelatedDataInfo): View {
        val itemBinding = ItemInvoiceRecyclerviewBinding.inflate(layoutInflater)
        itemBinding.tvTitle.text = type.title
        itemBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)

        // The else branch keeps this default consumer icon.
        var drawableRes = R.mipmap.icon_invoice_consumber

        when (type) {
            InvoiceRelatedDataType.CONSUMER -> {
                val adapter = InvoiceConsumerAdapter()
                adapter.setList(data.listConsumer)
                // All three section adapters get the same flag, so one argument controls
                // navigation from every related row.
                adapter.setClickItem(isClickItem())
                itemBinding.recyclerView.adapter = adapter
                drawableRes = R.mipmap.icon_invoice_consumber
            }

            InvoiceRelatedDataType.PURCHASE_ORDER -> {
                val adapter = InvoicePurchaseOrderAdapter()
                adapter.setList(data.listPurchaseOrder)
                adapter.setClickItem(isClickItem())
                itemBinding.recyclerView.adapter = adapter
                drawableRes = R.mipmap.icon_invoice_purchase
            }

            InvoiceRelatedDataType.BILL -> {
                val adapter = InvoiceBillAdapter()
                adapter.setList(data.listBill)
                adapter.setClickItem(isClickItem())
                itemBinding.recyclerView.adapter = adapter
                drawableRes = R.mipmap.icon_invoice_flow
            }

            else -> Unit
        }

        ViewUtil.setLeftDrawable(mContext, itemBinding.tvTitle, drawableRes)
        return itemBinding.root
    }

    private fun onTagMoreClick(view: View) {
        showLabelDialog()
    }

    private fun onTagLayoutClick(view: View) {
        showLabelDialog()
    }

    /**
     * Can be null only when arguments is null. The adapters treat null as no navigation.
     */
    private fun isClickItem(): Boolean? {
        return clickItemLazy.value
    }

    /**
     * Each attachment becomes an entry in state UploadTask.STATE_COM, with its url used as both
     * url and srcPath and its id as attachmentId. An empty input gives an empty list.
     */
    private fun toImageUploadInfos(dataList: List<InvoiceAttachmentInfo>): List<ImageUploadInfo> {
        val list = ArrayList<ImageUploadInfo>()
        if (dataList.isEmpty()) {
            return list
        }

        for (info in dataList) {
            val item = ImageUploadInfo()
            item.url = info.url
            item.srcPath = info.url
            item.attachmentId = info.id
            item.state = UploadTask.STATE_COM
            list.add(item)
        }
        return list
    }

    /**
     * Opens the tag editor in MODE_REPLACE with the invoice's current tags preselected.
     */
    private fun showLabelDialog() {
        val labelDialog = InvoiceLabelDialog()
        labelDialog.setInvoiceId(invoice?.id)
        labelDialog.setMode(InvoiceLabelDialog.MODE_REPLACE)
        labelDialog.setInitialSelected(invoice?.tagList)
        labelDialog.show(childFragmentManager, "InvoiceLabelDialog")
        // Whatever values which and data carry, the callback only posts a refresh event. This
        // fragment's own invoice and tag views are not updated here.
        labelDialog.setOnDialogClickListener { which, data -> postIndexRefresh(which, data) }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun postIndexRefresh(which: Int, data: Any?) {
        EventBus.getDefault().post(InvoiceIndexEvent())
    }

    fun loadRelatedData() {
        // The !! requires initViews to have set invoice first; otherwise this throws.
        viewModel.getInvoiceRelatedData(invoice?.id!!)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the related sections when the user returns, for
        // example after opening a detail screen from one of the rows.
        loadRelatedData()
    }
}
