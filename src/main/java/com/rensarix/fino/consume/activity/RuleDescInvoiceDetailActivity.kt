/*
 * Shows an item's usage notes and invoice notes as two tabs, each a DescWebFragment given the
 * matching text. start puts the id, enter type and title in the intent. initView reads them,
 * observes ruleDescInvoiceDetail and loads by id. On success showPages builds the pager and binds
 * the tab layout to it. An entry with TYPE_INVOICE_ADD_TIP opens on the invoice tab.
 */
package com.rensarix.fino.consume.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.consume.databinding.ActivityRuleDescInvoiceBinding
import com.rensarix.fino.consume.entity.RuleDescInvoiceInfoResponse
import com.rensarix.fino.consume.fragment.DescWebFragment
import com.rensarix.fino.consume.viewmodel.RuleDescInvoiceViewModel

/**
 * 权益的使用说明与发票说明，两个标签页
 */
class RuleDescInvoiceDetailActivity : MvBaseActivity<ActivityRuleDescInvoiceBinding, RuleDescInvoiceViewModel>() {

    /**
     * Sent as an empty string when the intent has none.
     */
    private var resourceId: String? = null
    private var enterType: String? = null

    override fun initView() {
        resourceId = intent.getStringExtra(KEY_ID)
        enterType = intent.getStringExtra(KEY_TYPE)
        // Falls back to the usage-notes title when no name was passed.
        setToolbarTitle(intent.getStringExtra(KEY_NAME) ?: "使用说明")
        mViewModel.ruleDescInvoiceDetail.observe(this, object : IStateObserver<RuleDescInvoiceInfoResponse> {
            override fun onSuccess(data: RuleDescInvoiceInfoResponse?, jsonStr: String?, msg: String?) {
                showPages(data)
            }

            // Errors are ignored; the pager is never built, so no tabs appear.
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
            }
        })
        loadData()
    }

    override fun loadData() {
        mViewModel.getRuleDescInvoiceDetail(resourceId.orEmpty())
    }

    private fun showPages(data: RuleDescInvoiceInfoResponse?) {
        // The pair order fixes the tabs: index 0 is usage and index 1 is invoice, which the jump
        // below relies on. A null response gives both fragments null text.
        val pages = listOf("使用说明" to data?.use_desc, "发票说明" to data?.invoice_desc)
        // A new adapter is built on each success; only the visible page is resumed, and the other
        // page stops at started.
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = pages.size
            override fun getItem(position: Int): Fragment = DescWebFragment.newInstance(pages[position].second)
            override fun getPageTitle(position: Int) = pages[position].first
        }
        // The tab titles come from getPageTitle, the first value of each pair.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // 从添加发票的提示进入时直接看发票说明
        if (enterType == TYPE_INVOICE_ADD_TIP) {
            mBinding.viewPager.currentItem = 1
        }
    }

    companion object {
        /**
         * Public so callers can pass it as the type in start.
         */
        const val TYPE_INVOICE_ADD_TIP = "ENTER_TYPE_INVOICE_ADD_TIP"
        private const val KEY_ID = "KEY_ID"
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_NAME = "KEY_NAME"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, id: String?, type: String? = null, name: String? = null) {
            val intent = Intent(context, RuleDescInvoiceDetailActivity::class.java)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_NAME, name)
            context.startActivity(intent)
        }
    }
}
