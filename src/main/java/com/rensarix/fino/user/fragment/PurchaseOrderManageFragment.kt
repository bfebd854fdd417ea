/*
 * Builds a purchase-order screen whose tabs and pages both come from PurchaseOrderType, one
 * PurchaseOrderFragment per enum constant. initViews fills the titles and fragments lists first,
 * then hands the fragments to a TabLayoutAdapter and links the tab strip with TabLayoutMediator.
 * configureTab gives each tab its custom view and first color. After that, the page-change
 * callback recolors every tab so only the selected one uses the theme color.
 */
package com.rensarix.fino.user.fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.fino.base.adapters.TabLayoutAdapter
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityPurchaseOrderBinding
import com.rensarix.fino.user.entity.PurchaseOrderType

/**
 * 采购单管理
 */
class PurchaseOrderManageFragment:  MvBaseFragment<ActivityPurchaseOrderBinding, MvBaseViewModel>() {

	/**
	 * Kept parallel with fragments: index i in both lists comes from the same enum constant, so
	 * titles[position] labels the page shown at position.
	 */
	private val titles = ArrayList<String>()

	private val fragments = ArrayList<Fragment>()

	/**
	 * Run by the mediator for each tab when it attaches. It inflates tab_item, writes the title
	 * and colors the text by comparing position with the pager's current item, so the opening tab
	 * shows as selected before any page change fires.
	 */
	private fun configureTab(bind: ActivityPurchaseOrderBinding, tab: TabLayout.Tab, position: Int) {
		tab.setCustomView(R.layout.tab_item)
		tab.customView!!.apply {
			findViewById<TextView>(R.id.tab_text)!!.apply {
				text = titles[position]
				if (position == bind.viewPager.currentItem) {
					setTextColor(this@PurchaseOrderManageFragment.resources.getColor(R.color.theme_color))
				} else {
					setTextColor(this@PurchaseOrderManageFragment.resources.getColor(R.color.txt_color_main1))
				}
			}
		}
	}

	override fun initViews() {
		mBinding.viewToolbar.setPadding(0, StatusUtil.getStatusBarHeight(requireContext()), 0, 0)
		setToolbar(mBinding.viewToolbar)

		toolbar.setMainTitle("采购单")
		toolbar.setBgColor(resources.getColor(R.color.theme_color))
		toolbar.setMainTitleColor(resources.getColor(R.color.white))
		toolbar.setBackVisible(false)


		// Enum declaration order sets the tab order. This must run before the adapter and mediator
		// are set up, since configureTab reads titles by position.
		PurchaseOrderType.values().iterator().forEach {
			titles.add(it.title)
			fragments.add(PurchaseOrderFragment.newInstance(it.type))
		}

		mBinding.apply {
			// Keeps up to two pages on each side of the current one alive instead of recreating
			// them on swipe.
			viewPager.offscreenPageLimit = 2
			viewPager.adapter = TabLayoutAdapter(fragments, childFragmentManager, lifecycle)

			TabLayoutMediator(
				tabLayout,
				viewPager,
			) { tab, position ->
				configureTab(this@apply, tab, position)
			}.attach()
		}

		// On each selection every tab is recolored. For example, selecting position 1 of three
		// tabs gives tab 1 the theme color and tabs 0 and 2 txt_color_main1. The non-null
		// assertion relies on configureTab having set a custom view on every tab.
		mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageSelected(position: Int) {
				super.onPageSelected(position)
				for (i in 0 until mBinding.tabLayout.tabCount) {
					val tab: TabLayout.Tab? = mBinding.tabLayout.getTabAt(i)
					tab?.customView!!.apply {
						findViewById<TextView>(R.id.tab_text)!!.apply {
							if (i == position) {
								setTextColor(this@PurchaseOrderManageFragment.resources.getColor(R.color.theme_color))
							} else {
								setTextColor(this@PurchaseOrderManageFragment.resources.getColor(R.color.txt_color_main1))
							}
						}
					}
				}
			}
		})

	}


	companion object {

		fun createInstance(): PurchaseOrderManageFragment {
			return PurchaseOrderManageFragment()
		}

	}


}
