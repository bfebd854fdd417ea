/*
 * Shows the CompanyBean entries already chosen, lets the user delete some, and hands the remaining
 * list back when the dialog is destroyed. newInstance puts the list in the arguments and keeps the
 * callback in a field. initView binds the list, records its starting size and refreshes the list
 * and count label after each delete. onDestroy compares the current size with that starting size
 * to decide whether to call back.
 */
package com.rensarix.fino.flow.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.adapter.SelectDeptOrPersonnelAdapter
import com.rensarix.fino.flow.databinding.DialogSelectDeptPersonnelBinding
import com.rensarix.fino.flow.entity.CompanyBean

/**
 * 已选部门或人员弹窗
 */
class AlreadySelectedDeptOrPersonnelDialog: BaseDialogFragment<DialogSelectDeptPersonnelBinding>() {

    private val mAdapter by lazy { SelectDeptOrPersonnelAdapter() }
    /**
     * Null when the argument is missing or is not an ArrayList; the screen then shows an empty
     * list and a count of 0.
     */
    private val mList by lazy { arguments?.getSerializable(PARAM_LIST_KEY) as? ArrayList<CompanyBean> }

    private var selectedCount: Int = 0
    private var method: (List<CompanyBean>?) -> Unit = {}

    companion object {
        private const val PARAM_LIST_KEY = "param_list"
        fun newInstance(
            list: ArrayList<CompanyBean>,
            method: (List<CompanyBean>?) -> Unit
        ): AlreadySelectedDeptOrPersonnelDialog {
            val dialog = AlreadySelectedDeptOrPersonnelDialog()
            val bundle = Bundle()
            bundle.putSerializable(PARAM_LIST_KEY, list)
            dialog.arguments = bundle
            dialog.callback(method)
            return dialog
        }
    }

    private  fun callback(method: (List<CompanyBean>?) -> Unit) {
        this.method = method
    }

    override fun initView() {
        dialog?.setCanceledOnTouchOutside(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        mAdapter.setList(mList)
        // Baseline for onDestroy: items are only ever removed here, so a smaller size means the
        // selection changed.
        selectedCount = mList?.size ?: 0
        binding.tvSelectedCount.text = "已选 ${mList?.size ?: 0}"
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val select = adapter.getItem(position)
            when (view.id) {
                R.id.tv_delete -> {
                    // Removes from the same list object that onDestroy later passes to the
                    // callback.
                    mList?.remove(select)
                    mAdapter.setList(mList)
                    binding.tvSelectedCount.text = "已选 ${mList?.size ?: 0}"
                }
            }
        }
        binding.imgClose.setOnThrottledClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        // Report back only when the selection changed
        if (!(mList != null && selectedCount == mList!!.size)){
            method(mList)
        }
        super.onDestroy()
    }
}
