/*
 * Hosts the bill list tabs in a ViewPager2, with one tab per BillType except INITIATED. PENDING
 * gets a WaitApprovalFragment, and every other type gets a MyDocumentsFragment created with the
 * type's name. Titles and fragments are added in the same loop, so index i of mListTitle labels
 * index i of mListFragment. The toolbar's right button is shown only on the first tab and toggles
 * batch approval mode on the WaitApprovalFragment. A BillIndexEvent turns that mode off.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.ActivityMyDocumentsBinding
import com.rensarix.fino.flow.entity.BillType
import com.rensarix.fino.flow.fragment.MyDocumentsFragment
import com.rensarix.fino.flow.fragment.WaitApprovalFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 单据列表
 */
class WaitApprovalBillActivity : MvBaseActivity<ActivityMyDocumentsBinding, MvBaseViewModel>() {

    /**
     * Whether batch selection is on. While true the toolbar shows cancel text, and while false it
     * shows the confirm icon.
     */
    private var isEdit: Boolean = false
    /**
     * Kept from initView as a fallback for when the fragment manager lists no
     * WaitApprovalFragment.
     */
    private var mWaitFragment: WaitApprovalFragment? = null
    private val mListTitle = mutableListOf<String>()
    private val mListFragment = mutableListOf<Fragment>()

    /**
     * 设置编辑模式
     * @param isEdit 是否编辑
     */
    private fun setEditMode(isEdit: Boolean) {
        this.isEdit = isEdit
        // The toolbar and the fragment are updated together. The fragment is looked up first among
        // those the FragmentManager holds, because the pager may have attached a different
        // instance than mWaitFragment, for example after the activity is recreated.
        if (isEdit) {
            ViewUtil.clearDrawables(getToolbar().rightText)
            getToolbar().setMainTitleRightText("取消选择")
        } else {
            getToolbar().setMainTitleRightDrawable(R.mipmap.icon_confirm)
            getToolbar().setMainTitleRightText("")
        }
        (supportFragmentManager.fragments.filterIsInstance<WaitApprovalFragment>().firstOrNull() ?: mWaitFragment)
                ?.setBatchApprovalMode(isEdit)
    }

    override fun initView() {
        setToolbarTitle("单据列表")
        addEventBus()

        getToolbar()
                .setLineVisible(false)
        getToolbar().setMainTitleRightDrawable(R.mipmap.icon_confirm)

        // Tab order follows BillType declaration order with INITIATED skipped. The PENDING
        // fragment is also stored in mWaitFragment.
        BillType.values()
                .filter { it != BillType.INITIATED }
                .forEach {

                    when (it) {
                        BillType.PENDING -> {
                            mWaitFragment = WaitApprovalFragment.newInstance()
                            mListFragment.add(mWaitFragment!!)
                        }
                        else -> mListFragment.add(MyDocumentsFragment.newInstance(it.name))
                    }

                    mListTitle.add(it.title)
                }

        val fragmentAdapter = MyAdapter(supportFragmentManager, lifecycle)
        mBinding?.run {
            // Keeps up to two pages on either side of the current one alive, so switching between
            // nearby tabs does not recreate their fragments.
            viewpage.offscreenPageLimit = 2
            viewpage.adapter = fragmentAdapter
            TabLayoutMediator(tableLayout, viewpage
            ) { tab, position -> tab.setText(mListTitle[position]) }.attach()

            viewpage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Hides the button on every page change and shows it again only at position 0,
                    // so edit toggling is offered on the first tab alone.
                    getToolbar().setRightVisible(false)
                    if (position == 0) getToolbar().setRightVisible(true)
                }
            })
        }
    }

    /**
     * Runs on the main thread for any BillIndexEvent, including null, and always leaves batch
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshList(event: BillIndexEvent?) {
        setEditMode(false)
    }

    override fun onRightTextClickListener(view: View) {
        super.onRightTextClickListener(view)
        // The flag is flipped here and then written again by setEditMode, so each click alternates
        // between entering and leaving batch mode.
        isEdit = !isEdit
        setEditMode(isEdit)
    }

    /**
     * Serves the fragments built in initView by position. createFragment hands back the same
     * stored instance each time rather than creating a new one.
     */
    private inner class MyAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return mListFragment.size
        }

        override fun createFragment(position: Int): Fragment {
            return mListFragment[position]
        }
    }

    companion object {
        @JvmStatic
        fun toActivity(context: Context) {
            start(context)
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WaitApprovalBillActivity::class.java))
        }
    }
}
