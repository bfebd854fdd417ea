/*
 * Renders the footer row of an invoice detail list: the invoice picture, tag chips, verification
 * status, attachment picker and several click handlers. It reads the current invoice and entry
 * label from `helper`. It also launches API calls on a `MainScope`-backed coroutine context.
 * `renderItem` rebuilds the whole footer each time a holder is bound, and `createViewHolder`
 * inflates the view binding that `renderItem` fills. The two private network methods report their
 * results only through the callbacks passed to them.
 */
package com.rensarix.fino.invoice.ui.input.delegate

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.auto.service.AutoService
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo
import com.rensarix.fino.base.image_support.imghandle.uploader.UploadTask
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.invoice.databinding.DelegateDetailFootBinding
import com.rensarix.fino.invoice.dialog.InvoiceLabelDialog
import com.rensarix.fino.invoice.listener.OnItemClickListener
import com.rensarix.fino.invoice.model.InvoiceAttachmentInfo
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import com.rensarix.fino.invoice.ui.index.InvoiceIndexEvent
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo
import com.rensarix.fino.invoice.util.InjectInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import org.greenrobot.eventbus.EventBus

@AutoService(InjectInterface::class)
class DetailFootDelegete() : BaseItemDelegate<InvoiceItemInfo, DetailFootDelegete.ViewHolder>(), CoroutineScope {
    private var itemClickListener: OnItemClickListener<Any>? = null
    /**
     * `MainScope` runs on `Dispatchers.Main` with a `SupervisorJob`, and `coroutineContext`
     * returns its context, so every `launch` here starts on the main thread.
     */
    private val scope = MainScope()

    /**
     * Shows a loading dialog, then asks the server to unlink `payOrderId` from the current
     * invoice. Both the error and success callbacks dismiss the dialog, and `method` runs only on
     * success.
     */
    private fun deleteRelateOrder(context: Context, payOrderId: String, method: () -> Unit) {
        ActionLoadingDialogUtil.showLoading(context)
        launch {
            requestWithCallbacks(
                {
                    val param = mutableMapOf<String, String>()
                    param["invoice_id"] = helper.invoice.id
                    param["pay_order_id"] = payOrderId
                    createService(InvoiceApiService::class.java).unrelateInvoicePayOrder(param)
                },
                { err ->
                    ActionLoadingDialogUtil.dismissLoading()
                    ToastUtils.showLong(err.msg)
                },
                {
                    ActionLoadingDialogUtil.dismissLoading()
                    method()
                }
            )
        }
    }

    /**
     * Loads the pay orders linked to the current invoice. Errors are ignored, and `method` runs
     * only when both the response and its `items` are non-null.
     */
    private fun getInvoiceRelateOrderList(method: (List<ConsumerBillInfo>) -> Unit) {
        launch {
            requestWithCallbacks(
                {
                    createService(InvoiceApiService::class.java).getInvoiceRelatePayOrderList(helper.invoice.id)
                },
                {
                },
                { res ->
                    res?.items?.let { method(it) }
                }
            )
        }

    }

    private fun showLabelDialog(context: Context) {
        val dialog = InvoiceLabelDialog()
        dialog.setInvoiceId(helper.invoice.id)
        dialog.setMode(InvoiceLabelDialog.MODE_REPLACE)
        dialog.setInitialSelected(helper.invoice?.tagList)
        // The view's context must be an `AppCompatActivity`, or this cast throws
        // `ClassCastException`.
        dialog.showSafely(((context) as AppCompatActivity).supportFragmentManager)
        // Runs once the labels are saved (InvoiceLabelDialog calls back only on success) and posts
        // InvoiceIndexEvent.
        dialog.setOnDialogClickListener { _, _ ->
            EventBus.getDefault().post(InvoiceIndexEvent())
        }
    }

    override fun isForViewType(item: InvoiceItemInfo, position: Int): Boolean {
        // A row is the footer when the type looked up from the item's type name equals
        // `footerType`.
        return footerType == typeOf(item.getItemTypes().name)
    }

    override fun renderItem(holder: ViewHolder, position: Int, item: InvoiceItemInfo) {
        // Nothing is bound while `helper.invoice` is null.
        helper.invoice?.let { invoice ->

            /// 发票图片
            if (!invoice.invoicePic.isNullOrBlank()) {
                // The invoice picture appears as a read-only, one-image grid with four columns.
                holder.mBinding.imagePickerView.setViewOnly(true)
                val list = createPicUploadList(invoice.invoicePic)
                holder.mBinding.imagePickerView.setListImage(list)
                holder.mBinding.imagePickerView.setGridCount(4)
            }
            ///发票标签
            val tagLayout = holder.mBinding.viewTag
            // Holders are recycled, so tags from a previous bind are cleared before new ones are
            // added.
            tagLayout.removeAllViews()
            tagLayout.setRemoveView(false)
            // Any exception while mapping or setting tags is printed and swallowed, which leaves
            // the tag area empty.
            try {
                if (!invoice.tagList.isNullOrEmpty()) {
                    val tags = invoice.tagList!!.map { 
                        it.name
                    }
                    tagLayout.setTagView(tags.toMutableList())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!invoice.unionFullStatusText.isNullOrEmpty()) {
                // The status text is parsed as HTML, so markup in it is rendered rather than shown
                // literally.
                holder.mBinding.tvVerifyStatus.text = Html.fromHtml(invoice.unionFullStatusText)
            }
            if (!invoice.unionFullStatusColor.isNullOrEmpty()) {
                // `Color.parseColor` accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // `IllegalArgumentException` on any other format.
                holder.mBinding.tvVerifyStatus.setTextColor(Color.parseColor(invoice.unionFullStatusColor))
            }

            /// 附件：账单入口、已锁定或已共享时禁用编辑
            val fileImagePickerView = holder.mBinding.fileImagePickerView
            // Attachments become read-only when any one condition holds. For example, an unlocked
            // invoice with `shareStatus` "SHARED" still disables the picker and hides the add
            // button.
            if (
                helper.label == "ENTER_TYPE_BILL"|| 
                invoice.isInvoiceLock()||
                invoice.shareStatus != "NONE" || 
                helper.label == "ENTER_CONSUMER_BILL"
            ) {
                fileImagePickerView.setDisabled(true)
                holder.mBinding.tvConsumerAdd.visibility = View.GONE
            }
            // The invoice id is passed to the picker before its list is set.
            fileImagePickerView.setInvoiceId(invoice.id)
            fileImagePickerView.setListImage(invoice.attachmentList.toAttachmentImages())
            // A 21dp right padding is applied only when the expand layout is supported; otherwise
            // it is reset to 0.
            holder.mBinding.lyContent.setPadding(
                0, 0,
                if (supportsExpandLayout()) dpToPx(holder.itemView, 21f) else 0, 0
            )
            // The item is marked expanded on every bind, whatever its previous state.
            item.setExpand(true)
            holder.mBinding.tvMoreTag.setOnClickListener { v -> v.context.let { showLabelDialog(it) } }
            holder.mBinding.lyTag.setOnClickListener { v -> v.context.let { showLabelDialog(it) } }
            holder.mBinding.lyFeeType.setOnClickListener { ToastUtils.showShort("选择费用类型") }
            // Throttled clicks forward the view, item and position to the registered listener, and
            // do nothing if no listener is set.
            holder.mBinding.tvExpand.setOnThrottledClickListener { view -> itemClickListener?.onItemClick(view, item, position) }
            // Voucher invoices hide the tag and attachment sections entirely. Nothing here makes
            // them visible again for later binds.
            if (invoice.isVoucherFlag()) {
                holder.mBinding.tvLabelTitle.setVisibility(View.GONE)
                holder.mBinding.lyTag.setVisibility(View.GONE)
                holder.mBinding.tvMoreTag.setVisibility(View.GONE)
                holder.mBinding.tvFileTitle.setVisibility(View.GONE)
                holder.mBinding.fileImagePickerView.setVisibility(View.GONE)
                holder.mBinding.lyLineSpace.setVisibility(View.GONE)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = DelegateDetailFootBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding.root, binding)
    }

    class ViewHolder(itemView: View, var mBinding: DelegateDetailFootBinding) : RecyclerView.ViewHolder(itemView)

    /**
     * Maps server attachments to finished upload entries, using the URL as both `url` and
     * `srcPath` and carrying the attachment id. An empty list returns an empty list.
     */
    private fun List<InvoiceAttachmentInfo>.toAttachmentImages(): MutableList<ImageUploadInfo> {
        val lstPathStr: MutableList<ImageUploadInfo> = ArrayList()
        if (ListUtils.isEmpty(this)) return lstPathStr;

        this.forEach { attach ->
            lstPathStr.add(ImageUploadInfo().apply {
                url = attach.url
                srcPath = attach.url
                attachmentId = attach.id
                state = UploadTask.STATE_COM
            })
        }
        return lstPathStr
    }

    /**
     * Wraps the single invoice picture URL in a one-element list marked complete, with no
     * attachment id.
     */
    private fun createPicUploadList(picUrl: String): MutableList<ImageUploadInfo> {
        val lstTemp: MutableList<ImageUploadInfo> = ArrayList()
        val uploadInfo = ImageUploadInfo().apply {
            url = picUrl
            srcPath = picUrl
            state = UploadTask.STATE_COM
        }
        lstTemp.add(uploadInfo)
        return lstTemp
    }

    /**
     * Stores the listener used by the expand button's click handler.
     */
    fun setItemClickListener(listener: OnItemClickListener<Any>) {
        itemClickListener = listener
    }

    /**
     * Makes this delegate itself a `CoroutineScope` backed by `scope`, so the bare `launch` calls
     * above use the main-thread context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
