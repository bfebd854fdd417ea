/*
 * Lets the user pick one organisation from a list and reports the chosen id. newInstance stores
 * the list and the current id in the arguments and keeps the callback in a field. initView shows
 * the close button, binds the list and wires item taps.
 */
package com.rensarix.fino.flow.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.databinding.DialogRecyclerviewBinding
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.flow.adapter.OrgSwitchAdapter
import com.rensarix.fino.flow.entity.CompanyBean

/**
 * @ClassName OrgSwitchDialog
 * 机构切换弹窗
 */
class OrgSwitchDialog : BaseDialogFragment<DialogRecyclerviewBinding>() {

    /**
     * Built with the current org id so the adapter can tell which row is current; because it is
     * lazy, it reads the arguments only when initView first touches it.
     */
    private val mAdapter by lazy { OrgSwitchAdapter(mOrgId) }
    /**
     * Non-null cast: the arguments must carry the list, and newInstance always puts it there.
     */
    private val mOrgList by lazy { arguments?.getSerializable(ORG_LIST_KEY) as ArrayList<CompanyBean> }
    private val mOrgId by lazy { arguments?.getString(ORG_ID_KEY) }
    private var method: (String) -> Unit = {}

    companion object {
        private const val ORG_LIST_KEY = "org_list"
        private const val ORG_ID_KEY = "org_id"
        fun newInstance(
            orgList: ArrayList<CompanyBean>,
            orgId: String?,
            method: (String) -> Unit
        ): OrgSwitchDialog {
            val dialog = OrgSwitchDialog()
            val bundle = Bundle()
            bundle.putSerializable(ORG_LIST_KEY, orgList)
            bundle.putString(ORG_ID_KEY, orgId)
            dialog.arguments = bundle
            dialog.callback(method)
            return dialog
        }
    }

    private fun callback(method: (String) -> Unit) {
        this.method = method
    }

    override fun initView() {
        binding.imgClose.visibility = View.VISIBLE
        binding.imgClose.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        mAdapter.setList(mOrgList)
        // The position indexes mOrgList directly, which lines up because the adapter was given
        // that same list; the dialog is dismissed before the callback runs.
        mAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            method(mOrgList[position].id)
        }
    }
}
