/*
 * A single-choice filter for either consumer source or consumer status, chosen by type. Any other
 * type gets an empty list. Clicking an item stores its id as selectedState, sets isSelect only on
 * items whose id equals it, and reports the type and item through the callback. setSelectedState
 * lets the caller preselect by id without triggering the callback.
 */
package com.rensarix.fino.user.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.databinding.ViewRecyclerviewBinding
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.utils.ParamUtil
import com.rensarix.fino.user.adapter.SelectStateAdapter

class ConsumerBillStatusViewFilter(
    private val context: Context,
    private val type: String,
    private val callback: (String, ValueBean) -> Unit
) {
    companion object {
        // 消费来源
        const val SOURCE_KEY = "consumer_source"

        // 消费账单状态
        const val STATUS_KEY = "consumer_status"
    }

    private val adapter by lazy { SelectStateAdapter() }
    private val dataList = mutableListOf<ValueBean>()
    /**
     * Compared with == against each item id, so a null state marks every item whose id is null.
     */
    private var selectedState: String? = null
    private val binding by lazy { ViewRecyclerviewBinding.inflate(LayoutInflater.from(context)) }

    init {
        setupViews()
    }

    val rootView: View get() = binding.root

    fun setupViews() {
        if (type == SOURCE_KEY) {
            dataList.addAll(ParamUtil.getConsumerSource())
        } else if (type == STATUS_KEY) {
            dataList.addAll(ParamUtil.getConsumerStatus())
        }

        val manager = FlexboxLayoutManager(context)
        manager.flexWrap = FlexWrap.WRAP // 设置是否换行
        manager.flexDirection = FlexDirection.ROW // 设置主轴方向
        binding.recyclerView.layoutManager = manager
        adapter.setList(dataList)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // With selectedState still null here, only items with a null id start selected.
        refreshSelection()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ValueBean
        // The same id can match more than one item, and all of them are marked selected.
        selectedState = item.id
        refreshSelection()
        this.adapter.notifyItemChanged(position)
        callback(type, item)
    }

    private fun refreshSelection() {
        // Returns before notifying when there are no items, so an empty list costs no adapter
        // refresh.
        if (ListUtils.isEmpty(dataList)) return
        dataList.forEach {
            it.isSelect = false
            if (it.id == selectedState) {
                it.isSelect = true
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun setSelectedState(state: String?) {
        selectedState = state
        refreshSelection()
    }
}
