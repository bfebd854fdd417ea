/*
 * Builds a wrapping grid of selectable chips for either bill categories or approval statuses,
 * chosen by the type key passed in. The constructor fills the item list and wires the adapter at
 * once. A chip click stores its id, re-marks every item so only matching ids stay selected, and
 * calls the callback with the type key and the item. setSelectedId applies the same marking from
 * outside.
 */
package com.rensarix.fino.flow.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rensarix.baselibrary.utils.ListUtils
import com.rensarix.fino.base.databinding.ViewRecyclerviewBinding
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.utils.ParamUtil
import com.rensarix.fino.flow.adapter.SelectStatusAdapter
import com.rensarix.fino.flow.entity.BillStatusType

class BillStatusViewFilter(private val context:Context, private val type: String,
                           private val method: (type: String, item: ValueBean) -> Unit) {

    private val items = ArrayList<ValueBean>()
    private val adapter:SelectStatusAdapter by lazy { SelectStatusAdapter(items) }

    private val binding:ViewRecyclerviewBinding by lazy { ViewRecyclerviewBinding.inflate(LayoutInflater.from(context)) }

    companion object {
        const val billTypeKey: String = "bill_type"
        const val billStatusKey: String = "bill_status"
    }

    init {
        setup()
    }

    fun getView(): View {
        return binding.root
    }

    fun setup() {
        // Any type other than the two keys leaves the list empty, giving an empty grid.
        if (billTypeKey == type) {
            items.addAll(ParamUtil.getBillCategorySource())
        } else if (billStatusKey == type){
            // Its empty id makes setSelectedId("") select this entry.
            items.add(ValueBean("", "全部", true))
            val allStatus =  BillStatusType.values().map { ValueBean(it.name, it.title) }
            items.addAll(allStatus)
        }
        val layoutManager = FlexboxLayoutManager(context)  // 利用google开源的流布局
        // Chips flow left to right and wrap onto new rows.
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        binding.recyclerView.layoutManager = layoutManager
        adapter.setList(items)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(OnItemClickListener { baseQuickAdapter, view, position ->
            val item = baseQuickAdapter.getItem(position) as ValueBean
            selectedId = item.id
            syncSelection()
            adapter.notifyItemChanged(position)
            // The callback runs after the selection is updated and redrawn.
            method.invoke(type, item)
        })
        if (selectedId != null) {
            syncSelection()
        }
    }

    private var selectedId: String? = null

    fun setSelectedId(state: String?) {
        selectedId = state
        syncSelection()
    }

    /**
     * Marks every item whose id equals selectedId and clears all others, so duplicate ids are all
     * selected. A null selectedId clears every item unless some id is null.
     */
    private fun syncSelection() {
        if (ListUtils.isEmpty(items)) {
            return
        }
        for (item in items) {
            item.setSelect(false)
            if (item.getId() == selectedId) {
                item.setSelect(true)
            }
        }
        adapter.notifyDataSetChanged()
    }

}
