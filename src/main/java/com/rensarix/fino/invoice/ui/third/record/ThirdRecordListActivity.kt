/*
 * Shows a paged, pull-to-refresh list of third-party invoice import records, filtered by an
 * optional source string passed in the launching Intent. initView wires the refresh, load-more and
 * retry callbacks and the view-model observer. loadData asks the view model for page mPageNum, and
 * onSuccess appends the returned items to mListData, advances mPageNum and hands the list to
 * RecordAdapter. The adapter renders each record's summary and status style; for sources other
 * than EMAIL, ALIPAY and WECHAT it also renders an inline invoice list that expands from one
 * invoice to all of them.
 */
package com.rensarix.fino.invoice.ui.third.record

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.utils.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.databinding.CommonRecyclerviewRefreshBinding
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.invoice.constant.Constant
import com.rensarix.fino.invoice.databinding.ItemThirdRecordInvoiceBinding
import com.rensarix.fino.invoice.func.FuncForwardMail
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.ThirdInvoiceRecordBean
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity
import com.rensarix.fino.invoice.ui.mail.detail.MailDetailActivity
import com.rensarix.fino.invoice.ui.third.record.viewmodel.ThirdRecordViewModel
import com.rensarix.fino.invoice.R

import kotlin.jvm.JvmStatic

/**
 * 收票记录
 */
class ThirdRecordListActivity :
    MvBaseActivity<CommonRecyclerviewRefreshBinding, ThirdRecordViewModel>(){
    /**
     * Created lazily on first access, which happens in initView before any data arrives.
     */
    private val mAdapter by lazy {
        RecordAdapter()
    }
    /**
     * Rows accumulated across pages and handed to the adapter through setList; cleared only when a
     * page-1 request succeeds.
     */
    private val mListData: MutableList<ThirdInvoiceRecordBean> = mutableListOf()
    /**
     * Next page to request. Refresh and retry reset it to 1, and it is incremented only when a
     * page returns items: after pages 1 and 2 load it is 3, so load-more requests page 3.
     */
    private var mPageNum = 1
    /**
     * Source filter read from the Intent; it may be null and is passed unchanged to every request.
     */
    private var mSourceStr:String?=null
    companion object {
        /**
         * Extra key shared by startActivity, which writes it, and initView, which reads it.
         */
        private const val PARAM_SOURCE = "source"
        @JvmStatic
        fun toActivity(context: Context, sourceStr: String?) {

            startActivity(context, sourceStr)
        }
        @JvmStatic
        fun startActivity(context: Context, sourceStr: String?) {
            val start = Intent(context, ThirdRecordListActivity::class.java)
            start.putExtra(PARAM_SOURCE, sourceStr)
            context.startActivity(start)
        }
    }

    override fun initView() {
        setToolbarTitle("收票记录")
        // Read before the first loadData call so that the first request already carries the
        // filter.
        mSourceStr = intent.getStringExtra(PARAM_SOURCE)
        TextUtils.isEmpty(mSourceStr)
        mBinding!!.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding!!.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(EmptyViewUtils().emptyView)
        // Refresh resets the page to 1 so that onSuccess clears the old rows before adding the new
        // ones.
        mBinding!!. viewRefresh.setOnRefreshListener{
            mPageNum =1
            loadData()
        }
        // Load-more keeps mPageNum, which already points at the page after the last one loaded.
        mBinding!!. viewRefresh.setOnLoadMoreListener {
            loadData()
        }

        // Full-page loading is shown before the first request and dismissed in both observer
        // callbacks.
        basePageHelper.showLoading()
        loadData()
        // Taps within 1000 ms of a previous tap are ignored; records from other sources do not
        // navigate anywhere.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (DoubleClickUtils.isRapidClick(1000)) return@setOnItemClickListener
            val invoiceRecord = adapter.getItem(position) as ThirdInvoiceRecordBean
            if ("EMAIL" == invoiceRecord.source) {
                MailDetailActivity.toActivity(mContext, invoiceRecord.mailMessageId)
            } else if ("ALIPAY" == invoiceRecord.source || "WECHAT" == invoiceRecord.source
            ) {
                ThirdRecordDetailActivity.toActivity(mContext, invoiceRecord.id)
            }
        }
        mViewModel.pages.observeState(this, object :
            IStateObserver<CommonPageData<ThirdInvoiceRecordBean>> {
            // Stops both the refresh and the load-more indicators, since either one may have
            // started the request. mPageNum is left unchanged, so a later load-more asks for the
            // same page again.
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                mBinding!! . viewRefresh.finishRefresh()
                mBinding!!. viewRefresh.finishLoadMore()
                getBasePageHelper().showError(msg)
            }

            override fun onSuccess(data: CommonPageData<ThirdInvoiceRecordBean>?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                // A page-1 result replaces the list instead of extending it.
                if (mPageNum == 1) {
                    mListData.clear()
                }
                // Null or empty items do not advance the page, so the next load-more re-requests
                // the same page.
                if (data?.items?.isNullOrEmpty() == false) {
                    mListData.addAll(data.items!!)
                    mPageNum++
                }
                // Called even when nothing was added, so an empty first page leaves the adapter
                // showing its empty view.
                mAdapter.setList(mListData)
                mBinding!! . viewRefresh.finishRefresh()
                mBinding!!. viewRefresh.finishLoadMore()
                // No-more-data is set only when the page info reports isLast; a null page leaves
                // load-more enabled.
                if (data?.page != null) {
                    if (data.page!!.isLast) {
                        mBinding!! . viewRefresh.finishLoadMoreWithNoMoreData()
                    }
                }
            }

        })
        // Retrying from the error page restarts from page 1 with the loading view shown.
        getBasePageHelper().setOnRetryListener{
            getBasePageHelper().showLoading()
            mPageNum = 1
            loadData()
        }
    }

    /**
     * Results come back through the pages observer registered in initView.
     */
    override fun loadData() {
         mViewModel.getThirdImportList(mPageNum,mSourceStr)
    }

    /**
     * Inner class so that it can use the activity's mContext and showToast.
     */
    private inner class RecordAdapter :
        BaseQuickAdapter<ThirdInvoiceRecordBean, BaseViewHolder>(R.layout.item_third_record) {

        /**
         * Rebuilds the container from scratch, because holders are recycled and expanding binds
         * again. Collapsed it shows only list[0], so the list must be non-empty; for example, 3
         * invoices give 1 row collapsed and 3 rows expanded.
         */
        fun bindInvoices(
            holder: BaseViewHolder,
            list: List<InvoiceBean>,
            lyInvoiceContent:LinearLayout,
            isMore: Boolean = false,
        ) {
            // With several invoices the create time is hidden while collapsed and shown once
            // expanded; convert makes it visible just before this call.
            if (list.size > 1) holder.setGone(R.id.tv_create_time, !isMore)
            lyInvoiceContent.removeAllViews()
            val tempList = mutableListOf<InvoiceBean>()
            if (!isMore) {
                tempList.add(list[0])
            } else {
                tempList.addAll(list)
            }
            tempList.forEach { bean ->
                val binding = ItemThirdRecordInvoiceBinding.inflate(LayoutInflater.from(context))
                // A dash is the default when billingDate is missing; otherwise billingDate is
                // parsed as epoch milliseconds with toLong.
                binding.tvTime.text = "-"
                if (!bean.billingDate.isNullOrEmpty()) {
                    binding.tvTime.text = TimeUtils.millis2String(
                        bean.billingDate!!.toLong(),
                        "yyyy-MM-dd"
                    )
                }
                binding.tvTimeTitle.text= "开票日期"
                // For the fixed type, both the title and the value are overwritten to show the
                // invoice code instead of the billing date.
                if(bean.type== Constant.fixedType){
                    binding.tvTimeTitle.text= "发票代码"
                    binding.tvTime.text= if(bean.code.isNullOrEmpty())"-" else bean.code
                }
                binding.tvName.text = bean.subject
                binding.tvAmount.text = "¥${bean.amountTax}"
                binding.tvInvoiceType.text = bean.typeText
                binding.tvInvoiceNumber.text = if(bean.number.isNullOrEmpty())"-" else bean.number
                binding.root.setOnClickListener {
                    // An invoice with a non-empty deleteAt shows a toast instead of opening its
                    // detail.
                    if (!bean.deleteAt.isNullOrEmpty()) {
                        this@ThirdRecordListActivity.showToast(
                            "找不到发票相关信息，已转移或被删除"
                        )
                        return@setOnClickListener
                    }
                    InvoiceDetailActivity.toActivity(mContext, bean.id)
                }
                lyInvoiceContent.addView(binding.root)
            }
        }


        /**
         * Builds desc from the counts. With success 2 and failed 1 it is the success text, a comma
         * and then the failed text; with success 0 and failed 1 it is the failed2 text alone; with
         * both at 0 it stays empty. It is later passed through Html.fromHtml.
         */
        override fun convert(holder: BaseViewHolder, item: ThirdInvoiceRecordBean) {
            var desc = ""
            if (item.successCount > 0) {
                desc = getString(
                    R.string.invoice_third_success,
                    item.successCount
                )
                if (item.failedCount > 0) {
                    desc = desc + ","
                }
                desc = desc + ""
            }


            if (item.failedCount > 0) {
                desc = if (TextUtils.isEmpty(desc)) {
                    getString(R.string.invoice_third_failed2, item.failedCount)
                } else {
                    desc + getString(R.string.invoice_third_failed, item.failedCount)
                }
            }

            ImageLoader.displayImage(
                item.sourceIcon,
                holder.getView<View>(R.id.img_icon) as SimpleDraweeView
            )

            // The success style is reset on every bind because views are recycled;
            // importStatusColor 2 switches to the error background and a fixed hex text color.
            val tvStatus = holder.getView<TextView>(R.id.tv_status)
            tvStatus.setTextColor(mContext.resources.getColor(R.color.color_success))
            tvStatus.setBackgroundResource(R.drawable.bg_mail_import_success)
            if(item.importStatusColor==2){
                tvStatus.setTextColor(Color.parseColor("#A93333"))
                tvStatus.setBackgroundResource(R.drawable.bg_mail_import_error)
            }
            ImageLoader.displayImage(
                item.sourceIcon,
                holder.getView<View>(R.id.img_icon) as SimpleDraweeView
            )

            // EMAIL, ALIPAY and WECHAT records use the third-import content block; all other
            // sources use the inline invoice list.
            var isNewImport = false
            if (item.source == "EMAIL" || item.source == "ALIPAY" || item.source == "WECHAT") {
                isNewImport = true
            }
            // createAt is parsed with toLong as epoch milliseconds.
            holder.setText(R.id.tv_status, item.importStatusText)
                .setGone(R.id.tv_status, TextUtils.isEmpty(item.importStatusText))
                .setText(R.id.tv_title, item.sourceText)
                .setText(R.id.tv_account, item.senderEmail)
                .setGone(R.id.tv_account, TextUtils.isEmpty(item.senderEmail))
                .setText(R.id.tv_desc, Html.fromHtml(desc))
                .setText(
                    R.id.tv_create_time,
                    TimeUtils.millis2String(item.createAt.toLong(), "yyyy-MM-dd HH:mm")
                )
                .setGone(
                    R.id.ly_invoice_content,
                    isNewImport || item.invoiceList.isNullOrEmpty()
                )
                .setGone(
                    R.id.ly_more_invoice,
                    isNewImport || item.invoiceList.isNullOrEmpty()
                )


            // The forward-mail action is shown only for EMAIL records. The create time is made
            // visible here, and bindInvoices may hide it again right after.
            holder.setGone(
                R.id.ly_third_import_content,
                !isNewImport
            )
                .setGone(
                    R.id.tv_forward_mail,
                    item.source != "EMAIL"
                )
                .setGone(R.id.tv_create_time, false)
            // The more row is hidden for a single invoice or an already expanded record.
            // isExpanded lives on the bean, so an expansion survives rebinding.
            if (!isNewImport && !item.invoiceList.isNullOrEmpty()) {
                holder.setGone(
                    R.id.ly_more_invoice,
                    isNewImport || (item.invoiceList.size == 1) || (item.isExpanded)
                )
                val lyInvoiceContent = holder.getView<LinearLayout>(R.id.ly_invoice_content)
                bindInvoices(holder, item.invoiceList, lyInvoiceContent, isMore = item.isExpanded)

                val tvMoreInvoice = holder.getView<TextView>(R.id.tv_more_invoice)
                // The listener is set again on each bind, so it captures the current item and
                // holder.
                tvMoreInvoice.setOnClickListener {
                    expandInvoices(item, holder, this@RecordAdapter,
                        lyInvoiceContent, it)
                }
            }

            holder.getView<TextView>(R.id.tv_forward_mail).setOnClickListener {
                forwardMail(this@ThirdRecordListActivity, item, it)
            }
        }

        private fun expandInvoices(
            item: ThirdInvoiceRecordBean,
            holder: BaseViewHolder,
            adapter: RecordAdapter,
            lyInvoiceContent: LinearLayout,
            view: View,
        ) {
            // The item is marked expanded first so that later rebinds keep showing the full list.
            item.isExpanded = true
            holder.setGone(R.id.ly_more_invoice, true)
            adapter.bindInvoices(holder, item.invoiceList, lyInvoiceContent, isMore = true)
        }


        /**
         * 转发邮件
         */
        private fun forwardMail(
            activity: ThirdRecordListActivity,
            item: ThirdInvoiceRecordBean,
            view: View,
        ) {
            // Opens the forward-mail flow for the record's mail message id.
            FuncForwardMail.show(activity.mContext, item.mailMessageId)
        }

    }
}
