/*
 * Lets the user pick a cost type by walking a category tree or by keyword search. The choice is
 * posted on EventBus as a JSEvent carrying the caller's jsMethodName and JSON whose "items" key
 * holds the chosen beans, and then the screen closes. The view model delivers the tree through
 * treeData and search hits through listData; a CostControll over the top and bottom views drives
 * the tree. A previous selection in SelectDataInfo is read as a root-down path and used to reopen
 * the tree at its last level.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ActivityCostTypePickBinding
import com.rensarix.fino.flow.entity.CostTypeBean
import com.rensarix.fino.flow.entity.CostTypeTreeBean
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.fino.flow.view.CostControll
import com.rensarix.fino.flow.viewmodel.CostTypeViewModel
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/**
 * 选择费用类型
 */
class CostTypeActivity: MvBaseActivity<ActivityCostTypePickBinding, CostTypeViewModel>() {
    private var mAdapterSearch: BaseQuickAdapter<CostTypeBean, BaseViewHolder>? = null
    var cityControll: CostControll? = null
    private var mSelectDataInfo: SelectDataInfo<CostTypeBean>? = null
    companion object {
        private const val PARAM_DATA_EVENT = "DATA_EVENT"

        @JvmStatic
        fun toActivity(context: Context, info: SelectDataInfo<*>?) {
            val intent = Intent(context, CostTypeActivity::class.java)
            intent.putExtra(PARAM_DATA_EVENT, info)
            context.startActivity(intent)
        }
    }

    /**
     * Wraps each previously selected bean into a CostTypeTreeBean with only fee set, keeping order
     * so index 0 is the root level. Returns null when no info or items were passed.
     */
    private fun getSelectData(): List<CostTypeTreeBean>? {
        if (mSelectDataInfo != null && mSelectDataInfo!!.items != null) {
            val selectData = mSelectDataInfo!!.items
            val data: MutableList<CostTypeTreeBean> = ArrayList()
            for (costLevelBean: CostTypeBean in selectData!!) {
                val costTypeTreeBean = CostTypeTreeBean()
                costTypeTreeBean.fee = costLevelBean
                data.add(costTypeTreeBean)
            }
            return data
        }
        return null
    }

    override fun initView() {
        setToolbarTitle("费用类型")
        toolbar.setLineVisible(false)
        // The cast is unchecked and gives null when the extra is missing; in that case no event is
        // ever posted.
        mSelectDataInfo = intent.getSerializableExtra(PARAM_DATA_EVENT) as SelectDataInfo<CostTypeBean>?
        basePageHelper.showLoading()
        mViewModel.getCostTypeList()
        mViewModel.treeData.observe(this, object : IStateObserver<CommonPageData<CostTypeTreeBean>> {
            override fun onSuccess(data: CommonPageData<CostTypeTreeBean>?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                // A null or empty tree leaves cityControll unset, so nothing can be picked from
                // the tree.
                if (data?.items == null || data.items!!.isEmpty()) {
                    return
                }

                cityControll = CostControll(mBinding.cityPickLyBottomview, mBinding.cityPickLyTopview, data.items!!)
                // The fee of each selected node is collected in order under "items". An empty
                // selection is ignored. A non-empty selection finishes the activity even when
                // there is no SelectDataInfo to post to.
                cityControll?.apply {
                    //监听选中
                    setSelectListener {selectFees ->
                        if (selectFees.isNullOrEmpty()) {
                            return@setSelectListener
                        }
                        val result: MutableMap<String, Any> = LinkedHashMap()
                        val list: MutableList<CostTypeBean> = ArrayList()
                        for (costTypeTreeBean in selectFees) {
                            list.add(costTypeTreeBean.fee)
                        }
                        result["items"] = list
                        if (mSelectDataInfo != null) {
                            EventBus.getDefault().post(JSEvent(mSelectDataInfo?.jsMethodName, JsonConversion.toJson(result)))
                        }
                        finish()
                    }
                }

                //初始化，从之前选择的数据中获取层级
                if (mSelectDataInfo != null) {
                    val selectData = getSelectData()
                    var sublist: List<CostTypeTreeBean>? = data.items
                    if (selectData != null && selectData.isNotEmpty()) {
                        // Goes down one level per path entry. At level i the matching id is looked
                        // up in sublist, and for every level but the last, sublist becomes that
                        // node's children, or null when it has none. Example: path [A, B] with
                        // root A having children [B, C]. At i=0 A matches and sublist becomes [B,
                        // C]; at i=1 B matches, it is last, and the scan stops. If nothing matches
                        // at a level, sublist stays unchanged for the next entry.
                        for (i in selectData.indices) {
                            val selectBean = selectData[i]
                            if (sublist == null) break
                            for (beanNew in sublist!!) {
                                //目前一级级往下找
                                if (beanNew.fee.id == selectBean.fee.id) {
                                    if (i != selectData.size - 1) {
                                        if (beanNew.children != null && beanNew.children!!.isNotEmpty()) {
                                            sublist = beanNew.children
                                        } else {
                                            sublist = null
                                        }
                                    } else {
                                        break
                                    }
                                }
                            }
                        }

                        // The tree is restored only when the walk ended on a non-empty list;
                        // otherwise it keeps its initial state.
                        if (sublist != null && sublist.isNotEmpty()) {
                            cityControll?.setSelectedPath(selectData)
                            // The bottom list is re-read from the controller for the last path
                            // level and tied to the last selected id; then that level is made
                            // active.
                            sublist = cityControll?.getChildrenAtLevel(selectData.size-1)
                            cityControll?.updateBottomView(selectData[selectData.size-1].fee.id, sublist)
                            // 选中最后一个
                            cityControll?.selectLevel(selectData.size-1)
                        }
                    }
                }
            }

            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
            }
        })

        mBinding.lySearch.setSearchListener {
            // A non-empty key hides the tree and shows the search list, and the results arrive
            // later through listData. An empty key clears the search data and shows the tree
            // again.
            if (!it.isNullOrEmpty()) {
                mBinding.lyContent.visibility = View.GONE
                mBinding.searchRecyclerview.visibility = View.VISIBLE
                search(it)
            } else {
                if (mAdapterSearch?.data != null) {
                    mAdapterSearch?.data?.clear()
                }
                mBinding.lyContent.visibility = View.VISIBLE
                mBinding.searchRecyclerview.visibility = View.GONE
            }
        }
        mBinding.searchRecyclerview.layoutManager = LinearLayoutManager(this)
        mAdapterSearch = object : BaseQuickAdapter<CostTypeBean, BaseViewHolder>(R.layout.item_address, null) {

            // The label is "code-name" when a code exists and just the name otherwise; for
            // example, code "01" and name "Taxi" give "01-Taxi".
            override fun convert(helper: BaseViewHolder, item: CostTypeBean) {
                val sb = StringBuilder()
                if (!item.code.isNullOrEmpty()) {
                    sb.append(item.code).append("-")
                }
                sb.append(item.name)
                helper.setText(R.id.tv_name, sb)
                ImageLoader.displayImage(item.icon, helper.getView<SimpleDraweeView>(R.id.img_icon))
            }
        }
        mBinding.searchRecyclerview.adapter = mAdapterSearch
        // A search hit posts its feeTypes rather than itself, and only when that list is
        // non-empty; otherwise the tap does nothing.
        mAdapterSearch?.setOnItemClickListener { adapter, view, position ->
            val feeBean = adapter.getItem(position) as CostTypeBean
            feeBean?.feeTypes?.apply {
                if (isNotEmpty()) {
                    val result: MutableMap<String, Any> = HashMap()
                    result["items"] = this
                    if (mSelectDataInfo != null) {
                        EventBus.getDefault().post(JSEvent(mSelectDataInfo!!.jsMethodName, JsonConversion.toJson(result)))
                    }
                    finish()
                }
            }
        }
        mViewModel.listData.observe(this, object : IStateObserver<CommonPageData<CostTypeBean>> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
            }

            override fun onSuccess(data: CommonPageData<CostTypeBean>?, jsonStr: String?, msg: String?) {
                // Null items show as an empty list. Search errors are ignored, so earlier results
                // stay on screen.
                mAdapterSearch?.setList(data?.items ?: arrayListOf())
                mAdapterSearch?.apply {
                    val emptyView = EmptyViewUtils().emptyView
                    setEmptyView(emptyView)
                }
            }
        })
    }

    private fun search(key: String) {
        mViewModel.searchCostTypeList(key)
    }

}
