/*
 * Lets the user pick one or more people from a paged, searchable list, then returns the picks in a
 * way set by the entry type. Intent extras read in initView fix the mode. Picks live in
 * mMapSelect, keyed by user id, and every loaded page, the result of the selected-people screen
 * and the confirm button read or rewrite that map. Loading goes from PageLoadUtils to the view
 * model and comes back through personsState, where loaded rows are marked against the picks.
 * Confirm either finishes with an activity result, posts a JSEvent, or starts a view-model call
 * whose observer finishes the screen.
 */
package com.rensarix.fino.flow.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.model.UserBean
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.provider.UserProvider
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.flow.adapter.PersonsAdapter
import com.rensarix.fino.flow.databinding.ActivitySelectPersonsBinding
import com.rensarix.fino.flow.entity.CompanyBean
import com.rensarix.fino.flow.entity.DepartmentEvent
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.fino.flow.entity.dto.BillApprovalDTO
import com.rensarix.fino.flow.viewmodel.SelectPersonsViewModel
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The screen mode comes from three extras (SELECT_DATA, ENTER_TYPE and is_single), and the
 * enter-type strings compared below choose the click and confirm branches.
 */
class SelectPersonsActivity : MvBaseActivity<ActivitySelectPersonsBinding, SelectPersonsViewModel>() {

    /**
     * Created in initView. loadDataList reads its page number with !!, so it must exist before the
     * first load.
     */
    private var mPageLoadUtils: PageLoadUtils<UserBean>? = null
    private val mAdapter by lazy { PersonsAdapter() }
    /**
     * Caller-supplied preselection, limit, target id and JS method name. It is null when the
     * caller passes no selection data.
     */
    private var mSelectDataInfo: SelectDataInfo<UserBean>? = null
    /**
     * Assigned in initView. It is only used by the selected-count click, which cannot fire before
     * initView has run.
     */
    private lateinit var mPersonsLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the real picks, keyed by user id, so picking the same person again replaces the entry
     * rather than duplicating it. Row isSelect flags only mirror this map.
     */
    private val mMapSelect: MutableMap<String, UserBean> = HashMap()

    /**
     * The default here is overwritten in initView by the intent extra, whose own default is false.
     */
    private var isSingle = true

    private var mSearchContent: String? = null
    /**
     * Comma-joined ids built by onDepartmentEvent. They stay null until the first filter event and
     * are passed to the query as they are.
     */
    private var mOrgIds: String? = null
    private var mDeptIds: String? = null
    private var mSelectCompanyList: ArrayList<CompanyBean>? = null

    private var mEnterType: String? = null


    /**
     * Seeds the picks from the caller's preselection, skipping null entries, so the count label is
     * right before any page loads.
     */
    private fun initData() {
        mSelectDataInfo?.let { item ->
            item.items?.forEach {
                it?.let { info ->
                    mMapSelect[info.id] = info
                }
            }
            updateSelectNum()
        }
    }

    /**
     * Marks each row whose id is picked. For picks {a, c} and rows a, b, c, the flags become true,
     * false, true. With no picks or no rows it returns early, so the rows keep whatever flags they
     * arrived with.
     */
    private fun initSelectData(listData: MutableList<UserBean>) {
        if (listData.isEmpty() || mMapSelect.isEmpty()) {
            return
        }
        for (item in listData) {
            item.isSelect = false
            mMapSelect[item.id]?.let { bean ->
                item.isSelect = true
            }
        }
    }

    private fun isBillEnter(): Boolean = "ENTER_TYPE_BILL" == mEnterType

    private fun isShowLoading(isShow: Boolean) {
        mBinding.lyLoading.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Wraps the picks in CommonPageData, serializes them to JSON for the JS method named in the
     * selection data, posts the event and closes.
     */
    private fun jsEvent() {
        val pageData = CommonPageData<UserBean>()
        pageData.items = selectMapToList()
        val json = JsonConversion.toJson(pageData)
        EventBus.getDefault().post(JSEvent(mSelectDataInfo?.jsMethodName, json))
        finish()
    }

    /**
     * Invoice-add mode queries transfer users scoped by the selection data id. Every other mode
     * queries persons with the search text and the org and dept filters. Both use the pager's
     * current page number.
     */
    private fun loadDataList() {
        if (mEnterType == "ENTER_TYPE_INVOICE_ADD") {
            mViewModel.getTransferUserList(
                mPageLoadUtils!!.getPageNum(),
                mSearchContent,
                mSelectDataInfo!!.id
            )
        } else {
            mViewModel.getPersonsList(
                mPageLoadUtils!!.getPageNum(),
                mSearchContent,
                mOrgIds,
                mDeptIds
            )
        }
    }

    /** 处理确认、已选人数与部门筛选的点击 */
    private fun onClick(view: View) {
        // Confirm requires at least one pick, then branches on the entry type.
        if (view.id == mBinding.tvConfirmed.id) {
            if (mMapSelect.isEmpty()) {
                showToast("至少选择一条数据")
                return
            }
            if (isBillEnter()) {
                // A CC request from a bill sends the joined picked ids to the server and finishes
                // only on ccUsersState success. Other bill entries hand the picks to JS at once.
                if (mSelectDataInfo != null && "CC_SELECT_USER" == mSelectDataInfo?.from) {
                    var dto = BillApprovalDTO()
                    dto.id = mSelectDataInfo?.id
                    dto.operateType = "CC"
                    var ids = mMapSelect.keys.toMutableList()
                    dto.userIds = ListUtils.listJoinToString(ids)

                    basePageHelper.showLoadingDialog()
                    mViewModel.getCcUsers(dto)
                } else {
                    jsEvent()
                }

            } else if ("ENTER_TYPE_INVOICE_SHARE" == mEnterType) {
                // In share mode a row click keeps exactly one pick, so the first key is the chosen
                // person. Without a list id to share, confirm does nothing.
                val selectList: MutableList<String?> = mMapSelect.keys.toMutableList()
                val selectInfo = mMapSelect[selectList[0]]
                if (mSelectDataInfo == null || mSelectDataInfo?.listId.isNullOrEmpty() || selectInfo == null) {
                    return
                }
                DialogUtils.showCancelableConfirmDialog(
                    this,
                    "提示",
                    "是否确认分享？对方领取后，您将看不到该发票。",
                    "取消",
                    null,
                    "确认分享",
                    { d, _ ->
                        d.dismiss()
                        // The loading dialog and the share call start only after the user agrees
                        // in the dialog. Finishing waits for the share-state observer.
                        basePageHelper.showLoadingDialog()
                        mViewModel.shareInvoiceInner(mSelectDataInfo?.listId!!, selectInfo)
                    },
                    true, true
                )
            } else if ("ENTER_TYPE_INVOICE_ADD" == mEnterType) {
                val commonActionInfo = CommonActionInfo()
                // Takes the single pick and attaches the caller's jsonParam so it travels with the
                // user to the next step.
                val userBean = mMapSelect.values.toMutableList()[0]
                userBean.jsonParams = mSelectDataInfo?.jsonParam
                commonActionInfo.user = userBean
                // When the screen was opened through a launcher, the user goes back as a result.
                // Otherwise this screen opens the quota transfer page itself.
                if (isResultLauncher) {
                    val resultIntent = Intent()
                    resultIntent.putExtra(PARAM_SELECT_PERSONS_USER, userBean)
                    setResult(RESULT_OK, resultIntent)
                } else {
                    UserProvider.openQuotaTransfer(mContext, commonActionInfo)
                }

                finish()
            } else {
                // Default mode returns the whole pick list under PARAM_SELECT_PERSONS.
                val resultIntent = Intent()
                resultIntent.putExtra(PARAM_SELECT_PERSONS, selectMapToList())
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        } else if (view.id == mBinding.tvSelectNum.id) {
            val selectPersonList = selectMapToList()
            // The selected screen can remove people. Its result comes back through
            // mPersonsLauncher and replaces the picks in updateSelectData.
            AlreadySelectedPersonnelActivity.toActivity(mContext, selectPersonList, mPersonsLauncher)
        } else if (view.id == mBinding.tvSelectDept.id) {
            // Passes the current company filter so the tree opens with it. The new choice arrives
            // as a DepartmentEvent, not as an activity result.
            var info = SelectDataInfo<CompanyBean>()
            info.items = mSelectCompanyList
            DepartmentTreeActivity.toActivity(mContext, null, info)
        }
    }

    /**
     * Copies the picks in HashMap iteration order, which is not the order they were picked in.
     */
    private fun selectMapToList(): ArrayList<UserBean> {
        val selectPersonList = arrayListOf<UserBean>()
        mMapSelect.values.forEach {
            selectPersonList.add(it)
        }
        return selectPersonList
    }

    /**
     * Replaces all picks with the returned list. A null or empty list unchecks every loaded row;
     * otherwise the rows are re-marked through initSelectData.
     */
    private fun updateSelectData(list: MutableList<UserBean>?) {
        mAdapter ?: return
        mMapSelect.clear()
        val data = mAdapter.data
        if (list.isNullOrEmpty()) {
            data.forEach {
                it.isSelect = false
            }
        } else {
            list.forEach {
                mMapSelect[it.id] = it
            }
            initSelectData(data)
        }
        updateSelectNum()
        mAdapter.notifyDataSetChanged()
    }

    private fun updateSelectNum() {
        val selectNum = mMapSelect.size
        mBinding.tvSelectNum.text = "已选(${selectNum})"
    }

    /**
     * True means the cap is already reached, so one more pick must be refused. It applies only to
     * bill or share entry with selection data. With multiNumber 3 and three picks, a fourth is
     * refused; other modes have no cap.
     */
    private fun verifySelectNum(): Boolean {
        return (isBillEnter() || "ENTER_TYPE_INVOICE_SHARE" == mEnterType)
                && mSelectDataInfo != null
                && mMapSelect.size >= mSelectDataInfo!!.multiNumber
    }

    override fun initView() {
        mSelectDataInfo = intent.getSerializableExtra(PARAM_SELECT_DATA) as SelectDataInfo<UserBean>?
        mEnterType = intent.getStringExtra("ENTER_TYPE")
        // A caller that omits the extra gets multi-select.
        isSingle = intent.getBooleanExtra(PARAM_ISSINGLE, false)
        val title = if (mSelectDataInfo?.title.isNullOrEmpty()) {
            "选择人员"
        } else mSelectDataInfo?.title

        setToolbarTitle(title)
        toolbar.setLineVisible(false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        val emptyView = EmptyViewUtils().emptyView
        mAdapter.setEmptyView(emptyView)

        // The bottom bar with the count and confirm is hidden only in single mode outside invoice
        // share and invoice add, where a row click finishes the screen directly.
        mBinding.lyBottom.visibility = if (isSingle
            && "ENTER_TYPE_INVOICE_SHARE" != mEnterType
            && "ENTER_TYPE_INVOICE_ADD" != mEnterType
        )
            View.GONE else View.VISIBLE
        if ("ENTER_TYPE_INVOICE_ADD" == mEnterType) {
            mBinding.viewFilterGroup.visibility = View.GONE
        }

        addEventBus()

        initData()

        // onLoadData runs for the first load and for later loads, but only the first load shows
        // the full-screen loading view.
        mPageLoadUtils = object : PageLoadUtils<UserBean>(mBinding.viewRefresh) {
            override fun onLoadData(loadType: LoadType?) {
                if (loadType === LoadType.TYPE_INIT) {
                    isShowLoading(true)
                }
                loadDataList()
            }

            override fun onLoadFailed(loadType: LoadType?, data: List<UserBean>?, code: String?, msg: String?) {
                isShowLoading(false)
            }

            override fun onLoadSuccess(loadType: LoadType?, allData: List<UserBean>?) {
                isShowLoading(false)
                mAdapter.setList(allData)
            }
        }
        // Requests the first page. Its rows arrive later through personsState.
        mPageLoadUtils?.initData()

        mViewModel.personsState.observe(
            this,
            object : IStateObserver<CommonPageData<UserBean>> {
                override fun onError(code: String?, jsonStr: String?, msg: String?) {
                    mPageLoadUtils?.loadFailed(code, msg)
                }

                // Rows are marked against the picks before reaching the pager, so preselected
                // people appear checked. Null data is passed to neither.
                override fun onSuccess(data: CommonPageData<UserBean>?, jsonStr: String?, msg: String?) {
                    if (data != null) {
                        val items = data.items
                        if (items.isNotEmpty()) {
                            initSelectData(items)
                        }
                        mPageLoadUtils?.loadSuccess(data.page, data.items)
                    }
                }
            }
        )

        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as UserBean
            // Single mode: each click replaces the previous pick.
            if (isSingle) {
                if ("ENTER_TYPE_INVOICE_ADD" == mEnterType) {
                    val info = UserManagerUtils.getInstance().userInfo
                    // Refuses the signed-in user as the transfer target.
                    if (item.id == info.user_id) {
                        showToast("不支持转赠给自己")
                        return@setOnItemClickListener
                    }
                }
                mMapSelect.clear()
                mMapSelect[item.id] = item
                // In invoice share and invoice add, a click only moves the checkmark; confirm does
                // the rest.
                if ("ENTER_TYPE_INVOICE_SHARE" == mEnterType
                    || "ENTER_TYPE_INVOICE_ADD" == mEnterType
                ) {
                    val data = mAdapter.data
                    data.forEach {
                        it.isSelect = (it.id == item.id)
                    }
                    updateSelectNum()
                    mAdapter.notifyDataSetChanged()
                } else {
                    if ("ENTER_TYPE_BILL" == mEnterType) {
                        jsEvent()
                    } else {
                        val resultIntent = Intent()
                        resultIntent.putExtra(PARAM_SELECT_PERSONS, selectMapToList())
                        // Echoes the single-select flag back to the caller along with the list.
                        resultIntent.putExtra(PARAM_ISSINGLE, isSingle)
                        setResult(RESULT_OK, resultIntent)
                    }
                    finish()
                }
            } else {
                // Multi mode toggles first and undoes the toggle if the cap is hit. Only bill
                // entry shows the over-limit toast, so share mode refuses silently.
                item.isSelect = !item.isSelect
                if (item.isSelect) {
                    if (verifySelectNum()) {
                        if (isBillEnter()) {
                            showToast("当前最多可选择" + mSelectDataInfo?.multiNumber + "条,你选择的数量已超出")
                        }
                        item.isSelect = false
                        return@setOnItemClickListener
                    }
                    mMapSelect[item.id] = item
                } else {
                    mMapSelect.remove(item.id)
                }
                updateSelectNum()
                mAdapter.notifyDataSetChanged()
            }
        }

        mPersonsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (Activity.RESULT_OK == result.resultCode) {
                // Reads the "select_list" extra set by the selected-people screen. Any non-OK
                // result leaves the picks unchanged.
                var selectListDate = result.data?.getSerializableExtra("select_list") as MutableList<UserBean>?
                updateSelectData(selectListDate)
            }
        }

        mViewModel.ccUsersState.observe(this, object : IStateObserver<Any> {

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                showToast("抄送成功")

                // Posts an empty payload so the JS side learns that the CC step finished.
                EventBus.getDefault().post(JSEvent(mSelectDataInfo?.jsMethodName, ""))
                finish()
            }

        })

        mViewModel.getShareInvoiceState().observe(this, object : IStateObserver<Any> {

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                showToast(msg)
            }

            override fun onSuccess(data: Any?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoadingDialog()
                showToast("分享成功")

                // BillIndexEvent lets other subscribers react to the finished share before this
                // screen closes.
                EventBus.getDefault().post(BillIndexEvent())
                finish()
            }

        })

        // New search text restarts paging from the first page with the query applied.
        mBinding.viewSearch.setSearchListener {
            mSearchContent = it
            mPageLoadUtils?.initData()
        }

        // All three views share onClick, which branches on the view id.
        mBinding.tvSelectNum.setOnThrottledClickListener { onClick(it) }
        mBinding.tvConfirmed.setOnThrottledClickListener { onClick(it) }
        mBinding.tvSelectDept.setOnThrottledClickListener { onClick(it) }

    }

    /**
     * Delivered on the main thread because it updates the filter label and restarts loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDepartmentEvent(event: DepartmentEvent) {
        // Filters are rebuilt from scratch on each event. For [org A id 1, dept B id 7, org C id
        // 3], mOrgIds becomes "1,3", mDeptIds "7" and the label "A,B,C". An empty list resets the
        // label and leaves both id strings empty.
        mOrgIds = ""
        mDeptIds = ""
        mSelectCompanyList = event.list
        if (event.list.isNullOrEmpty()) {
            mBinding.tvFilterContent.text = "所有公司"
        } else {
            val str = StringBuilder()
            event.list?.forEach {
                it?.let { item ->
                    str.append(item.name).append(",")
                    if (item.isOrg) {
                        mOrgIds += item.id + ","
                    } else if (item.isDept) {
                        mDeptIds += item.id + ","
                    }
                }
            }
            // Removes the trailing comma. If no item of a kind was found, the string stays "".
            mOrgIds = mOrgIds?.dropLast(1)
            mDeptIds = mDeptIds?.dropLast(1)

            if (str.isNotEmpty()) {
                str.deleteCharAt(str.length - 1)
            }
            mBinding.tvFilterContent.text = str
        }
        // Reloads from the first page with the new filter.
        mPageLoadUtils?.initData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The flag is shared by all instances. It is cleared here so a later launch without a
        // launcher does not take the result path; a rotation keeps it for the recreated screen.
        if (!isChangingConfigurations) isResultLauncher = false
    }

    companion object {
        /**
         * Extras key for the incoming SelectDataInfo. The result keys below are public so callers
         * can read the returned data.
         */
        private const val PARAM_SELECT_DATA = "SELECT_DATA"
        const val PARAM_SELECT_PERSONS = "select_person_list"
        const val PARAM_SELECT_PERSONS_USER = "select_person_user"
        const val PARAM_ISSINGLE = "is_single"

        // 通过 ActivityResultLauncher 启动时为 true，确认后回传结果而不是直接跳转
        private var isResultLauncher = false

        fun getResultLauncher(): Boolean {
            return isResultLauncher
        }

        fun setResultLauncher(resultLauncher: Boolean) {
            isResultLauncher = resultLauncher
        }
        /**
         * Overload without an entry type, which leads to the default result-returning mode.
         */
        @JvmStatic
        fun toActivity(
            context: Context,
            isSingle: Boolean,
            selectData: SelectDataInfo<*>?,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            toActivity(context, isSingle, null, selectData, launcher)
        }

        @JvmStatic
        fun toActivity(
            context: Context,
            isSingle: Boolean,
            enterType: String?,
            selectData: SelectDataInfo<*>?,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            // With a launcher, the shared flag is set before launch so the new instance returns
            // its pick as a result. Without one, a plain start is used and the flag is not
            // changed.
            val intent = Intent(context, SelectPersonsActivity::class.java)
            intent.putExtra(PARAM_ISSINGLE, isSingle)
            intent.putExtra(PARAM_SELECT_DATA, selectData)
            intent.putExtra("ENTER_TYPE", enterType)
            if (launcher != null) {
                setResultLauncher(true)
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

}
