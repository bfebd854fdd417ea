/*
 * Shows purchase task lists as PurchaseTaskFragment pages in a ViewPager2, chosen by the integer
 * tab type passed to start. When that type equals NEW_TASK's type, one page is shown and the tab
 * strip is hidden. Otherwise each other PurchaseTaskType gets a tab, with its title and fragment
 * added to two parallel lists in the same order. The selected tab's text colour is set first by
 * the TabLayoutMediator setup and then kept current by a page-change callback.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.fino.base.adapters.TabLayoutAdapter
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityPurchaseTaskBinding
import com.rensarix.fino.user.entity.PurchaseTaskType
import com.rensarix.fino.user.fragment.PurchaseTaskFragment

class PurchaseTaskActivity : MvBaseActivity<ActivityPurchaseTaskBinding, MvBaseViewModel>() {
    /**
     * Tab titles indexed by page position; must stay aligned with mFragmentList because the
     * mediator reads titleArr[position] for each page.
     */
    private val titleArr = ArrayList<String>()
    private val mFragmentList = ArrayList<Fragment>()

    /**
     * Read once on first access; an intent without the extra yields 0.
     */
    private val mTabType: Int by lazy {
        intent.getIntExtra(PARAM_TAB_TYPE, 0)
    }

    override fun initView() {
        setToolbarTitle("采购任务单")
        mBinding.run {
            setToolBarThemeBlue()
            when(mTabType) {
                // Single-page mode: no tabs are built, so titleArr stays empty and no mediator or
                // callback is attached.
                PurchaseTaskType.NEW_TASK.type -> {
                    tabLayout.visibility = View.GONE
                    mFragmentList.add(PurchaseTaskFragment.newInstance(PurchaseTaskType.NEW_TASK))
                    viewPager.adapter =
                        TabLayoutAdapter(mFragmentList, supportFragmentManager, lifecycle)
                }
                else -> {
                    // Follows enum declaration order, so tab position i is the i-th value other
                    // than NEW_TASK.
                    PurchaseTaskType.values().forEach {
                        if (it != PurchaseTaskType.NEW_TASK) {
                            titleArr.add(it.title)
                            mFragmentList.add(PurchaseTaskFragment.newInstance(it))
                        }
                    }
                    // Keeps up to three pages on each side of the current one alive, so moving
                    // between nearby tabs does not recreate their fragments.
                    viewPager.offscreenPageLimit = 3
                    viewPager.adapter =
                        TabLayoutAdapter(mFragmentList, supportFragmentManager, lifecycle)

                    // trl_tab与viewPager2建立关联
                    TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                        tab.setCustomView(R.layout.tab_item)
                        val textView = tab.customView!!.findViewById<View>(R.id.tab_text) as TextView
                        textView.text = titleArr[position]
                        // Only the tab matching the current item when each tab is configured gets
                        // the theme colour; later selections are recoloured by the callback below.
                        if (position == viewPager.currentItem) {
                            textView.setTextColor(resources.getColor(R.color.theme_color))
                        } else {
                            textView.setTextColor(resources.getColor(R.color.txt_color_main1))
                        }
                    }.attach()
                    //链接后需要在注册ViewPager.OnPageChangeCallback,否则当我们采用viewpager滑动时,指示器的颜色不会改变
                    viewPager.setCurrentItem(mTabType, false)
                    // The incoming mTabType is used just above as the starting page index, without
                    // smooth scrolling. This callback then recolours every tab on each selection,
                    // because the mediator only colours tabs when it creates them.
                    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            //改变trl_tab中Tab的颜色
                            for (i in 0 until tabLayout.tabCount) {
                                val tab = tabLayout.getTabAt(i)
                                val textView: TextView?
                                textView = if (tab != null && tab.customView != null) {
                                    tab.customView!!.findViewById<View>(R.id.tab_text) as TextView
                                } else {
                                    null
                                }
                                // Exactly one tab, the selected one, gets the theme colour, and
                                // all others revert to the main text colour.
                                if (i == position) {
                                    textView!!.setTextColor(resources.getColor(R.color.theme_color))
                                } else {
                                    textView!!.setTextColor(resources.getColor(R.color.txt_color_main1))
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    companion object {
        private const val PARAM_TAB_TYPE = "tab_type"
        /**
         * The caller's taskType decides between the single new-task page and the tabbed view.
         */
        fun start(context: Context, taskType: Int) {
            val intent = Intent(context, PurchaseTaskActivity::class.java)
            intent.putExtra(PARAM_TAB_TYPE, taskType)
            context.startActivity(intent)
        }
    }
}
