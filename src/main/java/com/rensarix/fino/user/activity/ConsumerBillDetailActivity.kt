/*
 * Shows the detail page of one consumer bill, either a payment (type 1) or a refund (type 2), in
 * personal or finance mode depending on the bill's mode field. initView reads the bill and its
 * type from the launching Intent, sets up the invoice and related-bill lists and observes four
 * view-model results. loadData picks a detail endpoint; a successful detail then requests the
 * invoice and related-bill lists, stores the server bill in mCurrentInfo and rebuilds every
 * key/value row in updateData. EventBus events reload either the detail or the related bills, and
 * the static launch closes open detail pages of the same type before starting a new one.
 */
package com.rensarix.fino.user.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.utils.ClipboardUtils
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.BaseApplication
import com.rensarix.fino.base.dialog.BaseDialogOnClickListener
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.func.FuncTripOrderH5
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import kotlinx.coroutines.launch
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.ConsumeRelateInvoiceEvent
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.model.ConsumerType
import com.rensarix.fino.base.module_communicate.model.JSParamActionReq
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.provider.InvoiceProviderUtils
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.adapter.OrderInvoiceAdapter
import com.rensarix.fino.user.adapter.OrderRelationBillAdapter
import com.rensarix.fino.user.databinding.ActivityConsumerBillDetailBinding
import com.rensarix.fino.user.databinding.ViewOrderDetailContentItemBinding
import com.rensarix.fino.user.dialog.ConsumeRelateDialog
import com.rensarix.fino.user.entity.CommonDataInfo
import com.rensarix.fino.user.entity.OrderInvoiceInfo
import com.rensarix.fino.user.helper.ConsumerBillDetailUiHelper
import com.rensarix.fino.user.server_api.UserApiServer
import com.rensarix.fino.user.utils.BusinessServiceFeeHelper
import com.rensarix.fino.user.viewmodel.ConsumerBillDetailViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also acts as a coroutine scope on the main dispatcher through MainScope. The scope is cancelled
 * in onDestroy, which stops refund-list requests started by getConsumeRefundList.
 */
class ConsumerBillDetailActivity: MvBaseActivity<ActivityConsumerBillDetailBinding, ConsumerBillDetailViewModel>(),
    CoroutineScope by MainScope() {

    override fun initView() {
        addEventBus()
        setToolbarTitle("账单详情")
        // The default 0 matches neither TYPE_CONSUMER_BILL (1) nor TYPE_CONSUMER_BILL_REFUND (2).
        // A missing extra therefore makes loadData use a non-refund endpoint, and updateData's
        // type switch matches no branch.
        mConsumerBillType = intent.getIntExtra(PARAM_CONSUMER_BILL_TYPE, 0)
        // Must be read before the adapter setup below, because isFinanceMode is derived from this
        // object's mode.
        mTempConsumerBillInfo = intent.getSerializableExtra(PARAM_CONSUMER_BILL_INFO) as ConsumerBillInfo
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mInvoiceAdapter
        // Finance mode shows invoices read-only: delete controls are off, and the child-click
        // handler below also ignores clicks.
        mInvoiceAdapter.setShowDelete(!isFinanceMode)
        mInvoiceAdapter.setFinance(isFinanceMode)

        mBinding.billRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.billRecyclerView.adapter = mRelationBillAdapter
        basePageHelper.showLoading()
        loadData()
        // Only details that carry orderPayDetail are processed. The invoice list is fetched only
        // when the helper allows returning invoices; otherwise the invoice block is hidden. The
        // related-bill list is requested in every case.
        mViewModel.getConsumerBillDetail().observe(this, object : IStateObserver<CommonDataInfo<ConsumerBillInfo>> {
            override fun onError(errorNo: String?, jsonStr: String?, msg: String?) {
            }

            override fun onSuccess(data: CommonDataInfo<ConsumerBillInfo>?, jsonStr: String?, msg: String?) {
                data ?: return
                data.orderPayDetail?.let {
                    mInvoiceAdapter.setConsumeInfo(it)
                    if (ConsumerBillDetailUiHelper.canReturnInvoice(
                            ReturnInvoiceConfigUtils.isNeedReturnInvoice(),
                            mConsumerBillType,
                            mTempConsumerBillInfo?.pay_order_id
                        )) {
                        getOrderInvoiceList()
                    } else {
                        mBinding.lyInvoice.visibility = View.GONE
                    }
                    getRelationBillList()
                    // Set before updateData runs, because updateData reads mCurrentInfo's
                    // permission list to decide on the relate-more button.
                    mCurrentInfo = it
                    updateData(it)
                }
            }
        })
        mBinding.tvRelatedMore.setOnClickListener {
            // Does nothing until the first detail has loaded, or when the invoice-return config is
            // off.
            if (ReturnInvoiceConfigUtils.isNeedReturnInvoice() && mCurrentInfo != null) {
                val param = JSParamActionReq()
                param.from = "ENTER_CONSUMER_BILL"
                param.consumerBillInfo = mCurrentInfo
                InvoiceProviderUtils.openInvoiceList(mContext, param)
            }
        }

        mBinding.tvOldOrder.setOnClickListener {
            mCurrentInfo?.let {
                // From a payment page this loads its refund records into a dialog. From a refund
                // page it opens the original bill as a payment page instead.
                if (mConsumerBillType == TYPE_CONSUMER_BILL) {
                    getBasePageHelper().showLoadingDialog()
                    getConsumeRefundList()
                } else if (mConsumerBillType == TYPE_CONSUMER_BILL_REFUND) {
                    // Copies the mode from the launching bill, so the new page keeps the same
                    // personal or finance mode, since isFinanceMode reads it.
                    it.mode = mTempConsumerBillInfo?.mode
                    // launch first finishes any open type-1 detail page, so moving between a
                    // refund and its original bill does not stack duplicate payment pages.
                    launch(mContext, it, TYPE_CONSUMER_BILL)
                }
            }
        }

        mViewModel.getOrderInvoiceList().observe(this, object : IStateObserver<CommonDataInfo<OrderInvoiceInfo>> {
            override fun onError(errorNo: String?, jsonStr: String?, msg: String?) {
            }

            override fun onSuccess(data: CommonDataInfo<OrderInvoiceInfo>?, jsonStr: String?, msg: String?) {
                // The block is only ever made visible here, when the config is on and items exist.
                // An empty result leaves its current visibility unchanged, while the adapter list
                // is replaced, even with null.
                val isShowInvoice = ReturnInvoiceConfigUtils.isNeedReturnInvoice()
                if (isShowInvoice) {
                    if (!data?.items.isNullOrEmpty()) {
                        mBinding.lyInvoice.visibility = View.VISIBLE
                    }
                }
                mInvoiceAdapter.setList(data?.items)
            }
        })

        mViewModel.getRelationBillList().observe(this, object : IStateObserver<CommonPageData<BillBean>> {
            override fun onError(errorNo: String?, jsonStr: String?, msg: String?) {
            }

            override fun onSuccess(data: CommonPageData<BillBean>?, jsonStr: String?, msg: String?) {
                // One value drives both the title and the list, so they are shown or hidden
                // together.
                var visible = if (data?.items.isNullOrEmpty()) View.GONE else View.VISIBLE
                mBinding.tvBillTitle.visibility = visible
                mBinding.billRecyclerView.visibility = visible
                mRelationBillAdapter.setList(data?.items)
            }
        })

        // Child clicks on an invoice row start an unlink confirmation; in finance mode they are
        // ignored.
        mInvoiceAdapter.setOnItemChildClickListener { _, _, position ->
            if (!isFinanceMode) {
                val info = mInvoiceAdapter.getItem(position)
                mDelInvoiceDialog = DialogUtils.showConfirmDialog(
                    mContext, "温馨提示", "是否删除该关联的发票", "取消", null,
                    "确定", object : BaseDialogOnClickListener {
                        override fun onClick(dialog: Dialog?, params: Any?) {
                            // Remembered so the delete-result observer knows which row to remove.
                            // Only one pending deletion is tracked, so a second confirmation
                            // before the result arrives overwrites it.
                            mCurrentInvoice = info
                            getBasePageHelper().showLoadingDialog()
                            mViewModel.deleteConsumeInvoice(mCurrentInfo?.pay_order_id, mCurrentInfo?.order_id, info.invoice_id)
                        }
                    }, false
                )
            }
        }

        // On failure the message is shown and the loading dialog hidden, but the confirmation
        // dialog stays open. On success the row is removed and ConsumeRelateInvoiceEvent is
        // posted; this activity also subscribes to it, so it reloads its own detail.
        mViewModel.getDelInvoiceResult().observe(this, object : IStateObserver<Any> {
            override fun onError(errorNo: String?, jsonStr: String?, msg: String?) {
                showToast(msg)
                getBasePageHelper().dismissLoadingDialog()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                mDelInvoiceDialog?.dismiss()
                showToast("解除关联成功")
                mCurrentInvoice?.let {
                    mInvoiceAdapter.remove(it)
                    mInvoiceAdapter.notifyDataSetChanged()
                    EventBus.getDefault().post(ConsumeRelateInvoiceEvent())
                }
            }
        })

        mBinding.tvTehangDetail.setOnClickListener {
            mCurrentInfo?.let {
                // Opens the mall page for the bill's resource_id with page id "default".
                FuncGetMallParams.getUrlParam(mContext, null, resource_id = it.resource_id, page_id = "default")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillRefEvent(event: BillIndexEvent?) {
        getRelationBillList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelateInvoiceEvt(event: ConsumeRelateInvoiceEvent) {
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * Chooses one of four endpoints: finance or personal, each with a refund or a non-refund
     * variant. For example, mode "finance" with type 2 uses the enterprise refund detail. Nothing
     * is requested when the launching bill is null.
     */
    override fun loadData() {
        mTempConsumerBillInfo?.let { itTemp ->
            val url = if (isFinanceMode) {
                if (mConsumerBillType == TYPE_CONSUMER_BILL_REFUND) {
                    "/third-consume-order/api/v1/orderPay/enterprise/refund/detail"
                } else {
                    "/third-consume-order/api/v1/orderPay/enterprise/detail"
                }
            } else {
                if (mConsumerBillType == TYPE_CONSUMER_BILL_REFUND) {
                    "/third-consume-order/api/v1/orderPay/refund/detail"
                } else {
                    "/third-consume-order/api/v1/orderPay/detail"
                }
            }
            mViewModel.fetchConsumerBillDetail(url, itTemp.pay_order_id, itTemp.order_id, itTemp.service_id)
        }
    }

    private fun isShowInvoiceEdit(): Boolean {
        var isShowInvoice = false
        if (ReturnInvoiceConfigUtils.isNeedReturnInvoice()) {
            if (!mCurrentInfo?.permission_list.isNullOrEmpty()) {
                isShowInvoice = (mCurrentInfo?.permission_list?.contains(ConsumerType.RELATE_INVOICE.name) == true ||
                        mCurrentInfo?.permission_list?.contains(ConsumerType.VIEW_INVOICE.name) == true)
            }
        }
        return !isShowInvoice
    }

    /**
     * Adds the child only when both views are non-null, so callers can pass possibly absent rows.
     */
    private fun addView(contentView: ViewGroup?, childView: View?) {
        if (contentView != null && childView != null) {
            contentView.addView(childView)
        }
    }

    /**
     * Rebuilds the rows from scratch on every call. lyOrderContent holds the descriptive rows and
     * lyOrderBill the transaction rows, and the order of addView calls is the display order.
     */
    private fun updateData(data: ConsumerBillInfo) {
        mBinding?.apply {
            if (data.merchant_name.isNullOrBlank()) {
                tvName.visibility = View.GONE
                viewLine.visibility = View.GONE
            }
            tvName.text = data.merchant_name.toString()
            // Clearing both containers first keeps a reload (after an invoice event, for example)
            // from duplicating rows.
            lyOrderContent.removeAllViews()
            lyOrderBill.removeAllViews()
            if (!data.consume_title.isNullOrEmpty()) {
                addView(lyOrderContent, getItemView("商品说明", data.consume_title))
            }
            addView(lyOrderContent, getItemView("消费来源", data.order_source_desc))
            if (isFinanceMode) {
                if (!data.dept_name.isNullOrEmpty()) {
                    addView(lyOrderContent, getItemView("消费部门", data.dept_name))
                }
                if (!data.real_name.isNullOrEmpty()) {
                    addView(lyOrderContent, getItemView("消费人员", data.real_name))
                }
            }
            // order_source 3 skips the order-type and rule rows. The same value also changes the
            // label of the pay_order_id row below.
            if (data.order_source != 3) {
                addView(lyOrderContent, getItemView("订单类型", data.order_type_desc))
                addView(
                    lyOrderContent,
                    getItemView("消费规则", data.consume_rule_name, showbottomLine = false)
                )
            }
            data.serialInfo?.let { info ->
                var refNumber = if (!info.org_asset_operate_id.isNullOrEmpty()) {
                    info.org_asset_operate_id
                } else {
                    info.user_quota_operate_id
                }
                if (refNumber.isNullOrEmpty()) {
                    refNumber = info.user_pay_id
                }
                if (!refNumber.isNullOrEmpty()) {
                    val view = getItemView("交易流水号", refNumber)
                    // A long press copies the number; returning false reports the long press as
                    // not consumed.
                    view.setOnLongClickListener {
                        showToast("已复制至剪切板")
                        ClipboardUtils.copyText(refNumber)
                        return@setOnLongClickListener false
                    }
                    addView(lyOrderBill, view)
                }
                // The service-fee note is shown only when fee parses to more than zero.
                if (!data.fee.isNullOrEmpty()) {
                    if (data.fee!!.toDouble() > 0) {
                        tvPersonPay.visibility = View.VISIBLE
                        tvPersonPay.text = "含服务费￥${PriceUtils.getInstance().formatPrice(data.fee)}"
                    }
                }
                // Null or unparseable amounts count as 0.0, so they simply drop out of the payer
                // split below.
                val userPayAmount = info.user_pay_amount?.toDoubleOrNull() ?: 0.0
                var orgPayAmount = info.org_pay_amount?.toDoubleOrNull() ?: 0.0
                var orgPayAmountText = info.org_pay_amount
                // Without a company amount, the quota amount counts as paid by the company
                if (orgPayAmount == 0.0) {
                    orgPayAmount = info.user_quota_pay_amount?.toDoubleOrNull() ?: 0.0
                    orgPayAmountText = info.user_quota_pay_amount
                }
                // Example: user 10, org 0, quota 5 makes orgPayAmount 5, so both amounts are
                // shown, with the quota text as the company amount. User 10 with org and quota
                // both 0 hides the company title and amount. In every non-both case tvPayTypeValue
                // is hidden.
                if (userPayAmount > 0 && orgPayAmount > 0) {
                    groupPayType.visibility = View.VISIBLE
                    tvPayCompanyAmount.text = PriceUtils.getInstance().formatAmount(orgPayAmountText)
                    tvPayPersonalAmount.text = PriceUtils.getInstance().formatAmount(info.user_pay_amount)
                } else {
                    if (userPayAmount > 0) {
                        groupPayType.visibility = View.VISIBLE
                        tvPayCompanyTitle.visibility = View.GONE
                        tvPayCompanyAmount.visibility = View.GONE
                        tvPayPersonalAmount.text = PriceUtils.getInstance().formatAmount(info.user_pay_amount)
                    } else if (orgPayAmount > 0) {
                        groupPayType.visibility = View.VISIBLE
                        tvPayCompanyAmount.text = PriceUtils.getInstance().formatAmount(orgPayAmountText)
                        tvPayPersonalTitle.visibility = View.GONE
                        tvPayPersonalAmount.visibility = View.GONE
                    }
                    tvPayTypeValue.visibility = View.GONE
                }
                // Card rows go into lyOrderContent, after the descriptive rows added above.
                if (!info.bill_name.isNullOrEmpty()) {
                    addView(lyOrderContent, getItemView("卡名称", info.bill_name))
                }
                if (!info.bill_token_id.isNullOrEmpty()) {
                    addView(lyOrderContent, getItemView("卡号", info.bill_token_id))
                }
            }

            // Refund bills hide the payer split whatever the serial info set above.
            if (mConsumerBillType == TYPE_CONSUMER_BILL_REFUND) {
                groupPayType.visibility = View.GONE
            }
            if (!data.pay_order_id.isNullOrBlank()) {
                val view = getItemView(
                    when {
                        data.order_source == 2 -> "支付宝交易号"
                        data.order_source == 3 -> "交易流水号"
                        else -> "订单编号"
                    }, data.pay_order_id
                )
                view.setOnLongClickListener {
                    showToast("已复制至剪切板")
                    ClipboardUtils.copyText(data.pay_order_id)
                    return@setOnLongClickListener false
                }
                addView(lyOrderBill, view)
            }

            if (!data.pay_time.isNullOrEmpty()) {
                addView(
                    lyOrderBill, getItemView(
                        "交易时间",
                        DateUtils.formatSeconds(data.pay_time?.toLong(), "yyyy-MM-dd HH:mm:ss")
                    )
                )
            }
            if (!data.cert_name.isNullOrEmpty()) {
                addView(lyOrderBill, getItemView("收款方名称", data.cert_name))
            }
            if (!data.third_pay_amount.isNullOrEmpty()) {
                if (data.third_pay_amount!!.toDouble() > 0) {
                    // Example: a third-party amount of 100 and a user amount of 30 show the
                    // formatted 100 followed by a parenthetical with 30. Without a positive user
                    // amount, the suffix is empty.
                    val subAmountStr = if (!data.user_pay_amount.isNullOrEmpty() && data.user_pay_amount!!.toDouble() > 0) {
                        "(含个人支付${PriceUtils.getInstance().formatPrice(data.user_pay_amount)}元)"
                    } else {
                        ""
                    }
                    addView(
                        lyOrderBill,
                        getItemView("第三方订单金额", PriceUtils.getInstance().formatAmount(data.third_pay_amount) + subAmountStr)
                    )
                }
            }
            // The fee text gets a refund tag from the helper based on refund_status. Its key label
            // opens an explanation dialog.
            if (BusinessServiceFeeHelper.isPositiveFee(data.business_service_fee)) {
                val feeText = BusinessServiceFeeHelper.appendRefundTag(
                    PriceUtils.getInstance().formatAmount(data.business_service_fee).toString(),
                    data.refund_status
                )
                addView(lyOrderBill, getBusinessServiceFeeItemView(feeText))
            }
            if (!data.discount_amount.isNullOrEmpty()) {
                if (data.discount_amount!!.toDouble() > 0) {
                    addView(
                        lyOrderBill,
                        getItemView("员工优惠金额", PriceUtils.getInstance().formatAmount(data.discount_amount) + "元")
                    )
                }
            }

            if (!data.refund_time.isNullOrEmpty()) {
                addView(
                    lyOrderBill,
                    getItemView(
                        "退款时间",
                        DateUtils.formatSeconds(data.refund_time?.toLong(), "yyyy-MM-dd HH:mm:ss")
                    )
                )
            }

            if (!data.refund_amount.isNullOrBlank()) {
                // The refund-method row appears only when refund_amount parses above zero.
                if (data.refund_amount!!.toDouble() > 0) {
                    addView(lyOrderBill, getItemView("退款方式", data.refund_type_name))
                }
            }

            // Starts as total_amount; the refund branch replaces it with refund_amount, so refund
            // pages show the refunded sum in the header.
            var totalAmount = data.total_amount
            when (mConsumerBillType) {
                TYPE_CONSUMER_BILL -> {
                    // refund_status 0 gives the success status with its icon. Any other value
                    // shows the refunded amount without an icon, in the error color.
                    if (data.refund_status == 0) {
                        initOrderStatus("交易成功")
                    } else {
                        initOrderStatus("已退款(${PriceUtils.getInstance().formatPrice(data.refund_amount)}元)", false)
                    }
                    mBinding.groupOldOrder.visibility = View.GONE
                    // Only refunded payments show the entry to related records; its click then
                    // loads the refund list.
                    if (data.refund_status != 0) {
                        tvOldOrder.text = "查看关联记录"
                        mBinding.groupOldOrder.visibility = View.VISIBLE
                    }
                    val itemBinding = getItemBinding("消费凭证", data.verification_status_desc)
                    val view = itemBinding.root
                    val tvAttachmentGoto = itemBinding.txtOrderDetailContentItemValue
                    // A null action means no attachment row is added. Otherwise clickable selects
                    // theme color with a right arrow, or a cleared drawable and no click handler.
                    val action = ConsumerBillDetailUiHelper.buildAttachmentAction(
                        orderSource = data.order_source,
                        permissionList = data.permission_list,
                        attachmentList = data.attachment_list,
                        verificationStatus = data.verification_status,
                        isFinanceMode = isFinanceMode,
                    )
                    if (action != null) {
                        if (action.clickable) {
                            tvAttachmentGoto.setTextColor(resources.getColor(R.color.theme_color))
                            ViewUtil.setRightDrawable(
                                mContext,
                                tvAttachmentGoto,
                                R.mipmap.icon_more_right_blue
                            )
                        } else {
                            ViewUtil.clearRightDrawable(tvAttachmentGoto)
                        }
                        tvAttachmentGoto.text = action.text
                        if (action.clickable) {
                            tvAttachmentGoto.setOnClickListener {
                                // The attachment list is wrapped in CommonPageData and sent as
                                // JSON. verification_status 5 opens it in "view" mode; any other
                                // status uses "edit".
                                val dataParam = CommonPageData<Any>()
                                dataParam.items = data.attachment_list
                                val param = JSParamActionReq()
                                param.id = data.pay_order_id
                                param.jsonParam = JsonConversion.toJson(dataParam)
                                param.from = "ENTER_CONSUMER_ATTACHMENT"
                                param.multiNumber = 10
                                param.mode =
                                    if (data.verification_status == 5) "view" else "edit"
                                InvoiceProviderUtils.openInvoiceFile(mContext, param)
                            }
                        } else {
                            tvAttachmentGoto.setOnClickListener(null)
                        }
                        addView(lyOrderBill, view)
                    }
                    // The relate-more button needs the invoice config on, the RELATE_INVOICE
                    // permission on mCurrentInfo, and personal mode. Its label switches when
                    // verification_status is 1.
                    mBinding.tvRelatedMore.visibility = View.GONE
                    if (ReturnInvoiceConfigUtils.isNeedReturnInvoice()) {
                        if (mCurrentInfo?.permission_list?.contains(ConsumerType.RELATE_INVOICE.name) == true) {
                            if (!isFinanceMode) {
                                mBinding.tvRelatedMore.visibility = View.VISIBLE
                            }
                        }
                    }
                    mBinding.tvRelatedMore.text = "关联更多发票"
                    if (data.verification_status == 1) {
                        mBinding.tvRelatedMore.text = "关联发票"
                    }
                }

                TYPE_CONSUMER_BILL_REFUND -> {
                    initOrderStatus("退款成功")
                    tvOldOrder.text = "查看原账单"
                    mBinding.groupOldOrder.visibility = View.VISIBLE
                    mBinding.lyInvoice.visibility = View.GONE
                    totalAmount = data.refund_amount
                }
            }

            // These checks run after the type branches and only hide: a null or empty permission
            // list, or one without RELATE_INVOICE and VIEW_INVOICE, hides the invoice block. The
            // invoice-list observer can still set it visible later when the config is on and items
            // arrive.
            if (!data.permission_list.isNullOrEmpty()) {
                if (data.permission_list?.contains(ConsumerType.RELATE_INVOICE.name) != true &&
                    data.permission_list?.contains(ConsumerType.VIEW_INVOICE.name) != true
                ) {
                    mBinding.lyInvoice.visibility = View.GONE
                }
            } else {
                mBinding.lyInvoice.visibility = View.GONE
            }
            if (!ReturnInvoiceConfigUtils.isNeedReturnInvoice()) {
                mBinding.lyInvoice.visibility = View.GONE
                mBinding.tvRelatedMore.visibility = View.GONE
            }
            // Uses totalAmount as chosen above, so refund pages show refund_amount.
            mBinding.tvAmount.text = PriceUtils.getInstance().formatAmount(totalAmount)

            mBinding.groupTehangOrder.visibility = View.GONE
            // The same condition, is_third_jump 1 in personal mode, controls both the group and
            // the linked-order row below.
            if (data.is_third_jump == 1 && !isFinanceMode) {
                mBinding.groupTehangOrder.visibility = View.VISIBLE
            }
            if (data.is_third_jump == 1 && !isFinanceMode) {
                val itemBinding = getItemBinding("关联订单", "查看订单", showbottomLine = false)
                val view = itemBinding.root
                val tvAttachmentGoto = itemBinding.txtOrderDetailContentItemValue
                tvAttachmentGoto.setTextColor(resources.getColor(R.color.theme_color))
                ViewUtil.setRightDrawable(
                    mContext,
                    tvAttachmentGoto,
                    R.mipmap.icon_more_right_blue
                )
                view.setOnClickListener {
                    // The click does nothing when third_order_id is null.
                    data.third_order_id?.let {
                        FuncTripOrderH5.getTripOrderH5Url(mContext, data.resource_id, it)
                    }
                }
                addView(lyOrderBill, view)
            }
        }
    }

    /**
     * Created on first access, which happens in initView when the lists are wired.
     */
    private val mInvoiceAdapter: OrderInvoiceAdapter by lazy {
        OrderInvoiceAdapter()
    }

    private val mRelationBillAdapter: OrderRelationBillAdapter by lazy {
        OrderRelationBillAdapter()
    }

    /**
     * The bill from the Intent. It supplies the ids for every request and the mode behind
     * isFinanceMode.
     */
    var mTempConsumerBillInfo: ConsumerBillInfo? = null
    /**
     * 1 for a payment, 2 for a refund, 0 when the extra is missing. finishActivitiesByType reads
     * it on other instances.
     */
    private var mConsumerBillType = 0
    /**
     * Kept so a successful delete can dismiss the confirmation.
     */
    private var mDelInvoiceDialog: Dialog? = null
    private var mCurrentInvoice: OrderInvoiceInfo? = null
    /**
     * The server-side detail. It stays null until the first successful load, so the click handlers
     * that read it do nothing before then.
     */
    var mCurrentInfo: ConsumerBillInfo? = null

    /**
     * Runs in this activity's coroutine scope. The first lambda builds the request, the second
     * handles errors, and the third handles the result; the loading dialog is dismissed on both
     * paths. The dialog opens only when at least one refund record exists.
     */
    private fun getConsumeRefundList() {
        mCurrentInfo?.let { itItemData ->
            launch {
                requestWithCallbacks(
                    {
                        val url = if (isFinanceMode) {
                            "/third-consume-order/api/v1/orderPay/enterprise/refund/list"
                        } else {
                            "/third-consume-order/api/v1/orderPay/refund/list"
                        }
                        createService(UserApiServer::class.java).getConsumerBillList(
                            url = url,
                            payOrderId = itItemData.pay_order_id,
                            serviceId = itItemData.service_id
                        )
                    },
                    {
                        showToast(it.msg)
                        getBasePageHelper().dismissLoadingDialog()
                    },
                    { data ->
                        getBasePageHelper().dismissLoadingDialog()
                        data ?: return@requestWithCallbacks
                        if (data.items != null && data.items!!.isNotEmpty()) {
                            // Carries the launching bill's mode into the dialog's bill, as the
                            // tvOldOrder handler does.
                            itItemData.mode = mTempConsumerBillInfo?.mode
                            ConsumeRelateDialog.newInstance(itItemData, ArrayList(data.items!!)).showSafely(supportFragmentManager)
                        }

                    }
                )
            }
        }
    }

    private fun getItemView(key: String?, value: String?, showbottomLine: Boolean = true): View {
        return getItemBinding(key, value, showbottomLine).root
    }

    /**
     * Inflates a standalone row with no parent. Null or blank keys and values become empty text,
     * and the bottom divider shows unless disabled.
     */
    private fun getItemBinding(key: String?, value: String?, showbottomLine: Boolean = true): ViewOrderDetailContentItemBinding {
        val binding = ViewOrderDetailContentItemBinding.inflate(layoutInflater, null, false)
        binding.txtOrderDetailContentItemKey.text = if (key.isNullOrBlank()) "" else key
        binding.txtOrderDetailContentItemValue.text = if (value.isNullOrBlank()) "" else value
        binding.bottomLine.visibility = if (showbottomLine) View.VISIBLE else View.GONE
        return binding
    }

    /**
     * Adds an info icon to the right of the key with padding. Only the key label, not the whole
     * row, opens the fee dialog.
     */
    private fun getBusinessServiceFeeItemView(feeText: String): View {
        val binding = getItemBinding("商户服务费", feeText)
        val view = binding.root
        val tvKey = binding.txtOrderDetailContentItemKey
        ViewUtil.setRightDrawable(mContext, tvKey, com.rensarix.fino.base.R.mipmap.icon_info_s)
        // Converts 4 dp to pixels with the display density; at density 3.0 this gives 12 px.
        tvKey.compoundDrawablePadding =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        tvKey.setOnClickListener { showBusinessServiceFeeDialog(feeText) }
        return view
    }

    private fun showBusinessServiceFeeDialog(feeText: String) {
        // A cancelable notice with a single confirm button, whose text comes from the helper using
        // the formatted fee.
        DialogUtils.showCancelableConfirmDialog(
            mContext,
            "温馨提示",
            BusinessServiceFeeHelper.merchantServiceFeeNotice(feeText),
            null,
            null,
            "我知道了",
            null,
            true,
            true
        )
    }

    private fun getOrderInvoiceList() {
        // Only payment bills (type 1) request invoices. Refund pages never fill the invoice list.
        mTempConsumerBillInfo?.pay_order_id?.let {
            if (mConsumerBillType == TYPE_CONSUMER_BILL) {
                val url = if (isFinanceMode) {
                    "/third-consume-order/api/v1/invoice/enterprise/relateInvoice/list"
                } else {
                    "/third-consume-order/api/v1/invoice/relateInvoice/list"
                }
                mViewModel.loadOrderInvoiceList(url, it)
            }
        }
    }

    private fun getRelationBillList() {
        // Related bills are requested for both types, keyed by the launching bill's pay_order_id.
        mTempConsumerBillInfo?.pay_order_id?.let {
            val url = if (isFinanceMode) {
                "/finobill/api/app/flow/finance/pageList"
            } else {
                "/finobill/api/app/flow/pageList"
            }

            mViewModel.loadRelationBillList(url, it)
        }
    }

    /**
     * Recomputed on each access from the launching bill; a null bill or any other mode gives
     * false.
     */
    val isFinanceMode: Boolean
        get() = mTempConsumerBillInfo?.mode == TYPE_CONSUMER_FINANCE

    /**
     * The error branch sets the error color. The success branch leaves the text color as it is.
     */
    private fun initOrderStatus(name: String, isShowIcon: Boolean = true) {
        mBinding.tvOrderStatus.text = name
        if (isShowIcon) {
            ViewUtil.setLeftDrawable(mContext, mBinding.tvOrderStatus, R.mipmap.icon_line_successd)
        } else {
            ViewUtil.clearLeftDrawable(mBinding.tvOrderStatus)
            mBinding.tvOrderStatus.setTextColor(resources.getColor(R.color.color_error))
        }
    }

    companion object {
        /**
         * Scans the application's activity list and finishes every detail page of the given type.
         * Opening a payment page closes other payment pages, while refund pages stay open.
         */
        private fun finishActivitiesByType(type: Int) {
            val activities = BaseApplication.getInstance().activities
            activities.filter {
                if (it is ConsumerBillDetailActivity) {
                    return@filter true
                }
                return@filter false
            }.filter {
                (it as ConsumerBillDetailActivity).mConsumerBillType == type
            }.forEach {
                it.finish()
            }
        }

        const val PARAM_CONSUMER_BILL_INFO = "consumerBillInfo"
        const val PARAM_CONSUMER_BILL_TYPE = "CONSUMER_BILL_TYPE"
        const val TYPE_CONSUMER_FINANCE: String = "finance"
        /**
         * Closes same-type pages first, then starts a new page with the bill and its type as
         * extras.
         */
        fun launch(context: Context, billInfo: ConsumerBillInfo?, type: Int) {
            finishActivitiesByType(type)
            val intent = Intent(context, ConsumerBillDetailActivity::class.java)
            intent.putExtra(
                PARAM_CONSUMER_BILL_INFO,
                billInfo
            )
            intent.putExtra(
                PARAM_CONSUMER_BILL_TYPE,
                type
            )
            context.startActivity(intent)
        }

        /**
         * Values for PARAM_CONSUMER_BILL_TYPE. The default 0 used when the extra is missing
         * matches neither.
         */
        const val TYPE_CONSUMER_BILL = 1
        const val TYPE_CONSUMER_BILL_REFUND = 2
    }
}
