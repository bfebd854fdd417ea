/*
 * Shows one invoice's details and the actions allowed on it, and can step through a list of
 * invoice ids passed in a selection info. initView reads the intent extras, sets up the delegate
 * adapter, picks the starting id and registers observers on the view model's result streams; each
 * network action shows a loading dialog that its observer dismisses. Each successful detail fetch
 * is cached by id and passed to updateData, which fills the field list, foot fragment, image and
 * status badge and rebuilds the bottom button bar. Bottom-bar clicks dispatch on ButtonType to
 * dialogs, other screens or view-model calls, and bus events trigger a refetch.
 */
package com.rensarix.fino.invoice.ui.detail

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.internal.LinkedTreeMap
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.dialog.AddInvoiceBillDialog
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.ButtonType
import com.rensarix.fino.base.model.ButtonTypeInfo
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.base.model.ConsumeRelateInvoiceEvent
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.provider.FlowProviderUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.constant.Constant
import com.rensarix.fino.invoice.databinding.ActivityInvoiceDetailBinding
import com.rensarix.fino.invoice.delegationadapter.DelegationAdapter
import com.rensarix.fino.invoice.dialog.InvoiceLabelDialog
import com.rensarix.fino.invoice.func.FuncShareInvoice
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.SelectInvoiceInfo
import com.rensarix.fino.invoice.ui.detail.log.InvoiceLogActivity
import com.rensarix.fino.invoice.ui.detail.log.InvoiceVerifyRecordActivity
import com.rensarix.fino.invoice.ui.export.InvoiceExportSettingActivity
import com.rensarix.fino.invoice.ui.index.InvoiceIndexEvent
import com.rensarix.fino.invoice.ui.input.EditInvoiceActivity
import com.rensarix.fino.invoice.ui.input.InvoiceHelper
import com.rensarix.fino.invoice.ui.input.data.InvoiceDetailItemData
import com.rensarix.fino.invoice.ui.input.data.InvoiceItemInfo
import com.rensarix.fino.invoice.util.DelegateUtil
import com.rensarix.fino.invoice.view.CustomBottomGroupView
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InvoiceDetailActivity :
    MvBaseActivity<ActivityInvoiceDetailBinding, InvoiceDetailViewModel>(),
    View.OnClickListener {

    /**
     * Full field list for the current invoice, built in updateData; updateDataList shows either
     * all of it or only the first three entries.
     */
    private var dataList: List<InvoiceItemInfo>? = null
    private var mInvoiceInfo: InvoiceBean? = null
    private var mSelectInfo: SelectInvoiceInfo? = null
    private val invoiceHelper = InvoiceHelper()
    /**
     * Id of the invoice on screen; initSwitchData may replace the intent value, and switchData
     * changes it when the user steps through mListInvoiceId.
     */
    var mInvoiceId: String? = null
    private var mListInvoiceId: List<String>? = null
    /**
     * Position in mListInvoiceId; the arrow handlers in onClick keep it between 0 and size - 1.
     */
    private var mCurrentIndex = 0
    private var mEnterType: String? = null
    private var mDialogDel: Dialog? = null
    /**
     * Beans from successful fetches, keyed by invoice id, so switchData can show an invoice seen
     * before without a new request; a later fetch of the same id overwrites the entry.
     */
    private val mMapCache: MutableMap<String, InvoiceBean> = hashMapOf()
    /**
     * Defaults to true when the extra is absent and is only passed on to the foot fragment.
     */
    private val isClickItem: Boolean by lazy { intent.getBooleanExtra(PARAM_IS_CLICK, true) }
    private var mAdapter: DelegationAdapter<Any>? = null
    /**
     * Collapsed (false) shows at most three detail rows; tvExpand toggles it.
     */
    private var isExpand: Boolean = false
    /**
     * Kept so onBillRefEvent can dismiss the add-bill dialog once a bill event arrives.
     */
    private var dialog: AddInvoiceBillDialog? = null

    override fun initView() {
        addEventBus()
        setToolbarTitle("详情")
        getToolbar().setMainTitleRightColor(resources.getColor(R.color.txt_color_main))
        getToolbar().setMainTitleRightText("操作日志")
        getToolbar().setListener(this)
        mInvoiceId = intent.getStringExtra(PARAM_INVOICE_ID)
        mEnterType = intent.getStringExtra("ENTER_TYPE")
        mSelectInfo =
            intent.getSerializableExtra(PARAM_INVOICE_SELECT_INVOICE_INFO) as SelectInvoiceInfo?
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = DelegationAdapter()
        // The helper gets the adapter, the current entry type as its label and, later in
        // updateData, the invoice, before DelegateUtil registers its delegates on the adapter.
        mAdapter?.let {
            invoiceHelper.apply {
                adapter = it
                enabled = true
                label = mEnterType
            }
            mBinding.recyclerView.adapter = mAdapter
            DelegateUtil.injectDelegates(it, invoiceHelper)
        }
        // Each of these views is handled by onClick below, which dispatches on the view id.
        listOf<View>(
            mBinding.lyTopError,
            mBinding.imgSwitchRight,
            mBinding.imgSwitchLeft,
            mBinding.tvExpand,
            mBinding.imgPic
        ).forEach { it.setOnThrottledClickListener(this::onClick) }
        // initSwitchData must run before initData because it can replace mInvoiceId, and initData
        // fetches whichever id is set then.
        initSwitchData()
        initData()
        // Entries from bill, consumer-bill, quick-bill and purchase flows start with the bottom
        // bar hidden; updateData can still show it again for the recheck button.
        if ("ENTER_TYPE_BILL" == mEnterType || "ENTER_CONSUMER_BILL" == mEnterType
            || "ENTER_TYPE_QUICK_BILL" == mEnterType || "PURCHASE_RELATE_INVOICE" == mEnterType
            || "ENTER_TYPE_PURCHASE_VOUCHER" == mEnterType
        ) {
            mBinding.viewBottomGroup.visibility = View.GONE
        }
        mBinding.viewBottomGroup.setOnMoreBtnClickListener(
        object : CustomBottomGroupView.OnMoreBtnClickListener {
            // Maps each bottom-bar button to its action; network actions show the loading dialog
            // first and rely on the matching observer below to dismiss it.
            override fun onMoreBtnClick(typeInfo: ButtonType?) {
                if (typeInfo === ButtonType.DELETE) {
                    deleteInvoice()
                } else if (typeInfo === ButtonType.LABEL_LIST) {
                    mInvoiceInfo ?: return
                    addInvoiceLabel()
                } else if (typeInfo === ButtonType.ADD_BILL) {
                    // The dialog reports a chosen type, which opens the reimbursement web page for
                    // this invoice id.
                    dialog = AddInvoiceBillDialog.newInstance { type ->
                        WebViewActivity.start(
                            mContext,
                            "REIMBURSE_INVOICE",
                            type,
                            true,
                            mInvoiceId
                        )
                    }
                    dialog?.showSafely(supportFragmentManager)
                } else if (typeInfo === ButtonType.INVOICE_SHARE) {
                    // Needs a non-null mInvoiceId because of the non-null assertion; the lock flag
                    // comes from the loaded bean and is null before the first load.
                    FuncShareInvoice.shareInvoice(
                        mContext,
                        listOf(mInvoiceId!!),
                        mInvoiceInfo?.isInvoiceLock
                    )
                } else if (typeInfo === ButtonType.INVOICE_EXPORT) {
                    mInvoiceInfo?.let {
                        InvoiceExportSettingActivity.start(
                            mContext,
                            arrayListOf(it)
                        )
                    }
                } else if (typeInfo === ButtonType.INVOICE_SHARE_REFUND) {
                    cancelInvoiceShare()
                } else if (typeInfo === ButtonType.INVOICE_SHARE_RECEIVE) {
                    // On success the toast is shown, other screens are told to refresh through the
                    // bus, and this invoice is refetched so the bar reflects the new share status.
                    FuncShareInvoice.saveInvoiceShareInfo(
                        mContext, mInvoiceId!!
                    ) {
                        showToast("领取发票成功")
                        EventBus.getDefault().post(InvoiceIndexEvent())
                        getInvoiceDetail()
                    }
                } else if (typeInfo === ButtonType.BILL_DETAIL) {
                    mInvoiceId?.let {
                        FlowProviderUtils.openInvoiceBillDialog(
                            this@InvoiceDetailActivity.mContext,
                            CommonActionInfo().apply {
                                id = it
                                type = "VIEW_INVOICE"
                            }
                        )
                    }
                } else if (typeInfo === ButtonType.INVOICE_SHARE_CANCEL) {
                    mInvoiceId?.let {
                        getBasePageHelper().showLoadingDialog()
                        mViewModel.cancelInvoiceShare(it)
                    }
                } else if (typeInfo === ButtonType.INVOICE_EDIT) {
                    mInvoiceInfo?.let {
                        EditInvoiceActivity.toActivity(
                            this@InvoiceDetailActivity.mContext,
                            it,
                            "ENTER_MANAGE",
                            "RETRY_EDIT_DETAIL",
                            null
                        )
                    }
                } else if (typeInfo === ButtonType.INVOICE_AGAIN_CHECK) {
                    mInvoiceId?.let {
                        getBasePageHelper().showLoadingDialog()
                        mViewModel.recheckInvoice(it, mSelectInfo?.flowId)
                    }
                }
            }
        })
        // One success path for these actions: post a delete-style index event, then refetch when
        // the loaded invoice is still SHARING, otherwise close the screen.
        mViewModel.actionResult.observe(this, object : IStateObserver<Any> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                EventBus.getDefault()
                    .post(InvoiceIndexEvent("invoice_delete", mInvoiceId))
                if (mInvoiceInfo?.shareStatus == "SHARING") {
                    getInvoiceDetail()
                } else {
                    finish()
                }
            }
        })
        // Opens the returned flowUrl in a web view only when it is present and is a String; other
        // values are ignored.
        mViewModel.billDetail.observe(this, object : IStateObserver<Map<String, Any>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Map<String, Any>?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                data?.get("flowUrl")?.let {
                    if (it is String)
                        WebViewActivity.start(this@InvoiceDetailActivity.mContext, it, true)
                }
            }
        })
        // After a successful recheck the invoice is refetched and the raw result is forwarded as
        // JSON to the JS method named in the selection info.
        mViewModel.recheckResult.observe(this,
        object : IStateObserver<Map<String, Any>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Map<String, Any>?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                getInvoiceDetail()
                showToast("重新查验成功")
                if (data != null) {
                    EventBus.getDefault().post(
                        JSEvent(
                            mSelectInfo?.jsMethodName,
                            JsonConversion.toJson(data)
                        )
                    )
                }
            }
        })
    }


    /**
     * Opens the label dialog in replace mode with the invoice's current tags preselected; on
     * confirm it posts an InvoiceIndexEvent, which onInvoiceIndexEvent also answers with a
     * refetch.
     */
    private fun addInvoiceLabel() {
        InvoiceLabelDialog().apply {
            setInvoiceId(mInvoiceId)
            setMode(InvoiceLabelDialog.MODE_REPLACE)
            setInitialSelected(mInvoiceInfo?.tagList)
            showSafely(supportFragmentManager)
        }.setOnDialogClickListener { _, _ ->
            EventBus.getDefault().post(InvoiceIndexEvent())
        }
    }

    /**
     * Asks for confirmation before returning a shared invoice; only the positive button starts the
     * request, and it needs mInvoiceId to be non-null.
     */
    private fun cancelInvoiceShare() {
        val dialog = DialogUtils.createDialog(
            mContext,
            "确认提示",
            "是否确认退回，退回后将无法领取该发票？",
            0,
            null,
            "取消",
            null,
            "确定",
            { dialog, _ ->
                dialog?.dismiss()
                getBasePageHelper().showLoadingDialog()
                mViewModel.rejectInvoiceShareInfo(mInvoiceId!!)
            },
            false,
            false
        )
        dialog?.show()
    }

    /**
     * Deletion takes a list, so the single current id is wrapped in one, and it may be null.
     */
    private fun deleteInvoice() {
        val listId = arrayListOf<String?>().apply {
            add(mInvoiceId)
        }
        // The dialog is kept in mDialogDel so the deleteResult success handler can dismiss it
        // before closing the screen.
        mDialogDel = DialogUtils.createDialog(
            mContext,
            "确认提示",
            "确定要删除此发票吗？",
            0,
            null,
            "取消",
            { dialog: Dialog, _ ->
                dialog.dismiss()
            },
            "确定删除",
            { _, _ ->
                getBasePageHelper().showLoadingDialog()
                mViewModel.deleteInvoice(listId)
            },
            false,
            false
        )?.apply {
            show()
        }
    }

    /**
     * Does nothing while mInvoiceId is null; the result arrives through the invoiceDetail observer
     * registered in initData.
     */
    fun getInvoiceDetail() {
        mInvoiceId?.apply {
            mViewModel.getInvoiceDetail(this)
        }
    }

    private fun initData() {
        // Full-page loading is shown only for the first load and for retries; event-driven
        // refetches update the page without it.
        getBasePageHelper().showLoading()
        getInvoiceDetail()
        mViewModel.invoiceDetail.observe(this, object : IStateObserver<InvoiceBean> {
            // Failure replaces the page with the error view; the retry listener below shows
            // loading again and repeats the fetch.
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().showError(msg)
            }

            override fun onSuccess(data: InvoiceBean?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoading()
                data?.let {
                    // Caching here, not in updateData, means beans shown from the cache in
                    // switchData are not written back.
                    mMapCache[it.id] = it
                    updateData(it)
                }
            }

        })
        getBasePageHelper().setOnRetryListener {
            getBasePageHelper().showLoading()
            getInvoiceDetail()
        }
        // On success the confirmation dialog and loading dialog are closed, a delete event
        // carrying this id is posted, and the screen finishes.
        mViewModel.deleteResult.observe(this, object : IStateObserver<Map<String, Any>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Map<String, Any>?, jsonStr: String?, msg: String?) {
                getBasePageHelper().dismissLoadingDialog()
                mDialogDel?.dismiss()
                EventBus.getDefault()
                    .post(InvoiceIndexEvent("invoice_delete", mInvoiceId))
                finish()
            }
        })
    }

    /**
     * When a selection info is passed, its ids become the switchable list and the id at
     * mCurrentIndex, 0 on first entry, becomes the invoice to show, replacing the intent id; the
     * right arrow appears only when there are at least two ids.
     */
    private fun initSwitchData() {
        val info = mSelectInfo
        info?.apply {
            if (!id.isNullOrEmpty()) {
                ids?.let {
                    for (item in it) {
                        if (item == id) break
                    }
                }
            }
            mListInvoiceId = ids
        }
        mListInvoiceId?.let {
            mInvoiceId = it[mCurrentIndex]
            if (it.size > 1) {
                mBinding.imgSwitchRight.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The toolbar's right text opens the operation log for the invoice currently shown.
     */
    override fun onRightTextClickListener(view: View) {
        super.onRightTextClickListener(view)
        InvoiceLogActivity.toActivity(mContext, mInvoiceId)
    }

    /**
     * Expects mCurrentIndex already moved and within the list; it shows the cached bean for the
     * new id or requests it, then sets the arrows.
     */
    private fun switchData() {
        mInvoiceId = mListInvoiceId!![mCurrentIndex]
        val bean: InvoiceBean? = mMapCache[mInvoiceId]
        if (null != bean) {
            updateData(bean)
        } else {
            mViewModel.getInvoiceDetail(mInvoiceId!!)
        }
        // Both arrows are shown first, then one is hidden at an end: with 3 ids, index 0 hides the
        // left arrow and index 2 hides the right one.
        mBinding.imgSwitchLeft.visibility = View.VISIBLE
        mBinding.imgSwitchRight.visibility = View.VISIBLE
        if(mCurrentIndex<1){
            mBinding.imgSwitchLeft.visibility = View.GONE
        }else if(mCurrentIndex>=mListInvoiceId!!.size-1){
            mBinding.imgSwitchRight.visibility = View.GONE
        }
    }

    /**
     * Renders one invoice and rebuilds the bottom bar; called for fresh fetches and for cached
     * beans during switching.
     */
    private fun updateData(invoiceBean: InvoiceBean) {
        mInvoiceInfo = invoiceBean
        invoiceHelper.invoice = invoiceBean
        // The bean is round-tripped through JSON into a LinkedTreeMap so the item list can read
        // fields by key, with the rows chosen by the invoice type.
        dataList = InvoiceDetailItemData.getInvoiceItemList(
            mInvoiceInfo?.type,
            JsonConversion.fromJsonType(
                JsonConversion.toJson(
                    invoiceBean
                ), LinkedTreeMap::class.java
            )
        )
        updateDataList()
        // Replacing the foot fragment on every update keeps it bound to the invoice now on screen.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.ly_foot_view,
                InvoiceDetailFootFragment.newInstance(invoiceBean, mEnterType, isClickItem)
            ).commit()
        mBinding.tvInvoiceTitle.text = invoiceBean.title
        ImageLoader.displayImage(invoiceBean.invoicePic, mBinding.imgPic)
        mBinding.tvVerifyStatus.visibility =
            if (invoiceBean.unionFullStatusText.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        mBinding.tvVerifyStatus.text = "查验状态:${invoiceBean.unionFullStatusText}"
        // A missing color leaves the badge's text color and background unchanged.
        val color = invoiceBean.unionFullStatusColor ?: ""
        if (color.isNotEmpty()) {
            mBinding.tvVerifyStatus.setTextColor(Color.parseColor(color))
            val cornerSize = DisplayUtil.dpToPx(mContext, 4f).toFloat()
            mBinding.tvVerifyStatus.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Inserting 1A after the # turns a #RRGGBB color into #AARRGGBB with alpha 0x1A,
                // about 10% opacity, so the background is a faint tint of the text color.
                setColor(Color.parseColor(color.replace("#", "#1A")))
                // Four corner pairs in top-left, top-right, bottom-right, bottom-left order, so
                // only the bottom corners are rounded by 4dp.
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    cornerSize, cornerSize,
                    cornerSize, cornerSize
                )
            }
        }
        val typeInfoList = ArrayList<ButtonTypeInfo>()
        // The verify-reason banner is shown here but hidden again below when the invoice has any
        // share status other than NONE.
        if (!mInvoiceInfo?.verifyReason.isNullOrBlank()) {
            mBinding.lyTopError.visibility = View.VISIBLE
            mBinding.tvError.text = mInvoiceInfo?.verifyReason
        }
        mBinding.tvShareTip.visibility = View.GONE
        // A null shareStatus also counts as shared here, since only the exact value NONE takes the
        // else branch.
        if (invoiceBean.shareStatus != "NONE") {
            mBinding.lyTopError.visibility = View.GONE
            mBinding.tvShareTip.visibility = View.VISIBLE
            mBinding.tvShareTip.text = invoiceBean.shareBanner
            if (invoiceBean.shareStatus == "WAIT_RECEIVE") {
                typeInfoList.add(ButtonTypeInfo(ButtonType.INVOICE_SHARE_REFUND))
                typeInfoList.add(ButtonTypeInfo(ButtonType.INVOICE_SHARE_RECEIVE))
            } else if (invoiceBean.shareStatus == "SHARING") {
                typeInfoList.add(ButtonTypeInfo(ButtonType.INVOICE_SHARE_CANCEL))
            } else {
                mBinding.viewBottomGroup.visibility = View.GONE
            }
        } else {
            // Bill entries with a checkable selection and a VAT or bc kind get only the recheck
            // button; the early return skips all other buttons.
            if (("ENTER_TYPE_BILL" == mEnterType) && mSelectInfo?.isCheckable == true && (invoiceBean.kind == Constant.vatType || invoiceBean.kind == Constant.bcType)) {
                typeInfoList.add(ButtonTypeInfo(ButtonType.INVOICE_AGAIN_CHECK))//发票查验
                mBinding.viewBottomGroup.visibility = View.VISIBLE
                mBinding.viewBottomGroup.setDataList(typeInfoList)
                return
            }
            // NORMAL invoices offer delete and share only when unlocked, always offer export, and
            // offer edit when editable; other statuses offer edit when editable and export unless
            // they are voucher invoices.
            if ("NORMAL" == invoiceBean.recentStatus) {
                mInvoiceInfo?.let {
                    if (!it.isInvoiceLock) {
                        typeInfoList.add(ButtonTypeInfo(ButtonType.DELETE))
                        typeInfoList.add(ButtonTypeInfo(ButtonType.INVOICE_SHARE))//发票共享
                    }

                }
                typeInfoList.add(ButtonTypeInfo(ButtonType.INVOICE_EXPORT))//导出
                if (invoiceBean.isEditable)
                    typeInfoList.add(ButtonTypeInfo(ButtonType.INVOICE_EDIT))//编辑
            } else {
                if (invoiceBean.isEditable)
                    typeInfoList.add(ButtonTypeInfo(ButtonType.INVOICE_EDIT))//编辑
                if (!invoiceBean.isVoucherFlag)
                    typeInfoList.add(ButtonTypeInfo(ButtonType.INVOICE_EXPORT))//导出
            }
        }
        mBinding.viewBottomGroup.setDataList(typeInfoList)
    }

    /**
     * Example: with 5 rows collapsed, take(3) shows 3 and the expand label is visible; with 3 or
     * fewer rows the toggle is hidden whatever isExpand is.
     */
    private fun updateDataList() {
        var showDataList = dataList
        if (!isExpand) {
            showDataList = dataList?.take(3)
        }
        mBinding.tvExpand.text = if (isExpand) "收起" else "展开"
        ViewUtil.setRightDrawable(
            mContext,
            mBinding.tvExpand,
            if (isExpand) R.mipmap.icons_more_on else R.mipmap.icons_more_down
        )
        mBinding.tvExpand.visibility = if (dataList.isNullOrEmpty() || dataList?.size!!<=3) View.GONE else View.VISIBLE
        mAdapter?.setDataItems(showDataList)

    }

    /**
     * All branches read the current invoice or list, so clicks before the first load do nothing
     * for the banner and the image.
     */
    override fun onClick(v: View) {
        when (v.id) {
            mBinding.lyTopError.id -> {
                mInvoiceInfo?.verifyRecord?.apply {
                    InvoiceVerifyRecordActivity.start(
                        mContext,
                        this
                    )
                }
            }
            mBinding.imgSwitchRight.id -> {
                // The arrow bounds keep mCurrentIndex inside the list before switchData indexes
                // it; both use the non-null list, which the arrows only become visible with.
                if (mCurrentIndex >= mListInvoiceId!!.size - 1) return
                mCurrentIndex++
                switchData()
            }
            mBinding.imgSwitchLeft.id -> {
                if (mCurrentIndex <= 0) return
                mCurrentIndex--
                switchData()
            }
            mBinding.tvExpand.id -> {
                isExpand = !isExpand
                updateDataList()
            }
            // Opens the original picture when one exists, otherwise the processed invoice picture.
            mBinding.imgPic.id -> {
                val flag = mInvoiceInfo?.originalPic.isNullOrEmpty()
                val path = if (flag) mInvoiceInfo?.invoicePic else mInvoiceInfo?.originalPic
                path?.apply {
                    BaseUtils.openFile(mContext, path)
                }
            }

        }
    }

    /**
     * Handlers in this block run on the main thread for events posted to the default bus; each
     * refetches the current invoice.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillRefEvent(event: BillIndexEvent?) {
        getInvoiceDetail()
        // State loss is allowed because the event may arrive while the activity is not in a state
        // to commit dialog changes.
        dialog?.dismissAllowingStateLoss()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsumeRelateInvoiceEvent(event: ConsumeRelateInvoiceEvent?) {
        getInvoiceDetail()
    }

    /**
     * Also receives the InvoiceIndexEvent this screen posts itself after a label change or share
     * receipt, which can cause an extra refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onInvoiceIndexEvent(event: InvoiceIndexEvent?) {
        getInvoiceDetail()
    }

    companion object {
        private const val PARAM_INVOICE_ID = "INVOICE_ID"
        private const val PARAM_INVOICE_SELECT_INVOICE_INFO = "SELECT_INVOICE_INFO"
        private const val PARAM_IS_CLICK = "is_click"

        /**
         * With JvmOverloads, Java callers get versions with and without enterType; both pass a
         * null selection info and isClick true.
         */
        @JvmStatic
        @JvmOverloads
        fun toActivity(context: Context, invoiceId: String?, enterType: String? = null) {
            toActivity(context, invoiceId, null, enterType)
        }

        /**
         * Without JvmOverloads, Java callers see only the full signature and must pass isClick
         * explicitly; Kotlin callers may omit it.
         */
        @JvmStatic
        fun toActivity(
            context: Context,
            invoiceId: String?,
            info: SelectInvoiceInfo?,
            enterType: String?,
            isClick: Boolean = true
        ) {
            val intent = Intent(context, InvoiceDetailActivity::class.java).apply {
                putExtra(PARAM_INVOICE_ID, invoiceId)
                putExtra("ENTER_TYPE", enterType)
                putExtra(PARAM_INVOICE_SELECT_INVOICE_INFO, info)
                putExtra(PARAM_IS_CLICK, isClick)
                // A tapped push opens it from a service, outside any activity task.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
