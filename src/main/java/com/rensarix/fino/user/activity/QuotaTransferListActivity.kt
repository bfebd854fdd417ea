/*
 * Shows two tabs of quota transfer records, outgoing and incoming, in a pager linked to a tab
 * layout. mFragments and mTitles are matched by index: position 0 is TYPE_OUT with the first
 * title, and position 1 is TYPE_IN with the second.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.fino.base.adapters.TabLayoutAdapter
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.user.databinding.ActivityQuotaTransferListBinding
import com.rensarix.fino.user.fragment.QuotaTransferRecordFragment

class QuotaTransferListActivity : MvBaseActivity<ActivityQuotaTransferListBinding, MvBaseViewModel>() {

    /**
     * These titles are looked up by pager position, so they must keep the same length and order as
     * mFragments.
     */
    private val mTitles = arrayOf("转赠记录", "受赠记录")
    /**
     * Both fragments are created once, when the activity instance is built.
     */
    private val mFragments = listOf(QuotaTransferRecordFragment.newInstance(QuotaTransferRecordFragment.TYPE_OUT), QuotaTransferRecordFragment.newInstance(QuotaTransferRecordFragment.TYPE_IN))

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, QuotaTransferListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setToolbarTitle("转赠记录")

        // With only two pages, a limit of one keeps the other page alive too.
        mBinding.viewpage.offscreenPageLimit = 1
        mBinding.viewpage.adapter = TabLayoutAdapter(mFragments, supportFragmentManager, lifecycle)

        // attach ties tab taps to pager swipes, and the callback labels each tab from mTitles.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewpage) { tab, position ->
            tab.text = mTitles[position]

        }.attach()



    }
}
