/*
 * Shows a paged grid of business entries: the list is split into pages of ten, each page a
 * five-column RecyclerView inside a ViewPager, with dot indicators when there is more than one
 * page. createPages builds one page view per page, and each page's BusinessBtnAdapter receives the
 * full list plus its page index so it shows only its slice. Clicks are routed by jump_type to fee
 * screens or an alert dialog. bindItem and the page listener share currentPage, which both tracks
 * the selected dot and decides whether pages are rebuilt on a bind.
 */
package com.rensarix.fino.appMain.index.delegate

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.fino.R
import com.rensarix.fino.appMain.index.MyViewPagerAdapter
import com.rensarix.fino.appMain.model.entity.IndexValueInfo
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.databinding.CommonRecyclerviewBinding
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.consume.activity.CostFeeGroupActivity
import com.rensarix.fino.consume.activity.FeeGroupActivity
import com.rensarix.fino.consume.activity.FeeResourceDetailActivity
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.consume.utils.FunFeeList
import com.rensarix.fino.databinding.ItemIndexApplyBinding
import kotlin.math.ceil

/**
 * The list is fixed at construction, so changing entries requires a new adapter.
 */
class BusinessApplyAdapter(layoutHelper: LayoutHelper, val list: List<IndexValueInfo>) : BaseDelegateBindingAdapter<ItemIndexApplyBinding>(layoutHelper) {
    /**
     * One root view per page, handed to the pager adapter; cleared and refilled by createPages.
     */
    private val pageViews: MutableList<View> = ArrayList()
    /**
     * Selected page index, written by the page listener and reset to 0 by createPages.
     */
    private var currentPage = 0
    private val pageSize = 10
    private var pageCount = 0

    /**
     * 初始化页面
     */
    private fun createPages(context: Context, list: List<IndexValueInfo>?) {
        if (list == null) return
        pageViews.clear()
        currentPage = 0
        // Example: 23 entries give ceil(2.3) = 3 pages; an empty list gives 0 pages and no views.
        pageCount = ceil((list.size * 1.0 / pageSize)).toInt() //页数
        for (index in 0 until pageCount) {
            val gvBinding = CommonRecyclerviewBinding.inflate(LayoutInflater.from(context))
            gvBinding.root.setBackgroundColor(Color.WHITE) //不设置成白色显示背景项目
            gvBinding.recyclerView.layoutManager = GridLayoutManager(context, 5)
            // Every page adapter gets the whole list below and offsets positions by its page
            // index.
            val btnAdapter = BusinessBtnAdapter(index, pageSize)
            gvBinding.recyclerView.adapter = btnAdapter
            btnAdapter.setList(list)
            pageViews.add(gvBinding.root)
            btnAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val info = btnAdapter.getItem(position)
                // 1 opens the fee list for the resource, 2 opens resource detail with the jump
                // page type, 3 and 4 open group screens by group id, and any other value shows an
                // alert dialog.
                when (info.jump_type) {
                    1 -> {
                        FunFeeList.getHomeFeeList(context, info.resource_id, info.icon)
                    }
                    2 -> {
                        val groupInfo = FeeGroupInfo().apply {
                            type = info.resource_jump_page
                            id = info.resource_id
                        }
                        FeeResourceDetailActivity.start(context,groupInfo)
                    }
                    3 -> {
                        FeeGroupActivity.start(context, info.resource_group_id, info.jump_type)
                    }
                    4 -> {
                        CostFeeGroupActivity.start(context, info.resource_group_id, info.jump_type)
                    }
                    else -> {
                        DialogUtils.showAlertDialog(context)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 5
    }

    override fun bindItem(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexApplyBinding>, position: Int) {
        // A page holds up to two rows of five, so more than five entries need 160 dp instead of 80
        // dp.
        val pageHeight = if (list.size > 5) 160 else 80
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(holder.itemView.context, pageHeight))
        holder.binding.viewpage.layoutParams = layoutParams
        // Pages are rebuilt only while currentPage is 0; after the user moves to another page, a
        // rebind only resets the height and keeps the existing pager.
        if (currentPage != 0) return

        // 将多个view添加至viewpage中
        val context = holder.itemView.context
        createPages(context, list)
        holder.binding.viewpage.adapter = MyViewPagerAdapter(pageViews)
        // Clears dots and listeners from earlier binds so rebuilding does not duplicate them.
        holder.binding.lyDot.removeAllViews()
        holder.binding.viewpage.clearOnPageChangeListeners()
        if (pageCount > 1) {// 添加页码指示点
            for (i in 0 until pageCount) {
                holder.binding.lyDot.addView(LayoutInflater.from(holder.itemView.context).inflate(R.layout.view_dot, null))
            }
            // Page 0 starts selected, matching the reset of currentPage in createPages.
            holder.binding.lyDot.getChildAt(0).isSelected = true
            // 为ViewPager设置监听器
            holder.binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
                override fun onPageSelected(position: Int) {
                    // Deselects the previous dot using currentPage before updating it; the updated
                    // value is also what makes the check above skip rebuilding.
                    holder.binding.lyDot.getChildAt(currentPage).isSelected = false
                    holder.binding.lyDot.getChildAt(position).isSelected = true
                    currentPage = position
                }

                override fun onPageScrollStateChanged(i: Int) {}
            })
        }

    }

}
