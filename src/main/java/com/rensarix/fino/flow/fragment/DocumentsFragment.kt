/*
 * Hosts one ViewPager2 tab per BillType except ADDITION_WAIT_INVOICE. The pending tab is a
 * WaitApprovalFragment, and each other tab is a MyDocumentsFragment for its type. The toolbar's
 * right text toggles batch approval on the pending page, and leaving that page or a BillIndexEvent
 * ends it. updateWaitBadge and updateCcBadge set badges from outside by finding the tab with that
 * title.
 */
package com.rensarix.fino.flow.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.fino.base.adapters.TabLayoutAdapter
import com.rensarix.fino.base.model.BillIndexEvent
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.view.CustomToolbar
import com.rensarix.fino.flow.R
import com.rensarix.fino.flow.databinding.FragmentDocumentsBinding
import com.rensarix.fino.flow.databinding.TabWaitBillBinding
import com.rensarix.fino.flow.dialog.AddBillDialog
import com.rensarix.fino.flow.entity.BillType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 单据列表：每个 BillType 一个 Tab（待我录入另有页面），待我审核页可批量审批，右下角发起单据。
 */
class DocumentsFragment : MvBaseFragment<FragmentDocumentsBinding, MvBaseViewModel>() {

    /**
     * TAB_TYPES follows BillType declaration order, so a tab index stays valid only while that
     * order holds.
     */
    companion object {
        private const val PARAM_TAB_INDEX = "tab_index"
        private const val PARAM_FROM = "FROM"

        /** Tab order; DocumentsActivity.launchDocuments takes an index into it. */
        @JvmField
        val TAB_TYPES = BillType.values().filter { it != BillType.ADDITION_WAIT_INVOICE }

        @JvmStatic
        fun newInstance(tabIndex: Int, from: String?): DocumentsFragment {
            val fragment = DocumentsFragment()
            fragment.arguments = Bundle().apply {
                putInt(PARAM_TAB_INDEX, tabIndex)
                putString(PARAM_FROM, from)
            }
            return fragment
        }
    }

    /**
     * Filled by the mediator as tabs are created, one per tab in position order.
     */
    private val tabBindings = mutableListOf<TabWaitBillBinding>()
    /**
     * Kept so setEdit can switch the pending page into batch mode from the toolbar.
     */
    private var waitFragment: WaitApprovalFragment? = null
    private var isEdit = false

    override fun isDefaultLayout() = false

    override fun initViews() {
        registerEventBus()
        val from = arguments?.getString(PARAM_FROM)
        // Every page fragment is built up front, and the pending one is captured for setEdit.
        val fragments = TAB_TYPES.map<BillType, Fragment> {
            if (it == BillType.PENDING) WaitApprovalFragment.newInstance().also { f -> waitFragment = f }
            else MyDocumentsFragment.newInstance(it.name, null, from)
        }
        binding.viewToolbar.setMainTitle("单据")
        binding.viewToolbar.setMainTitleRightText("批量审批")
        binding.viewToolbar.setListener(object : CustomToolbar.OnToolbarClickListener {
            override fun onLeftIconClickListener(v: View) { requireActivity().finish() }
            override fun onMainTitleClickListener(v: View) {}
            override fun onRightIconClickListener(v: View) {}
            override fun onRightTextClickListener(v: View) { setEdit(!isEdit) }
        })
        // The limit equals the tab count, so every page is created and kept instead of being
        // recycled while swiping.
        binding.viewpage.offscreenPageLimit = TAB_TYPES.size
        binding.viewpage.adapter = TabLayoutAdapter(fragments, childFragmentManager, lifecycle)
        // Called once per position at attach; it gives each tab a custom view with its title and a
        // hidden badge.
        TabLayoutMediator(binding.tableLayout, binding.viewpage) { tab, position ->
            val tabBinding = TabWaitBillBinding.inflate(layoutInflater)
            tabBinding.tvTabTitle.text = TAB_TYPES[position].title
            tabBinding.tvTabRedCount.visibility = View.GONE
            tabBindings.add(tabBinding)
            tab.customView = tabBinding.root
        }.attach()
        binding.viewpage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Batch approval belongs to the pending tab only.
                if (isEdit && TAB_TYPES[position] != BillType.PENDING) setEdit(false)
                // The batch-approval text shows only on the pending page.
                binding.viewToolbar.setRightVisible(TAB_TYPES[position] == BillType.PENDING)
            }
        })
        // Defaults to 0 when the argument or the arguments bundle is absent.
        val index = arguments?.getInt(PARAM_TAB_INDEX, 0) ?: 0
        // Clamped to a valid tab: -1 gives 0 and 99 gives the last tab; false skips the scroll
        // animation.
        binding.viewpage.setCurrentItem(index.coerceIn(0, TAB_TYPES.size - 1), false)
        binding.imgAdd.setOnThrottledClickListener {
            AddBillDialog().showSafely(childFragmentManager)
        }
    }

    private fun setEdit(edit: Boolean) {
        isEdit = edit
        // The same text view switches between the cancel-selection and batch-approval labels.
        binding.viewToolbar.setMainTitleRightText(if (edit) "取消选择" else "批量审批")
        waitFragment?.setBatchApprovalMode(edit)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillIndex(event: BillIndexEvent?) {
        // Any bill index event ends batch mode.
        if (isEdit) setEdit(false)
    }

    fun updateWaitBadge(count: Int) = updateBadge(BillType.PENDING, count)

    fun updateCcBadge(count: Int) = updateBadge(BillType.CC, count)

    private fun updateBadge(type: BillType, count: Int) {
        // Matched by title text; before the mediator has made the tab, the call does nothing.
        val tab = tabBindings.firstOrNull { it.tvTabTitle.text == type.title } ?: return
        // 120 shows "99+", and 0 keeps the badge hidden.
        tab.tvTabRedCount.text = if (count > 99) "99+" else count.toString()
        tab.tvTabRedCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
