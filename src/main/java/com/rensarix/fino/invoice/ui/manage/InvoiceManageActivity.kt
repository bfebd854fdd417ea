/*
 * Shows the signed-in user's invoice list, with a header for the mail account, the company title
 * and import tips, and lets the user open, edit or delete invoices. initView wires everything
 * together. A PageLoadUtils calls loadData, which asks the view model for company titles, the
 * import notice and recent invoices. The invoiceList observer passes results back to
 * PageLoadUtils, whose onLoadSuccess calls dealData to rebuild the adapter rows. Deletion, detail
 * lookup and mail count each report through their own observer, and EventBus events restart
 * loading from the first page.
 */
package com.rensarix.fino.invoice.ui.manage

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.baselibrary.thirdparty.weChat.WxEvent
import com.rensarix.baselibrary.utils.DeviceUtils
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.CompanyTitleInfo
import com.rensarix.fino.base.model.MailCountInfo
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.third.AliUtils
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.invoice.R
import com.rensarix.fino.invoice.databinding.ActivityInvoiceManageBinding
import com.rensarix.fino.invoice.model.DataCommonResponseBean
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceMultipleItem
import com.rensarix.fino.invoice.ui.detail.InvoiceDetailActivity
import com.rensarix.fino.invoice.ui.index.InvoiceIndexEvent
import com.rensarix.fino.invoice.ui.input.EditInvoiceActivity
import com.rensarix.fino.invoice.ui.third.ThirdInvoiceListActivity
import com.orhanobut.hawk.Hawk
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InvoiceManageActivity : MvBaseActivity<ActivityInvoiceManageBinding, InvoiceManageViewModel>(), CoroutineScope by MainScope() {

    /**
     * Created in initView; before that every call on it is skipped through the safe call.
     */
    private var mPageLoadUtils: PageLoadUtils<InvoiceBean>? = null
    /**
     * Filled by the companyTitleList observer and handed out by getCompanyTitleList.
     */
    private var mListCompanyTitle: ArrayList<CompanyTitleInfo>? = null
    /**
     * Kept in a field so the deleteResult success handler can dismiss the dialog that started the
     * delete.
     */
    private var mDialogDel: Dialog? = null
    /**
     * Holds the row last long-pressed for deletion.
     */
    private var mCurrentInvoice: InvoiceMultipleItem? = null
    /**
     * Month-day of the last date header that dealData emitted; dealData resets it on every call so
     * a reload starts fresh.
     */
    private var cachDate = ""
    /**
     * Has no year, so adjacent invoices from the same month-day in different years fall under one
     * header; uses the default locale and time zone.
     */
    private val sdf = SimpleDateFormat("MM-dd")

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InvoiceManageActivity::class.java))
        }
    }

    private val mAdapter: InvoiceManageAdapter by lazy {
        InvoiceManageAdapter()
    }

    private val mViewHead: InvoiceManageHeadView by lazy {
        InvoiceManageHeadView(mContext, basePageHelper)
    }

    override fun initView() {
        // Registers the @Subscribe handlers at the bottom of the class.
        addEventBus()
        val statusBarHeight = StatusUtil.getStatusBarHeight(mContext)
        // The status bar is made transparent just below, so the toolbar is pushed down by its
        // height to stay clear of it.
        toolbar.setPadding(0, statusBarHeight, 0, 0)
        setStatus(resources.getColor(R.color.transparent), true, false)
        toolbar.setMainTitle("票夹")
        toolbar.setMainTitleLeftDrawable(R.mipmap.icon_back_white)
        toolbar.setMainTitleColor(resources.getColor(R.color.white))
        toolbar.setBgColor(resources.getColor(R.color.theme_color))
        toolbar.setPadding(0, StatusUtil.getStatusBarHeight(mContext), 0, 0)
        toolbar.setListener(this)
        mBinding.lyContent.setBackgroundColor(resources.getColor(R.color.transparent))
        mViewTopBg?.visibility = View.VISIBLE
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        // The recent-invoice request loads the whole list at once, so paging by pull-up is turned
        // off.
        mBinding.viewRefresh.setEnableLoadMore(false)
        mAdapter.addHeaderView(mViewHead.rootView)
        // The key is the user id followed by "mailAccount", so each user has their own cached
        // address, shown before the network answer arrives.
        val mailAccount = Hawk.get<String>("${UserManagerUtils.getInstance().userInfo.user_id}mailAccount")
        if (!mailAccount.isNullOrEmpty()) {
            val info = MailCountInfo().apply { mail = mailAccount }
            mViewHead.showMailInfo(info)
        }
        // The mailCount observer replaces the cached address with the server's value.
        mViewModel.fetchMailAccount()
        // onLoadData only starts requests; the answers come back asynchronously through the
        // invoiceList observer, which calls loadSuccess or loadFailed, and those in turn call the
        // overrides below.
        mPageLoadUtils = object : PageLoadUtils<InvoiceBean>(mBinding.viewRefresh) {
            override fun onLoadData(type: LoadType?) {
                // Only the first load covers the screen with a loading view; refreshes rely on the
                // pull-to-refresh indicator.
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.showLoading()
                }
                loadData()
            }

            override fun onLoadFailed(type: LoadType?, data: List<InvoiceBean>?, resultCode: String?, resultMsg: String?) {
                // Only an initial-load failure shows the error view. Failures on later pages stay
                // silent.
                if (type == LoadType.TYPE_INIT) {
                    basePageHelper.dismissLoading()
                    basePageHelper.showError(resultMsg)
                }
            }

            override fun onLoadSuccess(type: LoadType?, allData: List<InvoiceBean>?) {
                basePageHelper.dismissLoading()
                basePageHelper.hideError()
                mViewHead.updateInvoiceEmptyView(allData)
                dealData(allData)
                try {
                    // The footer is rebuilt only while the page number is 2 or less, and only when
                    // there is data; a null PageLoadUtils makes the !! throw, which the catch
                    // absorbs.
                    if (mPageLoadUtils?.getPageNum()!! <= 2) {
                        mAdapter.removeAllFooterView()
                        if (!allData.isNullOrEmpty()) {
                            mAdapter.addFooterView(FooterMoreView(mContext).getRoot())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Starts a TYPE_INIT load, which shows the loading view and calls loadData.
        mPageLoadUtils?.initData()
        observeCompanyTitle()
        mViewModel.invoiceList.observe(this, object : IStateObserver<CommonPageData<InvoiceBean>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                mPageLoadUtils?.loadFailed(code, msg)
            }

            override fun onSuccess(data: CommonPageData<InvoiceBean>?, jsonStr: String?, msg: String?) {
                // Hands over both the page info and the items so PageLoadUtils can track the page
                // number used above.
                mPageLoadUtils?.loadSuccess(data?.page, data?.items)
            }
        })
        mViewModel.invoiceDetail.observe(this, object : IStateObserver<InvoiceBean> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                showToast(msg)
                basePageHelper.dismissLoadingDialog()
            }

            override fun onSuccess(data: InvoiceBean?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                data?.let {
                    // A fetched detail opens the editor in retry mode.
                    EditInvoiceActivity.toActivity(mContext, it, "ENTER_MANAGE", "RETRY_EDIT", null)
                }
            }
        })
        mViewModel.importNotify.observe(this, object : IStateObserver<DataCommonResponseBean<Any>> {
            override fun onError(p0: String?, p1: String?, p2: String?) {
            }

            override fun onSuccess(data: DataCommonResponseBean<Any>?, jsonStr: String?, msg: String?) {
                mViewHead.showTips(data?.content)
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as InvoiceMultipleItem
            when (item.type) {
                // Error rows go straight to the editor so the user can correct and resubmit the
                // invoice.
                InvoiceMultipleItem.TYPE_LIST_ERROR -> {
                    EditInvoiceActivity.toActivity(mContext, item.invoiceInfo, "ENTER_MANAGE", "RETRY_EDIT", null)
                }
                InvoiceMultipleItem.TYPE_LIST_DATA -> {
                    // Marks the invoice read locally and redraws the list so the unread mark
                    // clears at once.
                    item.invoiceInfo.isReadStatus = true
                    mAdapter.notifyDataSetChanged()
                    // An amount that fails to parse counts as 0.0. For example, "" or "0" opens
                    // the editor, while "128.50" with a picture opens the detail screen.
                    val amountTax = item.invoiceInfo.amountTax.toDoubleOrNull() ?: 0.0
                    if (amountTax != 0.0 && !item.invoiceInfo.invoicePic.isNullOrEmpty()) {
                        InvoiceDetailActivity.toActivity(mContext, item.invoiceInfo.id)
                    } else {
                        EditInvoiceActivity.toActivity(mContext, item.invoiceInfo, "ENTER_MANAGE", "RETRY_EDIT_DETAIL", null)
                    }
                }
                else -> {}
            }
        }
        mAdapter.setOnItemLongClickListener { adapter, v, position ->
            val item = adapter.getItem(position) as InvoiceMultipleItem
            // Rows without an id get no dialog, but the click is still consumed by returning true.
            item.invoiceInfo?.id?.let { id ->
                if (item.invoiceInfo.shareStatus != "NONE") return@setOnItemLongClickListener false
                mCurrentInvoice = item
                mDialogDel = DialogUtils.createDialog(mContext, "确认提示", "确定要删除此发票吗？", 0, null,
                        "取消", null, "确定删除", { dialog, which ->
                    basePageHelper.showLoadingDialog()
                    // The delete call takes a list, here with a single id.
                    mViewModel.deleteInvoice(listOf(id))
                }, true, true)
                mDialogDel?.show()
            }
            true
        }
        mViewModel.deleteResult.observe(this, object : IStateObserver<Map<String, Any>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Map<String, Any>?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                data?.let {
                    // The server may add a "text" entry; it is toasted only when present and
                    // non-empty.
                    val tips = it["text"]?.toString()
                    if (!tips.isNullOrEmpty()) {
                        showToast(tips)
                    }
                }
                mDialogDel?.dismiss()
                // Reloads from the first page so the deleted invoice disappears and the date
                // headers are regrouped.
                mPageLoadUtils?.initData()
            }
        })
        mViewModel.mailCount.observe(this, object : IStateObserver<MailCountInfo> {
            override fun onError(p0: String?, p1: String?, p2: String?) {}

            override fun onSuccess(datas: MailCountInfo?, p1: String?, p2: String?) {
                datas?.let {
                    mViewHead.showMailInfo(it)
                    // The address is cached only when user info is present, because the key needs
                    // the user id.
                    if (UserManagerUtils.getInstance().userInfo != null) {
                        Hawk.put("${UserManagerUtils.getInstance().userInfo.user_id}mailAccount", it.mail)
                    }
                }
            }
        })

        // Retry calls loadData directly; the results still reach PageLoadUtils through the
        // invoiceList observer.
        basePageHelper.setRetryListener {
            loadData()
        }
    }

    private fun observeCompanyTitle() {
        mViewModel.companyTitleList.observe(this, object : IStateObserver<CommonPageData<CompanyTitleInfo>> {
            override fun onError(p0: String?, p1: String?, p2: String?) {
            }

            override fun onSuccess(data: CommonPageData<CompanyTitleInfo>?, p1: String?, p2: String?) {
                // Only the first title is shown in the header; the full list is kept for
                // getCompanyTitleList.
                mListCompanyTitle = data?.items as ArrayList<CompanyTitleInfo>?
                if (!mListCompanyTitle.isNullOrEmpty()) mViewHead.showCompanyName(mListCompanyTitle!![0])
            }
        })
    }

    /**
     * Fires three independent requests; only the invoice list result drives PageLoadUtils and the
     * error view.
     */
    override fun loadData() {
        loadCompanyTileList()
        mViewModel.fetchInvoiceImportNotify()
        mViewModel.fetchInvoiceRecentList()
    }

    /**
     * Builds the adapter rows in server order. WAIT_RECEIVE invoices become plain data rows, with
     * no date header and no effect on cachDate. For every other invoice, a header is inserted when
     * its month-day differs from the previous such invoice. For example, dates 05-02, 05-02, 05-01
     * give header 05-02, two rows, header 05-01, one row.
     */
    private fun dealData(data: List<InvoiceBean?>?) {
        val listNeedReceive = arrayListOf<InvoiceMultipleItem>()
        cachDate = ""
        data?.forEach { bean ->
            if (bean?.shareStatus == "WAIT_RECEIVE") {
                listNeedReceive.add(InvoiceMultipleItem().apply {
                    invoiceInfo = bean
                    type = InvoiceMultipleItem.TYPE_LIST_DATA
                })
            } else {
                // A null bean or null createAt formats as the epoch date.
                if (cachDate != sdf.format(Date(bean?.createAt ?: 0L))) {
                    cachDate = sdf.format(Date(bean?.createAt ?: 0L))
                    listNeedReceive.add(InvoiceMultipleItem().apply {
                        type = InvoiceMultipleItem.TYPE_LIST_TITLE
                        title = cachDate
                    })
                }
                listNeedReceive.add(InvoiceMultipleItem().apply {
                    invoiceInfo = bean
                    //未激活且未分享的发票显示为异常项
                    if (bean?.isActive == false && bean.shareStatus == "NONE") {
                        type = InvoiceMultipleItem.TYPE_LIST_ERROR
                    } else {
                        type = InvoiceMultipleItem.TYPE_LIST_DATA
                    }
                })
            }
        }
        // Replaces all rows, so each reload rebuilds the list rather than appending.
        mAdapter.setList(listNeedReceive)
    }

    private fun loadCompanyTileList() {
        val orgId = UserManagerUtils.getInstance().userInfo.curr_logged_org
        mViewModel.fetchCompanyTitleList(orgId)
    }

    /**
     * When nothing is cached yet, it starts a fetch and returns null; callers get the list only on
     * a later call, after the companyTitleList observer has stored it.
     */
    fun getCompanyTitleList(): ArrayList<CompanyTitleInfo>? {
        if (mListCompanyTitle.isNullOrEmpty()) {
            loadCompanyTileList()
            return null
        }
        return mListCompanyTitle
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Ali invoice listener is cleared on destroy, except on Redmi devices.
        if (!DeviceUtils.isRedmi()) {
            AliUtils.getInstance().setInvoiceListener(null)
        }
    }

    override fun onLeftIconClickListener(leftView: View?) {
        super.onLeftIconClickListener(leftView)
        finish()
    }

    /**
     * An invoice change elsewhere reloads this list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefInvoiceData(event: InvoiceIndexEvent) {
        mPageLoadUtils?.initData()
    }

    /**
     * A share-related change reloads the list the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareRefInvoiceData(event: BillIndexEvent) {
        mPageLoadUtils?.initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxInvoiceEvent(event: WxEvent) {
        // Only WeChat invoice events that carry a non-empty code open the third-party invoice
        // list, passing that code on.
        if (event.type == WxEvent.TYPE_WECHAT_INVOICE && !TextUtils.isEmpty(event.codeStr)) {
            ThirdInvoiceListActivity.start(mContext, event.codeStr, "WECHT", null)
        }
    }
}
