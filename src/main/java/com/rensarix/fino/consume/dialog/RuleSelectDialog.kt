/*
 * Lets the user pick one fee rule from a list and opens a follow-up chosen by the type in the
 * optional FeeGroupBtnInfo. newInstance stores the list and the info in the arguments. Both are
 * read lazily on first use: the list in initView when the adapter receives it, and the info on
 * each click. Rows show only the rule name.
 */
package com.rensarix.fino.consume.dialog

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.databinding.DialogRecyclerviewBinding
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.provider.UserProvider
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.databinding.ItemFeeRuleBinding
import com.rensarix.fino.consume.entity.FeeGroupBtnInfo
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.consume.utils.FunGetOrgAliPayParams

class RuleSelectDialog : BaseDialogFragment<DialogRecyclerviewBinding>() {

    private val mAdapter by lazy { RuleAdapter() }
    /**
     * Lazy, so the arguments are read only on first use after the fragment holds them. A missing
     * list reaches setList as null.
     */
    private val list by lazy { arguments?.getSerializable(LIST_KEY) as MutableList<FeeRuleBean>? }
    private val mFeeGroupBtnInfo by lazy {
        arguments?.getSerializable(INFO_KEY) as FeeGroupBtnInfo?
    }

    companion object {
        private const val LIST_KEY = "list"
        private const val INFO_KEY = "info"

        fun newInstance(list: ArrayList<FeeRuleBean>, info: FeeGroupBtnInfo? = null) =
            RuleSelectDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(LIST_KEY, list)
                    putSerializable(INFO_KEY, info)
                }
            }
    }

    override fun initView() {
        binding?.run {
            tvTitle.text = "选择规则"
            this.lyContent.setBackgroundResource(R.drawable.bg_dialog_head_gray)

            this.recyclerView.layoutManager = LinearLayoutManager(context)
            this.recyclerView.adapter = mAdapter
            mAdapter.setList(list)
            mAdapter.setOnItemClickListener { adapter, _, i ->
                val bean = adapter.getItem(i) as FeeRuleBean
                // Types 1, 2 and 3 call getOrgAliPayUrl with the rule id, the info id and the
                // type, and type 6 opens the rule through UserProvider. Any other type, or no info
                // at all (the newInstance default), makes a tap do nothing.
                when (mFeeGroupBtnInfo?.type) {
                    1,2,3 -> FunGetOrgAliPayParams.getOrgAliPayUrl(requireContext(),bean.rule_id, mFeeGroupBtnInfo?.id,mFeeGroupBtnInfo?.type)
                    6 -> {
                        UserProvider.openFeeRule(requireContext(),bean.rule_id)
                    }
                }
            }
        }

    }

    class RuleAdapter : BaseQuickBindingAdapter<ItemFeeRuleBinding, FeeRuleBean>() {
        override fun convertItem(
            helper: BaseVBViewHolder<ItemFeeRuleBinding>,
            item: FeeRuleBean
        ) {
            helper.binding.tvName.text = item.rule_name
        }
    }

}
