/*
 * Shows a paged, filterable list of bills for one list type, which is passed in the fragment
 * arguments. initViews reads the arguments and builds a PageLoadUtils whose onLoadData calls
 * requestList; the view model's billLiveData then feeds each result back into that loader, which
 * fills the adapter. The search box and both drop-down filters write into one shared
 * BillFilterInfo, and every change reloads from the first page. When the host is
 * SelectAssociatedBillActivity in select mode, a tap toggles the bill in that activity's map, up
 * to a limit, instead of opening it. EventBus events and a cached load time decide when to reload.
 */
package com.rensarix.fino.flow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.CusBaseFragment
import com.rensarix.fino.base.model.AppForegroundStateEvent
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.LoginEvent
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.PageLoadUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.activity.SelectAssociatedBillActivity
import com.rensarix.fino.flow.adapter.DocumentsAdapter
import com.rensarix.fino.flow.databinding.FragmentMyDocmentsBinding
import com.rensarix.fino.flow.entity.BillFilterInfo
import com.rensarix.fino.flow.entity.BillWaitEvent
import com.rensarix.fino.flow.entity.CacheInfo
import com.rensarix.fino.flow.entity.IndexWaitNumEvent
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.fino.flow.view.BillDownMenu
import com.rensarix.fino.flow.view.BillStatusViewFilter
import com.rensarix.fino.flow.viewmodel.MyDocumentsViewModel
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class MyDocumentsFragment : CusBaseFragment() {

    /**
     * Read from the arguments in initViews. It picks the request path, the cache key and the tab
     * badge to update, and decides whether PENDING-only events cause a reload.
     */
    private var type: String? = null
    private var userId: String? = null
    protected var binding: FragmentMyDocmentsBinding? = null
    /**
     * Read only in initViews, so setTransparent takes effect only if it is called before the views
     * are initialised.
     */
    private var transparent = false
    private var unusedFlag = false
    /**
     * Copied into the adapter's edit mode once in initViews, and checked again on every tap and
     * every load result.
     */
    private var selectMode = false //是否选择模式
    private var fromSource: String? = null

    /**
     * The map belongs to the host activity, so selections live there rather than in this fragment.
     * Any other host gives null, which disables toggling on tap.
     */
    private fun getActivitySelected(): HashMap<String, BillBean>? {
        val activity = activity
        return if (activity is SelectAssociatedBillActivity) activity.mapSelect else null
    }
    /**
     * A non-null result switches requestList to the related-bill endpoint and hides the filter
     * menu.
     */
    private fun getSelectDataInfo(): SelectDataInfo<*>? {
        val activity = activity
        return if (activity is SelectAssociatedBillActivity) activity.getSelectDataInfo() else null
    }


    /**
     * In related-bill selection the status filter is pinned to "END", and because the menu is
     * hidden it cannot be changed.
     */
    private fun hideMenuForSelect() {
        if (getSelectDataInfo() != null) {
            binding?.viewDownMenu?.visibility = View.GONE
            filterInfo.status = "END"
        }
    }

    /**
     * Each filter page writes its choice into filterInfo, reloads from the first page and closes
     * the menu. The menu label falls back to its default caption when the chosen id is null or
     * empty.
     */
    private fun initDownMenu() {
        val listView: MutableList<View> = ArrayList()
        val billTypeViewFilter = BillStatusViewFilter(
            requireContext(), "bill_type") { filterType: String, info: ValueBean ->

                filterInfo.categoryType = info.id
                pageLoader?.initData()
                binding?.viewDownMenu?.setBillTypeText(if (info.id.isNullOrEmpty()) "单据类型" else info.name)
                binding?.viewDownMenu?.dismissMenu()
            }
        // Only the bill-type page is preselected from the current filter; the status page is not.
        billTypeViewFilter.setSelectedId(filterInfo.categoryType)

        val billStatusViewFilter = BillStatusViewFilter(
            requireContext(), "bill_status") { filterType: String, info: ValueBean ->
                filterInfo.status = info.id
                pageLoader?.initData()
                binding?.viewDownMenu?.setStatusText(if (info.id.isNullOrEmpty()) "审批状态" else info.name)
                binding?.viewDownMenu?.dismissMenu()
            }
        listView.add(billTypeViewFilter.getView())
        listView.add(billStatusViewFilter.getView())

        // lyMenuContent is detached from its layout parent before it is handed over as popup
        // content, because a view can have only one parent.
        ViewUtil.removeFromParent(binding?.lyMenuContent)
        binding?.viewDownMenu?.setPopupContent(listView, binding?.lyMenuContent)
        binding?.viewDownMenu?.setOnClickMenu(object : BillDownMenu.OnClickMenu {
            override fun onMenuSelected(type: Int) {

            }

            override fun onDismiss() {
                // When the popup closes, the menu text styling is redrawn from the current filter
                // values.
                binding?.viewDownMenu?.setTextFilterStyle(filterInfo)
            }
        })
    }


    /**
     * 关联单据选择做标记
     */
    private fun markSelections(mapSelect: Map<String, BillBean>?, data: List<BillBean>?) {
        // An empty or null selection map returns early and leaves the existing isSelect flags
        // untouched. Otherwise each flag is reset and then set only if the bill's id is a key. For
        // example, map {A} and data [A, B] gives A true and B false.
        if (data == null || data.isEmpty() || mapSelect == null || mapSelect.isEmpty()) return
        data.forEach { billBean: BillBean ->
            billBean.isSelect = false
            if (mapSelect[billBean.id] != null) {
                billBean.isSelect = true
            }
        }
    }


    private fun showLoading(isShow: Boolean) {
        if (isShow) {
            // Showing the loading view hides any error page first, so the two never appear
            // together.
            getBasePageHelper().hideError()
        }
        binding?.viewLoading?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun requestList() {
        // The current page number and type go into the shared filter before every request.
        filterInfo.page_num = pageLoader!!.getPageNum()
        filterInfo.selectType = type
        var path = "/finobill/api/app/flow/pageList"
        val info: SelectDataInfo<*>? = getSelectDataInfo()
        if (info != null) {
            filterInfo.deployIds = info.deployIds
            filterInfo.realUserId = info.realUserId
            path = "/finobill/api/app/flow/relateBillPageList"
        }
        // This check runs last, so ADDITION_WAIT_INVOICE overrides the related-bill path even in
        // selection mode.
        if ("ADDITION_WAIT_INVOICE" == type) {
            path = "/finobill/api/web/addition/invoice/wait/list"
        }
        viewModel.getBillList(path, filterInfo)
    }

    private fun applyTransparentBackground() {
        binding?.lyContent?.setBackgroundColor(resources.getColor(R.color.transparent))
        binding?.viewRefresh?.setBackgroundColor(resources.getColor(R.color.transparent))
        binding?.viewLoading?.setBackgroundColor(resources.getColor(R.color.transparent))
        try {
            // cusRootView is asserted non-null, and any exception raised here is only printed, so
            // the rest of the background changes still apply.
            cusRootView!!.findViewById<View>(R.id.m_layout_root)?.setBackgroundColor(resources.getColor(R.color.transparent))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCacheTime(): Long? {
        // Uses the key type plus the prefix, so each list type keeps its own cache. It returns
        // null when nothing is cached.
        val info: CacheInfo<List<BillBean>>? = Hawk.get(type + cacheKeyPrefix)
        return info?.time
    }

    fun getPageLoadUtils(): PageLoadUtils<BillBean>? {
        return pageLoader
    }

    fun setTransparent(transparent: Boolean) {
        this.transparent = transparent
    }

    /**
     * @return 是否选择模式
     */

    protected fun isSelectMode(): Boolean {
        return selectMode
    }

    protected fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    fun setEditMode(editMode: Boolean) {
        // Sets the same flag as setSelectMode.
        this.selectMode = editMode
    }

    companion object {
        const val TYPE_KEY = "TYPE"
        const val FROM_KEY = "FROM"
        /**
         * The three values are stored under the keys that initViews reads back.
         */
        fun newInstance(type: String?, userId: String? = null, from: String? = null): MyDocumentsFragment {
            val f = MyDocumentsFragment()
            val args = Bundle()
            args.putString(TYPE_KEY, type)
            args.putString("USER_ID", userId)
            args.putString(FROM_KEY, from)
            f.arguments = args
            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMyDocmentsBinding.inflate(inflater, container, false)
        return wrapContentView(inflater, binding?.root)
    }

    protected var pageLoader: PageLoadUtils<BillBean>? = null
    private val cacheKeyPrefix = "cache_bill_list"
    protected val adapter by lazy { DocumentsAdapter() }
    private val filterInfo = BillFilterInfo()
    protected val viewModel by lazy { ViewModelProvider(this)[MyDocumentsViewModel::class.java] }
    protected var selectedBills = HashMap<String, BillBean>()
    fun refreshIfStale() {
        // A missing cache counts as time 0, so the list always reloads. Example: cached at t,
        // checked at t+45000 gives 45000 > 30000, so it reloads; checked at t+20000 it does not.
        val cacheTime = getCacheTime() ?: 0L
        val threshold = 30_000L
        if (System.currentTimeMillis() - cacheTime > threshold) {
            pageLoader?.initData()
        }
    }

    /**
     * 重新标记适配器中已缓存单据的选中状态并刷新列表
     */
    fun refreshSelections() {
        // Marks only from the host activity's map, not from selectedBills.
        markSelections(getActivitySelected(), adapter.data)
        adapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppForeground(event: AppForegroundStateEvent) {
        refreshIfStale()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(loginEvent: LoginEvent?) {
        // Login and bill-index events reload from the first page for every list type.
        pageLoader!!.initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillIndex(billIndexEvent: BillIndexEvent?) {
        pageLoader?.initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillWait(billWaitEvent: BillWaitEvent?) {
        // Bill-wait events reload only the PENDING list.
        if ("PENDING" == type) {
            pageLoader?.initData()
        }
    }

    override fun initViews() {
        type = arguments?.getString(TYPE_KEY)
        userId = arguments?.getString("USER_ID")
        fromSource = arguments?.getString(FROM_KEY)
        // Registration lets the @Subscribe handlers above receive events.
        registerEventBus()
        hideMenuForSelect()
        if (transparent) {
            applyTransparentBackground()
        }
        binding?.apply {

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets selectMode only here, so later setSelectMode calls do not reach it.
            adapter.setEditMode(selectMode)
            recyclerView.adapter = adapter
            adapter.setEmptyView(EmptyViewUtils().emptyView)

        }
        // The loader is bound to the refresh view. Its callbacks are driven by the billLiveData
        // observer, which calls loadSuccess and loadFailed.
        pageLoader = object : PageLoadUtils<BillBean>(binding?.viewRefresh) {
            override fun onLoadData(loadType: LoadType?) {
                requestList()
            }

            override fun onLoadFailed(
                loadType: LoadType?,
                data: List<BillBean>?,
                code: String?,
                msg: String?,
            ) {
                // A full-page error appears only for a failed initial load; refresh and load-more
                // failures are left to the loader.
                if (loadType == LoadType.TYPE_INIT) {
                    showLoading(false)
                    getBasePageHelper().showError(msg)
                }
            }

            override fun onLoadSuccess(loadType: LoadType?, allData: List<BillBean>?) {
                if (loadType == LoadType.TYPE_INIT || loadType == LoadType.TYPE_REFRESH) {
                    // Only the initial load writes the cache, and refreshIfStale compares against
                    // that time. A PENDING list also posts IndexWaitNumEvent on initial load and
                    // on refresh.
                    if (loadType == LoadType.TYPE_INIT) {
                        val info = CacheInfo(System.currentTimeMillis(), allData)
                        Hawk.put(type + cacheKeyPrefix, info)
                    }
                    showLoading(false)
                    if ("PENDING" == type) {
                        EventBus.getDefault().post(IndexWaitNumEvent())
                    }
                }

                // The adapter is replaced with the loader's allData list on every successful load
                // type.
                adapter.setList(allData)

            }
        }
        if ("ADDITION_WAIT_INVOICE" == type) {
            // The waiting-invoice list hides the top part of the filter menu.
            binding?.viewDownMenu?.hideTopMenu()
        }
        pageLoader?.initData()

        // This observer is attached after the first initData call. LiveData hands it the latest
        // value once the fragment's lifecycle is active.
        viewModel.billLiveData.observe(this, object : IStateObserver<CommonPageData<BillBean>> {
            override fun onError(errCode: String?, data: String?, errMsg: String?) {
                pageLoader?.loadFailed(errCode, errMsg)
            }

            override fun onSuccess(data: CommonPageData<BillBean>?, errCode: String?, msg: String?) {
                if (data != null) {
                    if (isSelectMode() && !data.items.isNullOrEmpty()) {
                        //关联单据选择做标记
                        markSelections(selectedBills, data.items)
                        // The activity map is applied second, and markSelections resets each flag,
                        // so it wins whenever it is non-empty. If it is empty, the marks from
                        // selectedBills stay.
                        markSelections(getActivitySelected(), data.items)
                    }
                    pageLoader?.loadSuccess(data.page, data.items)

                    // Update Tab 角标数字
                    if (parentFragment is DocumentsFragment) {
                        val docFrag = parentFragment as DocumentsFragment
                        val page = data.page
                        if ("PENDING" == type && page != null) {
                            docFrag.updateWaitBadge(page.total)
                        } else if ("CC" == type) {
                            docFrag.updateCcBadge(data.unReadCount)
                        }
                    }
                }
            }
        })

        // Retry clears the error view and restarts from the first page.
        getBasePageHelper().setOnRetryListener {
            getBasePageHelper().hideError()
            pageLoader?.initData()
        }

        adapter.setOnItemClickListener { baseAdapter, view, pos ->
            val item = baseAdapter.getItem(pos) as BillBean
            val map = getActivitySelected()
            // Toggling happens only in select mode with a SelectAssociatedBillActivity host; every
            // other tap falls through to opening the bill.
            if (selectMode && map != null) {
                item.isSelect = !item.isSelect
                if (item.isSelect) {
                    // The limit is checked only when selecting. With multiNumber 3 and three bills
                    // already in the map, a fourth tap shows the toast, reverts the flag, stores
                    // nothing and skips the refresh.
                    if (getSelectDataInfo() != null && map.size >= getSelectDataInfo()!!.multiNumber) {
                        showToast("当前最多可选择${getSelectDataInfo()?.multiNumber}条,你选择的数量已超出,请重新选择")
                        item.isSelect = false
                        //限制选择
                        return@setOnItemClickListener
                    }
                    map[item.id] = item
                } else {
                    map.remove(item.id)
                }
                adapter.notifyItemChanged(pos)
            } else if (!DoubleClickUtils.isRapidClick()) {
                if (item.url.isNullOrBlank().not()) {
                    viewModel.readBill(item.id)
                    item.unRead = false
                    adapter.notifyItemChanged(pos)
                    WebViewActivity.start(context, item.url, true)
                }
            }
        }

        binding?.viewSearch?.setSearchListener { text ->
            filterInfo.keyword = text
            pageLoader?.initData()
        }
        // The menu is built last, after hideMenuForSelect may already have pinned the status.
        initDownMenu()
    }
}
