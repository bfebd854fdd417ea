/*
 * Feeds a ViewPager2 from a fixed list: the page count is the list size, and each position returns
 * the prebuilt fragment at that index.
 */
package com.rensarix.fino.base.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabLayoutAdapter(
    fragmentList: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragments: List<Fragment>
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Position must lie in 0 until fragments.size, otherwise the list index throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    init {
        fragments = fragmentList
    }
}
