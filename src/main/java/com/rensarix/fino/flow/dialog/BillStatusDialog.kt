/*
 * Offers a one-tap choice of bill status: a leading 全部 entry with a null id, then one entry per
 * BillStatusType using its name as id. setState has to be called before initView so that state()
 * can mark the current choice. Tapping an item passes its ValueBean to the constructor callback
 * and dismisses the dialog.
 */
package com.rensarix.fino.flow.dialog

import android.text.TextUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.flow.adapter.SelectStatusAdapter
import com.rensarix.fino.flow.databinding.DialogFlowRecyclerviewBinding
import com.rensarix.fino.flow.entity.BillStatusType

/**
 * 单据状态
 */
class BillStatusDialog(private val method: (ValueBean) -> Unit = {}):BaseDialogFragment<DialogFlowRecyclerviewBinding>() {

    private val valueList = mutableListOf<ValueBean>()
    private var adapter:SelectStatusAdapter?=null
    private var state :String?=null

    fun setState(state: String?){
        this.state = state
    }

    override fun initView() {
        val flexboxLayoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
        }
        // Cleared first so that running initView again does not duplicate the entries.
        valueList.clear()
        valueList.add(ValueBean(null,"全部",true))
        valueList.addAll(BillStatusType.values().map {
            ValueBean(it.name,it.title)
        })
        state()
        adapter = SelectStatusAdapter(valueList)
        binding?.run {
            tvTitle.text = "单据状态"
            recyclerView.layoutManager = flexboxLayoutManager
            recyclerView.adapter = adapter
        }
        adapter?.setOnItemClickListener { adapter, _, position ->
           val bean = adapter.getItem(position) as ValueBean
            method.invoke(bean)
            dismiss()
        }
    }

    // Example: with state null or empty, only 全部 stays selected. With a state equal to a type's
    // name, 全部 is deselected and that type is selected. With a non-empty state that matches no
    // name, nothing ends up selected.
    private fun  state(){
        if (valueList.isEmpty()){
            return
        }
        valueList?.forEach {
          if (it!=null&& state?.isNotEmpty() == true){
              if ( TextUtils.isEmpty( it.id)){
                  it.isSelect = false
              }
          }
            if (it.id!= null && it.id == state){
                it.isSelect = true
            }
          }
        }
}
