/*
 * Drives an organization tree picker: the user drills into groups through a breadcrumb row, sees
 * the persons under each node, searches, and picks entries to send back. initView reads the
 * SelectDataInfo extra, seeds selections and calls loadData, which asks the view model for the
 * department tree. The companyData observer trims and copies the tree, builds the organization
 * list, flattens departments, shows the top level and requests its persons. The personsData
 * observer appends those persons as CompanyBean rows. mMapSelect keyed by id is the shared
 * selection record, and every displayed isSelect flag is re-derived from it; confirming posts the
 * map values as JSON through EventBus and finishes.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.model.UserBean
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.Util
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.adapter.OrganizationTreeAdapter
import com.rensarix.fino.flow.databinding.ActivityOrgTreeBinding
import com.rensarix.fino.flow.dialog.AlreadySelectedDeptOrPersonnelDialog
import com.rensarix.fino.flow.dialog.OrgSwitchDialog
import com.rensarix.fino.flow.entity.CompanyBean
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.fino.flow.entity.flattenDepartments
import com.rensarix.fino.flow.entity.removeOrgChildren
import com.rensarix.fino.flow.viewmodel.DepartmentTreeViewModel
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class OrganizationTreeActivity : MvBaseActivity<ActivityOrgTreeBinding, DepartmentTreeViewModel?>() {
    companion object {

        private val PARAM_SELECT_DATA_INFO = "select_info"
        /**
         * initView reads the extra back with getSerializableExtra and a safe cast, so a missing
         * extra or another type leaves mSelectInfo null, which means no limit and multi-select.
         */
        @JvmStatic fun toActivity(context: Context, data: SelectDataInfo<*>?) {
            val intent = Intent(context, OrganizationTreeActivity::class.java)
            intent.putExtra(PARAM_SELECT_DATA_INFO, data)
            context.startActivity(intent)
        }
    }
    private val mAdapter: OrganizationTreeAdapter by lazy { OrganizationTreeAdapter() }

    /**
     * Keyed by id, so re-selecting the same id replaces rather than duplicates; entries outlive
     * list changes, which lets flags be restored when a level or search is shown again.
     */
    private val mMapSelect: MutableMap<String?, CompanyBean?> = HashMap()
    private var isAllSelect = false
    /**
     * Filled only on the first tree load, so after switching organizations the dialog still offers
     * the full original list.
     */
    private var mListOrg: ArrayList<CompanyBean?> = ArrayList()

    /**
     * Rows of the currently opened node: its children set by updateList, then persons appended by
     * the personsData observer.
     */
    private var mListData: MutableList<CompanyBean?> = ArrayList()
    private var mSelectInfo: SelectDataInfo<CompanyBean?>? = null
    /**
     * Search rows: matching departments first, then persons returned for the search text.
     */
    private var mSearchListData: MutableList<CompanyBean?> = ArrayList()

    private var searchTxt: String? = null
    private var mTopCompany: CompanyBean? = null
    /**
     * Flattened departments of the top company; the search filters this list by name.
     */
    private var mDeptList: List<CompanyBean?>? = null

    /**
     * Clears every flag first, then sets it only for ids present in mMapSelect, so stale flags
     * never survive; a null bean in the list throws.
     */
    private fun initSelectData(listData: List<CompanyBean?>) {

        // With an empty map every isSelect flag is cleared.
        if (listData.isNotEmpty()) {
            listData.forEach { bean ->
                bean!!.isSelect = false
                if (mMapSelect[bean.id] != null) {
                    bean.isSelect = true
                }
            }
        }
    }

    /**
     * Runs before loadData so preselected items passed in by the caller are already in the map
     * when the first list arrives.
     */
    private fun initSelectData() {
        if (mSelectInfo != null && ListUtils.isNotEmpty(mSelectInfo!!.items)) {
            mSelectInfo!!.items?.forEach { item ->
                item?.let {
                    mMapSelect[item.id] = it
                }
            }
            updateSelectNum()
        }
    }

    /**
     * Deselecting removes only the visible rows from the map, so picks made on other levels stay.
     * Selecting adds rows until the limit: with multiNumber 3, one pick elsewhere and five visible
     * rows, two are added, then the toast shows and the loop stops.
     */
    private fun allSelectData() {
        isAllSelect = !isAllSelect
        val list: MutableList<CompanyBean?> = mAdapter.data.toMutableList()
        if (!isAllSelect) {

            list.forEach { bean ->
                bean!!.isSelect = isAllSelect
                mMapSelect.remove(bean.id)
            }

        } else {
            for (bean: CompanyBean? in list) {
                if (verifySelectNum()) {
                    showToast("当前最多可选择" + mSelectInfo?.multiNumber + "条,你选择的数量已超出")
                    break
                }

                bean!!.isSelect = true
                mMapSelect[bean.id] = bean
            }

        }
        mAdapter.setList(list)
        updateSelectNum()
    }


    /**
     * Persons get type NODE_TYPE_USER so they can share the adapter with department rows; a null
     * list yields an empty list.
     */
    private fun convertUserBeansToCompanyBeans(userBeans: List<UserBean>?): List<CompanyBean> {
        return userBeans?.map { userBean ->
            CompanyBean().apply {
                id = userBean.id
                name = userBean.real_name
                real_name = userBean.real_name
                avatar = userBean.avatar
                type = "NODE_TYPE_USER"
                phone = userBean.phone
                dept_id = userBean.dept_id
                dept_name = userBean.dept_name
                org_id = userBean.org_id
                org_name = userBean.org_name
                // 其他字段可以根据需要设置或保持默认值
            }
        } ?: emptyList()
    }

    /**
     * Appends a breadcrumb for info; the first crumb shows the bare name, later ones a "> "
     * prefix, and the 100 ms delay lets the new view lay out before scrolling to the end.
     */
    private fun createTitle(info: CompanyBean?) {

        val textView = XMLParseInstrumentation.inflate(this, R.layout.item_personnel_title, null) as TextView

        mBinding.lyCompanyHead.addView(textView)
        val name = info!!.name

        if (mBinding.lyCompanyHead.childCount <= 1) {
            textView.text = name
        } else {
            textView.text = "> $name"
            lifecycleScope.launch {
                delay(100)
                //滚动到末尾
                mBinding.horizontalScroll.fullScroll(View.FOCUS_RIGHT)
            }
        }
        // Excludes the crumb just added, so only earlier crumbs get the theme color.
        val count = mBinding.lyCompanyHead.childCount - 1
        for (i in 0..<count) {
            val view = mBinding.lyCompanyHead.getChildAt(i) as TextView
            view.setTextColor(resources.getColor(R.color.theme_color))
        }
        textView.tag = info
        // Tapping a crumb clears the search, shows that node's children, drops every later crumb,
        // then reloads persons; updateList must run first because it clears mListData before
        // persons are appended.
        textView.setOnClickListener { _: View? ->
            mBinding.viewSearch.clearText()
            val bean = textView.tag as CompanyBean
            updateList(bean.children)
            val index = mBinding.lyCompanyHead.indexOfChild(textView)
            // With crumbs A, B, C and B tapped (index 1), views are removed until two remain.
            while (mBinding.lyCompanyHead.childCount > index + 1) {
                mBinding.lyCompanyHead.removeViewAt(index + 1)
            }
            textView.setTextColor(resources.getColor(R.color.txt_color_desc))

            loadPersonsList(bean)

        }

    }

    /**
     * The node's id goes as org id or dept id depending on its flags; a node that is neither sends
     * both as null. The current search text is passed along.
     */
    private fun loadPersonsList(companyBean: CompanyBean) {
        mViewModel!!.getPersonsList(
            searchTxt,
            if (companyBean.isOrg) companyBean.id else null,
            if (companyBean.isDept) companyBean.id else null
        )

    }

    private val isSingle: Boolean
        get() = mSelectInfo != null && mSelectInfo!!.isSingle

    /**
     * True once the map holds multiNumber entries; without mSelectInfo there is no limit, and a
     * multiNumber of 0 blocks every new pick.
     */
    private fun verifySelectNum(): Boolean {
        if (mSelectInfo != null && mMapSelect.size >= mSelectInfo!!.multiNumber) {
            return true
        }
        return false
    }

    private fun onClick(v: View) {
        if (v.id == R.id.tv_confirmed) {
            // Map values come out in HashMap order, wrapped in CommonPageData and serialized for
            // the JS method named in mSelectInfo.
            val list = ArrayList(mMapSelect.values)
            val result = CommonPageData<CompanyBean?>()
            result.items = list
            val data: String = JsonConversion.toJson(result)
            EventBus.getDefault().post(JSEvent(mSelectInfo?.jsMethodName, data))
            finish()
        } else if (v.id == R.id.tv_select_all) {
            allSelectData()
        } else if (v.id == R.id.tv_selected_num) {
            val list: ArrayList<CompanyBean> = ArrayList()
            list.addAll(mMapSelect.values.filterNotNull())
            // The dialog returns the kept items, which replace the whole selection through
            // updateSelectData.
            AlreadySelectedDeptOrPersonnelDialog.newInstance(list) { items ->
                updateSelectData(items)
            }.show(supportFragmentManager, "AlreadySelectedDeptOrPersonnelDialog")
        } else if (v.id == R.id.tv_switch_tree) {
            if (mListOrg.isNotEmpty()) {
                //切换组织架构
                OrgSwitchDialog.newInstance(ArrayList(mListOrg.filterNotNull()), mTopCompany?.id) { id ->
                    mSelectInfo = mSelectInfo ?: SelectDataInfo()
                    mSelectInfo?.orgId = id
                    loadData()
                }.show(supportFragmentManager, "OrgSwitchDialog")
            }
        }
    }

    /**
     * Flags are only set to true here, never cleared. The adapter receives the passed list itself,
     * while mListData holds a separate copy that the personsData observer later extends.
     */
    private fun updateList(list: List<CompanyBean?>?) {
        mListData.clear()
        if (list != null && list.isNotEmpty()) {
            mListData.addAll(list)
        }
        if (mMapSelect.isNotEmpty() && list != null) {
            list.forEach { bean ->
                if (mMapSelect[bean?.id] != null) {
                    bean?.isSelect = true
                }
            }
        }
        mAdapter.setList(list)


    }

    /**
     * Rebuilds the map from the dialog result; an empty result clears the flags of visible rows,
     * otherwise initSelectData re-derives them.
     */
    private fun updateSelectData(list: List<CompanyBean?>?) {
        if (null == mAdapter) return
        mMapSelect.clear()
        val data = mAdapter.data
        if (list != null && list.isNotEmpty()) {
            list.forEach { bean ->
                mMapSelect[bean!!.id] = bean
            }

            initSelectData(data)
        } else {
            if (data.isNotEmpty()) {
                data.forEach { bean ->
                    bean!!.isSelect = false
                }
            }

        }

        mAdapter.notifyDataSetChanged()
        updateSelectNum()
    }

    private fun updateSelectNum() {

        // The label counts picks on all levels, not only visible rows.
        mBinding.tvSelectedNum.text = "已选" + mMapSelect.size
        val list: List<CompanyBean?> = mAdapter.data

        if (list.isEmpty()) {
            isAllSelect = false
            ViewUtil.setLeftDrawable(mContext, mBinding.tvSelectAll, R.mipmap.checkbox_normal)
        } else {
            // All-select is true only when every visible row is selected; the drawable is reset to
            // normal first so a stale enabled icon never remains.
            isAllSelect = !list.any { bean -> !bean!!.isSelect!! }

            ViewUtil.setLeftDrawable(mContext,mBinding.tvSelectAll, R.mipmap.checkbox_normal)
            if (isAllSelect) {
                ViewUtil.setLeftDrawable(mContext, mBinding.tvSelectAll, R.mipmap.checkbox_enable)
            }

        }
    }

    override fun initView() {
        setToolbarTitle("选择")
        toolbar.setRightVisible(false)

        // May be null; every later use of mSelectInfo checks for that.
        mSelectInfo =intent.getSerializableExtra(PARAM_SELECT_DATA_INFO) as? SelectDataInfo<CompanyBean?>

        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter

        // Selection is seeded before the first request so the first response can mark preselected
        // rows.
        initSelectData()
        loadData()

        if (isSingle) {
            mBinding.tvSelectAll.visibility = View.GONE
            mBinding.viewLine.visibility = View.GONE
        }
        mViewModel!!.companyData.observeState(this, object : IStateObserver<CompanyBean> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {

            }

            override fun onSuccess(data: CompanyBean?, jsonStr: String?, msg: String?) {
                if (data != null) {
                    // When a specific organization was requested and the response is that
                    // organization, its direct children are limited to departments.
                    if (mSelectInfo != null && !mSelectInfo!!.orgId.isNullOrEmpty()) {
                        if (data.id == mSelectInfo!!.orgId) {
                            data.children = data.children?.let { ArrayList(it).filter { it.isDept }.toList() }
                        }
                    }
                    // Works on a deep copy so the trimming below does not change the view model's
                    // data.
                    mTopCompany = Util.deepCopy(data)

                    // streamToTree runs before removeOrgChildren is applied, so it sees the
                    // untrimmed copy.
                    if (mListOrg.isEmpty()) {
                        mListOrg.clear()
                        mListOrg.addAll(streamToTree(mTopCompany!!))
                    }
                    mTopCompany = mTopCompany?.removeOrgChildren()


                    mDeptList = mTopCompany?.flattenDepartments()


                    loadPersonsList(mTopCompany!!)

                    // A fresh tree resets the breadcrumb to the single top crumb.
                    mBinding.lyCompanyHead.removeAllViews()
                    mTopCompany?.let {
                        createTitle(mTopCompany)

                        updateList(mTopCompany!!.children)

                    }

                }
            }

        })


        mViewModel!!.personsData.observeState(this, object : IStateObserver<CommonPageData<UserBean>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {

            }

            override fun onSuccess(data: CommonPageData<UserBean>?, jsonStr: String?, msg: String?) {
                // Persons are appended, never replaced, so callers must clear the target list
                // first (updateList or the search listener does). The search text at response time
                // picks which list receives them.
                if (searchTxt.isNullOrEmpty())
                    mListData.addAll(convertUserBeansToCompanyBeans(data?.items))
                else mSearchListData.addAll(convertUserBeansToCompanyBeans(data?.items))
                val list = if (searchTxt.isNullOrEmpty()) mListData else mSearchListData
                initSelectData(list)
                mAdapter.setList(list)
                updateSelectNum()
            }

        })
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->

            val bean = adapter.getItem(position) as CompanyBean?
            if (bean != null) {
                // Single mode keeps exactly one entry and re-flags every visible row to match it.
                if (isSingle) {
                    mMapSelect.clear()
                    mMapSelect[bean.id] = bean
                    mAdapter.data.forEach { data ->
                        data!!.isSelect = (data.id == bean.id)
                    }
                    updateSelectNum()
                    mAdapter.notifyDataSetChanged()
                } else {

                    // The flag is flipped before the limit check, so a rejected pick is flipped
                    // back and the map is left unchanged.
                    bean.isSelect = !bean.isSelect
                    if (bean.isSelect) {
                        if (verifySelectNum()) {
                            showToast("当前最多可选择" + mSelectInfo?.multiNumber + "条,你选择的数量已超出")
                            bean.isSelect = false
                            return@setOnItemClickListener
                        }
                        mMapSelect[bean.id] = bean
                    } else mMapSelect.remove(bean.id)
                    mAdapter.notifyItemChanged(position)
                    updateSelectNum()
                }
            }
        }
        mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val bean = adapter.getItem(position) as CompanyBean
            // Only the tv_group child drills in: new crumb, the node's children, then its persons.
            if (view.id == R.id.tv_group) {
                createTitle(bean)
                updateList(bean.children)
                loadPersonsList(bean)
            }
        }
        mBinding.viewSearch.setSearchListener { text ->
            searchTxt = text
            // A non-empty query hides the breadcrumb and switch button, shows matching
            // departments, then requests persons under the top company with the query; the
            // observer appends them to mSearchListData.
            if (!text.isNullOrEmpty()) {
                mAdapter.setNextGroup(false)
                mBinding.horizontalScroll.visibility = View.GONE
                mBinding.tvSwitchTree.visibility = View.GONE
                mSearchListData.clear()
                // contains is case-sensitive, and a department with a null name throws.
                val list = mDeptList?.filter { bean -> bean!!.name!!.contains(searchTxt!!) }
                if (!list.isNullOrEmpty()) {
                    mSearchListData.addAll(list)

                }
                mAdapter.setList(mSearchListData)
                val emptyViewUtils = EmptyViewUtils()
                mAdapter.setEmptyView(emptyViewUtils.emptyView)
                mTopCompany?.let { loadPersonsList(mTopCompany!!) }
            } else {
                // Clearing the query restores the current level with flags re-derived, since picks
                // may have changed during search.
                mAdapter.setNextGroup(true)
                initSelectData(mListData)
                mAdapter.setList(mListData)
                mAdapter.removeEmptyView()
                mBinding.horizontalScroll.visibility = View.VISIBLE
                mBinding.tvSwitchTree.visibility = View.VISIBLE
            }
        }


        // Throttled clicks from these four views all route to onClick, which branches on view id.
        arrayOf(mBinding.tvSelectedNum, mBinding.tvSelectAll, mBinding.tvConfirmed, mBinding.tvSwitchTree)
            .forEach {
                it.setOnThrottledClickListener {
                    onClick(it)
                }
            }
    }

    override fun loadData() {
        // A null orgId is passed when the caller gave none and no switch was made.
        mViewModel!!.getDepartmentTreeList(mSelectInfo?.orgId)
    }

    /**
     * 返回树中所有组织节点列表
     */
    fun streamToTree(info: CompanyBean): List<CompanyBean?> {
        // Pre-order walk: a node is added if it is an organization, and recursion only enters
        // organization children, so an organization nested under a department is skipped. For
        // A(org) with children D(dept, containing org E) and B(org), the result is [A, B].
        val list: MutableList<CompanyBean?> = ArrayList()
        if (info.isOrg) {
            list.add(info)
        }
        if (info.children != null) {
            info.children?.forEach { bean ->
                if (bean!!.isOrg) list.addAll(streamToTree(bean))
            }

        }
        return list
    }
}
