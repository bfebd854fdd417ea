/*
 * Shows one row holding a ViewPager of icon grids built from infoList, plus page dots. bindItem
 * sizes the pager by item count, then builds the pages through buildPages when currentIndex is 0.
 * buildPages splits the list into pages of 15, each backed by a five-column
 * ShopBusinessBtnAdapter. A page-change listener keeps currentIndex in step and redraws the dots
 * through updateDots. Item taps go to handleItemClick, which routes on jump_type. setShowBanner
 * must be called before binding, because it chooses between two background styles.
 */
package com.rensarix.fino.appMain.index_shop.delegate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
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
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.consume.activity.CostFeeGroupActivity
import com.rensarix.fino.consume.activity.FeeGroupActivity
import com.rensarix.fino.consume.activity.FeeResourceDetailActivity
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.consume.utils.FunFeeList
import com.rensarix.fino.databinding.ItemIndexApplyShopBinding

import kotlin.math.ceil

class ShopBusinessApplyAdapter(layoutHelper: LayoutHelper, private val infoList: List<IndexValueInfo>) :
    BaseDelegateBindingAdapter<ItemIndexApplyShopBinding>(layoutHelper){

    /**
     * One grid view per page, served to the ViewPager through MyViewPagerAdapter.
     */
    private val pageViews = ArrayList<View>()
    private var pageCount = 0
    private val pageSize = 15
    /**
     * Selected page index; it is shared by the rebuild check in bindItem and by updateDots.
     */
    private var currentIndex = 0
    private var showBanner = false

    override fun getItemCount() = 1

    override fun getItemViewType(position: Int): Int {
        return 3
    }

    private fun dpToPx(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<*>, dp: Float): Int {
        return DisplayUtil.dpToPx(holder.itemView.context, dp)
    }

    override fun bindItem(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexApplyShopBinding>, position: Int) {
        // Picks the pager height in dp from the item count: more than 10 gives 220, 6 to 10 gives
        // 160, and 0 to 5 gives 80. For example, 12 items gives 220.
        val height = infoList.size.let {
            when {
                it > 10 -> 220
                it in 6..10 -> 160
                else -> 80
            }
        }
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            DisplayUtil.dpToPx(holder.itemView.context, height.toFloat()))
        holder.binding.viewpage.layoutParams = param

        // Pages are rebuilt only while page 0 is current. After a swipe to another page, rebinding
        // keeps the existing pages and listener.
        if (currentIndex != 0) return

        buildPages(holder.itemView.context, infoList)
        holder.binding.viewpage.adapter = MyViewPagerAdapter(pageViews)
        // Clears old dots and listeners so that repeated binds do not stack duplicates.
        holder.binding.lyDot.removeAllViews()
        holder.binding.viewpage.clearOnPageChangeListeners()

        // Dots appear only when there is more than one page; 15 or fewer items produce a single
        // page and no dots.
        if (pageCount > 1) {
            for (i in 0 until pageCount) {
                holder.binding.lyDot.addView(LayoutInflater.from(holder.itemView.context).inflate(R.layout.view_dot, null))
            }
            updateDots(holder)

            holder.binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                override fun onPageSelected(position: Int) {
                    // Records the page so that updateDots highlights it and the next bind skips
                    // the rebuild.
                    this@ShopBusinessApplyAdapter.currentIndex = position
                    updateDots(holder)
                }
            })
        }

        holder.binding.let { binding ->
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // With the banner shown, a vertical gradient of four white stops and then two #F1F3F5
            // stops fills the content, with no side padding. Otherwise a drawable background, 12dp
            // side padding and full-width params are used.
            if (showBanner) {
                binding.lyContent.setPadding(dpToPx(holder, 0F), dpToPx(holder, 12F), dpToPx(holder, 0F), dpToPx(holder, 8F))
                val gradientDrawable = GradientDrawable()
                val colorSpans = intArrayOf(
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#F1F3F5"),
                    Color.parseColor("#F1F3F5")
                )
                gradientDrawable.setColors(colorSpans)
                gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                binding.lyContent.background = gradientDrawable
            } else {
                binding.lyContent.setBackgroundResource(R.drawable.content_box_shop)
                binding.lyContent.setPadding(dpToPx(holder, 12F), dpToPx(holder, 12F), dpToPx(holder, 12F), dpToPx(holder, 20F))
                binding.lyContent.layoutParams = params
            }
        }
    }

    /**
     * Sizes every dot 4x4dp and unselected, then widens the dot at currentIndex to 12x4dp and
     * marks it selected.
     */
    private fun updateDots(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexApplyShopBinding>) {
        val count = holder.binding.lyDot.childCount
        for (i in 0 until count) {
            val layout = holder.binding.lyDot.getChildAt(i)
            // Assumes each inflated view_dot contains a v_dot ImageView.
            val v = layout.findViewById<ImageView>(R.id.v_dot)!!

            var params = LinearLayout.LayoutParams(dpToPx(holder, 4F), dpToPx(holder, 4F))
            layout.isSelected = false
            if (i == currentIndex) {
                layout.isSelected = true
                params = LinearLayout.LayoutParams(dpToPx(holder, 12F), dpToPx(holder, 4F))
            }
            v.layoutParams = params
        }
    }

    /**
     * A null list returns early and leaves any earlier pages in place; otherwise the pages are
     * reset and currentIndex returns to 0.
     */
    private fun buildPages(context: Context, list: List<IndexValueInfo>?) {
        if (list == null) return
        pageViews.clear()
        currentIndex = 0
        // Rounds up, so 23 items make 2 pages and 0 items make 0 pages.
        pageCount = ceil(list.size * 1.0 / pageSize).toInt()
        for (i in 0 until pageCount) {
            val pageBinding = CommonRecyclerviewBinding.inflate(LayoutInflater.from(context))
            pageBinding.root.setBackgroundColor(Color.TRANSPARENT)
            pageBinding.recyclerView.layoutManager = GridLayoutManager(context, 5)
            val pageAdapter = ShopBusinessBtnAdapter(i, pageSize)
            pageBinding.recyclerView.adapter = pageAdapter
            // Each page gets the whole list; its page index makes ShopBusinessBtnAdapter show only
            // that page's slice.
            pageAdapter.setList(list)
            pageViews.add(pageBinding.root)
            pageAdapter.setOnItemClickListener { adapter, view, position ->
                handleItemClick(pageAdapter, context, adapter, view, position)
            }
        }
    }

    companion object {
        private fun handleItemClick(
            pageAdapter: ShopBusinessBtnAdapter,
            context: Context,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The page adapter's getItem turns the in-page position into the full-list item.
            val info = pageAdapter.getItem(position)

            // Types 1 and 2 open mall or resource pages, except that resource ids "189" and "190"
            // go to FunFeeList. Types 3 and 4 open group screens by resource_group_id. Any other
            // type shows an alert dialog.
            when (info.jump_type) {
                1 -> {
                    if (info.resource_id != "189" && info.resource_id != "190") {
                        FuncGetMallParams.getUrlParam(context, null, info.resource_id, null, null)
                    } else {
                        FunFeeList.getHomeFeeList(context, info.resource_id, info.icon)
                    }
                }

                2 -> {
                    if (info.resource_id != "189" && info.resource_id != "190") {
                        val feeGroupInfo = FeeGroupInfo()
                        feeGroupInfo.type = info.resource_jump_page
                        feeGroupInfo.id = info.resource_id
                        FeeResourceDetailActivity.start(context, feeGroupInfo)
                    } else {
                        FunFeeList.getHomeFeeList(context, info.resource_id, info.icon)
                    }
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

    fun getInfoList(): List<IndexValueInfo> {
        return infoList
    }

    /**
     * Takes effect only on a later bindItem.
     */
    fun setShowBanner(showBanner: Boolean) {
        this.showBanner = showBanner
    }

}
