/*
 * Lets the user pick one associated bill from a paged, refreshable list and then request mall
 * parameters for it. The CommonActionInfo read from the intent decides the title and tips, which
 * id the list is loaded for, and which branch the confirm button takes. PageLoadUtils calls
 * loadDataList, the view model answers through billLiveData, and the observer hands the page to
 * loadSuccess or loadFailed, which then mark the selection and fill the adapter. onResume clears
 * the selection and refreshes, so the list is reloaded each time the screen returns to the front.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.flow.adapter.DocumentsAdapter
import com.rensarix.fino.flow.databinding.ActivityFeeBillBinding
import com.rensarix.fino.flow.dialog.TripBillDialog
import com.rensarix.fino.flow.func.FuncBillTrip
import com.rensarix.fino.flow.viewmodel.FeeRuleBillViewModel

/**
 * 选择关联单据页面
 */
class FeeRuleBillActivity : MvBaseActivity<ActivityFeeBillBinding, FeeRuleBillViewModel>() {

    private val mAdapter: DocumentsAdapter by lazy {
        DocumentsAdapter()
    }
    /**
     * Set from postUrl on each successful load with data; while it is null or empty the add-bill
     * button does nothing.
     */
    private var mBillUrl: String? = null
    /**
     * The single chosen bill; null means nothing is chosen, and confirm then only shows a toast.
     */
    private var mCurrentBillBean: BillBean? = null
    private var mCommonActionInfo: CommonActionInfo? = null
    private var mPageLoadUtils: PageLoadUtils<BillBean>? = null


    override fun initView() {
        setToolbarTitle("关联申请单")
        // With no extra, info stays null: the default texts remain and loadDataList sends no
        // request.
        mCommonActionInfo = intent.getSerializableExtra(PARAM_COMMON_DATA) as CommonActionInfo?
        mCommonActionInfo?.let {
            // Only sure_type 5 and 4 change the texts; any other value keeps the layout defaults.
            if (it.sure_type == 5) {//关联报备单
                setToolbarTitle("关联报备单")
                mBinding.tvTips.text = "请先关联报备单，否则将无法企业支付消费"
                mBinding.tvAddBill.text = "创建报备单"
            } else if (it.sure_type == 4) {//行程
                mBinding.tvTips.text = "当前出行设置了行程管控，选择行程后才可订票"
            }
        }

        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
        mBinding?.recyclerView?.adapter = mAdapter

        // Both buttons share onClick, which tells them apart by view id.
        mBinding?.tvAddBill?.setOnThrottledClickListener(listener = ::onClick)
        mBinding?.tvAdd?.setOnThrottledClickListener(listener = ::onClick)

        //适配器
        mAdapter.setEditMode(true)
        mAdapter.setType("BUSS_RELATE_BILL")
        val emptyUtils = EmptyViewUtils()
        mAdapter.setEmptyView(emptyUtils.emptyView)

        mPageLoadUtils = object : PageLoadUtils<BillBean>(mBinding?.viewRefresh) {

            override fun onLoadData(loadType: LoadType?) {
                if (loadType == LoadType.TYPE_INIT) {
                    basePageHelper?.showLoading()
                }
                this@FeeRuleBillActivity.loadDataList()
            }

            override fun onLoadSuccess(loadType: LoadType?, allData: List<BillBean>?) {
                // Restores the mark by id on the fresh objects, so a chosen bill stays marked
                // across page loads; after onResume it is null and nothing is marked.
                mCurrentBillBean?.let { selectData ->
                    allData?.forEach {
                        if (it.id == mCurrentBillBean?.id) {
                            it.isSelect = true
                        }
                    }
                }
                mAdapter.setList(allData)
            }

            override fun onLoadFailed(loadType: LoadType?, data: List<BillBean>?, code: String?, message: String?) {
                // Errors are shown for the initial load and while the list is still empty. Failed
                // refreshes and page loads over existing data stay silent.
                if (loadType == LoadType.TYPE_INIT || mAdapter.data.isNullOrEmpty()) {
                    basePageHelper?.showError(message)
                }
            }
        }

        //加载数据
        basePageHelper?.showLoading()
        // Retry restarts from the first page.
        basePageHelper?.setRetryListener { mPageLoadUtils?.initData() }
        mViewModel?.let {
            it.billLiveData.observe(this, object : IStateObserver<CommonPageData<BillBean>> {
                override fun onError(code: String?, jsonStr: String?, msg: String?) {
                    basePageHelper?.dismissLoading()
                    mPageLoadUtils?.loadFailed(code, msg)
                }

                override fun onSuccess(data: CommonPageData<BillBean>?, jsonStr: String?, msg: String?) {
                    basePageHelper?.dismissLoading()
                    data?.let { commonData ->
                        mBillUrl = commonData.postUrl
                        mPageLoadUtils?.loadSuccess(commonData.page, commonData.items)
                    }
                }
            })
        }


        // Only bills with status "END" react. Tapping the marked bill unmarks it and clears the
        // choice; tapping another clears every other flag. Example: A marked, tap B gives A false,
        // B true, choice B.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item: BillBean = adapter.getItem(position) as BillBean
            if ("END" != item.status) {
                return@setOnItemClickListener
            }

            mCurrentBillBean = item
            mAdapter.data?.let { dataList ->
                dataList.forEach {
                    if (it.id == item.id) {
                        it.isSelect = !item.isSelect
                        if (!it.isSelect) {
                            mCurrentBillBean = null
                        }
                    } else {
                        it.isSelect = false
                    }
                }
            }
            // A full refresh is needed because several rows may change at once.
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun onClick(view: View) {
     if (view.id == mBinding?.tvAddBill?.id) {//新建单据
            if (!TextUtils.isEmpty(mBillUrl)) {
                WebViewActivity.start(mContext, mBillUrl, true)
            }
        } else if (view.id == mBinding?.tvAdd?.id) {
            if (mCurrentBillBean!=null&&mCommonActionInfo!=null){
                //判断是否是行程管控
                if (mCommonActionInfo?.sure_type == 4) {
                    val tripId = mCurrentBillBean?.id
                    if (!tripId.isNullOrBlank()) {
                        FuncBillTrip.getBillTrip(mContext, tripId, mCommonActionInfo?.resource_id) {
                            if (it.isNullOrEmpty()) {
                                ToastUtils.showLong("抱歉，当前关联的申请单上没有匹配的行程信息")
                            } else if (1 == it.size) {
                                getMailRequest(it[0].id)
                            } else {
                                TripBillDialog(it) { tripId -> getMailRequest(tripId) }.showSafely(supportFragmentManager)
                            }
                        }
                        // Returning here keeps the request without a trip at the end from also
                        // running.
                        return
                    }
                }
                // For sure_type 6 the trip lookup must finish first, but its result is ignored and
                // no trip id is passed.
                if (mCommonActionInfo?.sure_type == 6) {
                    val tripId = mCurrentBillBean?.id
                    if (!tripId.isNullOrBlank()) {
                        FuncBillTrip.getBillTrip(mContext, tripId, mCommonActionInfo?.resource_id) {
                            getMailRequest()
                        }
                        return
                    }
                }
                getMailRequest()
            } else{
                showToast("请选择一条数据")
            }
        }
    }

    /**
     * Sends the rule ids from the info and the chosen bill id; tripId is set only on the sure_type
     * 4 path.
     */
    fun getMailRequest(tripId: String? = null) {
        FuncGetMallParams.getUrlParam(
            mContext,
            mCommonActionInfo?.rule_id,
            mCommonActionInfo?.scene_rule_type_id,
            mCurrentBillBean?.id,
            mCommonActionInfo?.org_address_id,
            mCommonActionInfo?.report_id,
            tripId,
        )
    }

    private fun loadDataList() {
        // Defaults to apply_id; for sure_type 5 a non-blank report_id takes its place. Example:
        // apply_id "a" with blank report_id still sends "a".
        var applyId : String? = null
        mCommonActionInfo?.let {
            applyId = it.apply_id
            if (it.sure_type==5){ //报备单优先使用 report_id
              if (!it.report_id.isNullOrBlank()){
                  applyId = it.report_id
              }
            }
            mViewModel?.getBussRelateBill(applyId,mCommonActionInfo?.resource_id)
        }

    }

    override fun onResume() {
        super.onResume()
        // Clearing before the refresh means the user must choose again after coming back from any
        // other screen.
        mCurrentBillBean = null
        mPageLoadUtils?.refreshData()
    }

    companion object {
        private const val PARAM_COMMON_DATA = "comm_data"

        /**
         * 入口
         */
        @JvmStatic
        fun toActivity(context: Context, info: CommonActionInfo?) {
            val intent = Intent(context, FeeRuleBillActivity::class.java)
            intent.putExtra(PARAM_COMMON_DATA, info)
            // NEW_TASK lets callers start this screen from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
