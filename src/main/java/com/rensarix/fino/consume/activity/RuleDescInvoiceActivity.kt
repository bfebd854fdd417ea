/*
 * Lists the items with usage and invoice notes for the rule id in the launch intent, and opens the
 * detail screen for a tapped row. initView reads the id, wires the list and the observer of
 * ruleDescInvoiceList, then calls loadData. Each successful result replaces the adapter's list;
 * failures leave it as it was.
 */
package com.rensarix.fino.consume.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.databinding.CommonRecyclerviewBinding
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.consume.databinding.ItemRuleDescInvoiceBinding
import com.rensarix.fino.consume.entity.RuleDescInvoiceInfo
import com.rensarix.fino.consume.viewmodel.RuleDescInvoiceViewModel

/**
 * 规则的使用及发票说明：列出该规则下有说明的权益，点一行进入说明详情
 */
class RuleDescInvoiceActivity : MvBaseActivity<CommonRecyclerviewBinding, RuleDescInvoiceViewModel>() {

    /**
     * Null when the intent has no id; loadData then sends an empty string.
     */
    private var ruleId: String? = null

    private val mAdapter = object : BaseQuickBindingAdapter<ItemRuleDescInvoiceBinding, RuleDescInvoiceInfo>() {
        override fun convertItem(holder: BaseVBViewHolder<ItemRuleDescInvoiceBinding>, item: RuleDescInvoiceInfo) {
            holder.binding.imgIcon.setImageURI(item.logo)
            holder.binding.tvLabel.text = item.type
            holder.binding.tvName.text = item.name
        }
    }

    override fun initView() {
        ruleId = intent.getStringExtra(KEY_RULE_ID)
        setToolbarTitle("使用及发票说明")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // No enter type is passed, so the detail screen opens on its first tab with the row
            // name as its title.
            RuleDescInvoiceDetailActivity.start(mContext, item.id, null, item.name)
        }
        mViewModel.ruleDescInvoiceList.observe(this, object : IStateObserver<CommonPageData<RuleDescInvoiceInfo>> {
            override fun onSuccess(data: CommonPageData<RuleDescInvoiceInfo>?, jsonStr: String?, msg: String?) {
                // Replaces the whole list on each success; there is no paging here.
                mAdapter.setList(data?.items)
            }

            // Errors are ignored and the current list stays.
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
            }
        })
        loadData()
    }

    override fun loadData() {
        mViewModel.getRuleDescInvoiceList(ruleId.orEmpty())
    }

    companion object {
        /**
         * The key is private, so start is the way to pass the rule id.
         */
        private const val KEY_RULE_ID = "KEY_RULE_ID"

        @JvmStatic
        fun start(context: Context, ruleId: String?) {
            val intent = Intent(context, RuleDescInvoiceActivity::class.java)
            intent.putExtra(KEY_RULE_ID, ruleId)
            context.startActivity(intent)
        }
    }
}
