/*
 * Hosts two invoice list tabs in a ViewPager2: `initView` builds the fragment list, hands it to
 * `TabLayoutAdapter`, and links the pager to the tab strip so each tab is labeled by position.
 */
package com.rensarix.fino.invoice.ui.index.manage

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.fino.base.adapters.TabLayoutAdapter
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.invoice.databinding.ActivityInvoiceListManageBinding
import com.rensarix.fino.invoice.ui.index.InvoiceAwaitFragment
import com.rensarix.fino.invoice.ui.index.InvoiceListFragment

class InvoiceListManageActivity : MvBaseActivity<ActivityInvoiceListManageBinding, MvBaseViewModel>() {

    /**
     * Tab titles indexed by pager position; the order must match `mListFragment`, so index 0
     * labels the await fragment and index 1 the list fragment.
     */
    private val mTitleArray = arrayOf("待处理", "已处理")

    private val mListFragment = mutableListOf<Fragment>()

    override fun initView() {
        setToolbarTitle("发票")
        mListFragment.add(InvoiceAwaitFragment.newInstance())
        mListFragment.add(InvoiceListFragment.newInstance("ENTER_TYPE_ALL_INVOICE", null, null))

        // The adapter is built from the list after both fragments are added, so the pager sees
        // exactly two pages.
        val adapter = TabLayoutAdapter(mListFragment, supportFragmentManager, lifecycle)
        mBinding.viewpage.adapter = adapter
        // The title lambda reads `mTitleArray[position]`, so a third fragment without a third
        // title would throw `ArrayIndexOutOfBoundsException` here.
        TabLayoutMediator(mBinding.tableLayout, mBinding.viewpage) { tab, position ->
            tab.text = mTitleArray[position]
        }.attach()
    }

    companion object {
        /**
         * Launches the screen from any `Context` with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, InvoiceListManageActivity::class.java)
            context.startActivity(intent)
        }
    }

}
