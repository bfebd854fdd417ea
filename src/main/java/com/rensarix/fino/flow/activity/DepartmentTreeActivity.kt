/*
 * Lets the user pick one or more departments from an organization tree loaded through the view
 * model, then hands the choice back over EventBus and closes. initView reads the launch extras,
 * fills mMapSelect with any preselected items, requests the tree, and when it arrives reshapes it
 * with streamToTree so the top level lists organizations and each organization holds only its
 * departments. Tapping a group label or a breadcrumb title in lyCompanyHead moves the list between
 * levels, while mMapSelect keeps selections across them. With the bill enter type the result goes
 * out as a JSEvent carrying JSON; otherwise it is a DepartmentEvent.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.Util
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.adapter.DepartmentTreeAdapter
import com.rensarix.fino.flow.databinding.ActivityDepartmentTreeBinding
import com.rensarix.fino.flow.entity.CompanyBean
import com.rensarix.fino.flow.entity.DepartmentEvent
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.fino.flow.viewmodel.DepartmentTreeViewModel
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DepartmentTreeActivity : MvBaseActivity<ActivityDepartmentTreeBinding, DepartmentTreeViewModel>(),
    CoroutineScope by MainScope() {
    /**
     * Only the value "ENTER_TYPE_BILL" changes behaviour: organization rows can't be picked, the
     * selection limit applies and results go out as JSEvent.
     */
    private var mEnterType: String? = null
    private var mSelectInfo: SelectDataInfo<CompanyBean>? = null
    private val mAdapter: DepartmentTreeAdapter by lazy { DepartmentTreeAdapter() }
    /**
     * Selected items keyed by id; it outlives list changes, so updateList uses it to tick rows
     * again when a level is shown.
     */
    private val mMapSelect: MutableMap<String, CompanyBean> = HashMap()
    override fun initView() {
        setToolbarTitle("选择部门")
        mEnterType = intent.getStringExtra("ENTER_TYPE")
        //去掉右上角扫一扫标志
        toolbar.showScanIcon(false)
        mSelectInfo = intent.getSerializableExtra(PARAM_SELECT_DATA_INFO) as SelectDataInfo<CompanyBean>?
        //列表条目
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter.setOrgSelected(isBillEnter())
        mBinding.recyclerView.adapter = mAdapter

        // The confirm bar is only needed for multi-select, because single-select finishes on the
        // first tap.
        mBinding.lyBottom.visibility = if (isSingle()) View.GONE else View.VISIBLE

        initSelectData()
        loadData()

        mViewModel.companyData.observe(this, object : IStateObserver<CompanyBean> {
                    override fun onSuccess(data: CompanyBean?, jsonStr: String?, msg: String?) {
                        data?.let {
                            // When the returned root is the requested organization, its
                            // sub-organizations are dropped so only its own departments remain
                            // under it.
                            if (mSelectInfo != null && !TextUtils.isEmpty(mSelectInfo?.orgId) && data.id == mSelectInfo?.orgId) {
                                data.children = data.children?.filter { item -> item.isDept }?.toList()
                            }
                            // streamToTree rewrites the children of `it` in place, so a copy is
                            // taken first to act as the breadcrumb root whose children become the
                            // flat organization list.
                            val dataTree: CompanyBean = Util.deepCopy(it)
                            dataTree.children = streamToTree(it)
                            createTitle(dataTree)
                            updateList(dataTree.children)
                        }

                    }

                    override fun onError(code: String?, jsonStr: String?, msg: String?) = Unit
                })

        mAdapter.setOnItemClickListener{ adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val info = adapter.getItem(position) as CompanyBean?
            info?.let {
                if (info.isOrg && isBillEnter()) {
                    return@setOnItemClickListener
                }
                // Single select replaces any earlier choice and returns the result at once.
                if (isSingle()) {
                    //单选
                    mMapSelect.clear()
                    mMapSelect[info.id] = info
                    if (isBillEnter()) {
                        val list = mMapSelect.values.toList()
                        //单据单选：
                        val data = CommonPageData<CompanyBean>()
                        data.items=list
                        EventBus.getDefault().post(JSEvent(mSelectInfo?.jsMethodName, JsonConversion.toJson(data)))
                    } else {
                        EventBus.getDefault().post(DepartmentEvent(ArrayList(mMapSelect.values)))
                    }
                    finish()
                } else {
                    // Multi select toggles the row; the limit is checked before the item is added
                    // to the map.
                    info.isSelect = !info.isSelect
                    if (info.isSelect) {
                        //判断数量够不够
                        if (verifySelectNum()) {
                            showToast("当前最多可选择" + mSelectInfo?.multiNumber + "条,你选择的数量已超出")
                            info.isSelect = false
                            return@setOnItemClickListener
                        }
                        mMapSelect[info.id] = info
                    } else {
                        mMapSelect.remove(info.id)
                    }
                    mAdapter.notifyItemChanged(position)
                }

            }
        }

        mAdapter.setOnItemChildClickListener{  adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val info = adapter.getItem(position) as CompanyBean
            // Tapping the group label drills into that node: a breadcrumb is appended and its
            // children replace the list.
            if (view.id == R.id.tv_group) {
                createTitle(info)
                updateList(info.children)
            }
        }

        mBinding.tvConfirmed.setOnThrottledClickListener { v ->
            if (v.id == mBinding.tvConfirmed.id) {
                // Sends everything in the map, including items chosen on other levels or passed in
                // by the caller.
                val list = ArrayList<CompanyBean>(mMapSelect.values)
                if ("ENTER_TYPE_BILL" == mEnterType) {
                    val data = CommonPageData<CompanyBean>().apply {
                        items = list
                    }
                    EventBus.getDefault().post(JSEvent(mSelectInfo?.jsMethodName, JsonConversion.toJson(data)))
                } else {
                    val payload = DepartmentEvent(list)
                    EventBus.getDefault().post(payload)
                }
                finish()
            }

        }
    }


    /**
     * Appends a breadcrumb title for info; the first shows the bare name, later ones get a "> "
     * prefix and the strip scrolls to its end after a 100 ms delay so the new view has been laid
     * out first.
     */
    private fun createTitle(info: CompanyBean) {
        val view = XMLParseInstrumentation.inflate(this, R.layout.item_personnel_title, null) as TextView
        mBinding.lyCompanyHead.addView(view)
        val name = info.name
        if (mBinding.lyCompanyHead.childCount <= 1) {
            view.text = name
        } else {
            view.text = "> $name"
            launch {
                delay(100)
                mBinding.horizontalScroll.fullScroll(View.FOCUS_RIGHT)
            }
        }
        // Every title except the one just added gets the theme colour, marking the ancestors as
        // tappable.
        for (i in 0 until mBinding.lyCompanyHead.childCount - 1) {
            (mBinding.lyCompanyHead.getChildAt(i) as TextView).setTextColor(
                resources.getColor(
                    R.color.theme_color
                )
            )
        }
        // The node is kept on the view so a later tap can bring back that level's children.
        view.tag = info
        view.setOnThrottledClickListener { _ ->
            mBinding.viewSearch.clearText()
            val titleInfo = view.tag as CompanyBean
            updateList(titleInfo.children)
            val index = mBinding.lyCompanyHead.indexOfChild(view)
            //移除下级标题
            while (mBinding.lyCompanyHead.childCount > index + 1) {
                mBinding.lyCompanyHead.removeViewAt(index + 1)
            }
            view.setTextColor(resources.getColor(R.color.txt_color_desc))
        }

    }

    //填充列表
    private fun updateList(list: List<CompanyBean>?) {
        // A null or empty list leaves the adapter showing the previous level.
        if (list == null || list.isEmpty()) {
            return
        }
        // Rows whose id is in the map are marked selected, so choices made elsewhere or passed in
        // show as ticked.
        if (!mMapSelect.isEmpty()) {
            for (info in list) {
                if (mMapSelect[info.id] != null) {
                    info.isSelect = true
                }
            }
        }
        mAdapter.setList(list)
    }

    //初始化已选择数据
    private fun initSelectData() {
        // Preselected items from the caller seed the map so they count toward the limit and appear
        // ticked; null entries are skipped.
        if (mSelectInfo != null) {
            mSelectInfo?.let {
                if (ListUtils.isNotEmpty(it.items)) {
                    it.items?.forEach{ selectedItem ->
                        selectedItem?.let {
                            mMapSelect[selectedItem.id] = selectedItem
                        }
                    }
                }
            }
        }

    }

    //是否单选
    private fun isSingle() = mSelectInfo != null && mSelectInfo!!.isSingle

    //是否是从单据界面过来的
    private fun isBillEnter() = "ENTER_TYPE_BILL" == mEnterType

    //判断选择的数量是否超出数量
    private fun verifySelectNum(): Boolean {
        return isBillEnter() && mSelectInfo != null && mMapSelect.size >= mSelectInfo!!.multiNumber
    }

    override fun loadData() {
        // With no SelectDataInfo the request is made with a null orgId.
        mViewModel.getDepartmentTreeList(mSelectInfo?.orgId)
    }

    /**
     * Returns info (when it is an organization) followed by every nested organization found
     * depth-first, and sets each organization's children to deep copies of its direct departments;
     * nodes that are neither are dropped. Example: A(org) with children [B(org) with [d2],
     * d1(dept)] yields [A, B], with A.children = [d1] and B.children = [d2].
     */
    fun streamToTree(info: CompanyBean): MutableList<CompanyBean> {
        val orgItems: MutableList<CompanyBean> = mutableListOf()
        val deptItems:MutableList<CompanyBean> = mutableListOf()
        if (info.isOrg) {
            orgItems.add(info)
        }
        info.children?.forEach {
            if (it.isOrg) {
                orgItems.addAll(streamToTree(it))
            } else if (it.isDept) {
                val item: CompanyBean = Util.deepCopy(it)
                deptItems.add(item)
            }
        }
        info.children=deptItems
        return orgItems
    }

    companion object {
        private const val PARAM_SELECT_DATA_INFO = "select_info"

        @JvmStatic
        fun toActivity(context: Context, enterType: String?, dataInfo: SelectDataInfo<*>?) {
            val intent = Intent(context, DepartmentTreeActivity::class.java)
            intent.putExtra(PARAM_SELECT_DATA_INFO, dataInfo)
            intent.putExtra("ENTER_TYPE", enterType)
            context.startActivity(intent)
        }
    }
}
