/*
 * Shows a horizontally paged grid of cost-entry buttons as a single vlayout delegate item. The
 * list is cut into pages of ten, each page is a five-column RecyclerView, and a row of dots tracks
 * the selected page. bindItem sizes the ViewPager on every bind. While currentPage is 0 it also
 * calls buildPages to inflate one grid per page and wires the dot indicator, so pages, pageCount
 * and currentPage are shared between those steps and the page listener. Tapping a button acts on
 * its jump_type: it opens a fee list, a resource detail screen or a group screen, or shows an
 * alert dialog.
 */
package com.rensarix.fino.appMain.index_cost.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.R
import com.rensarix.fino.appMain.index.MyViewPagerAdapter
import com.rensarix.fino.appMain.model.entity.IndexValueInfo
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.databinding.CommonRecyclerviewBinding
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.consume.activity.CostFeeGroupActivity
import com.rensarix.fino.consume.activity.FeeGroupActivity
import com.rensarix.fino.consume.activity.FeeResourceDetailActivity
import com.rensarix.fino.consume.dialog.FeeRuleDialog
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.consume.servce_api.ConsumeApiService
import com.rensarix.fino.consume.utils.FunFeeList
import com.rensarix.fino.databinding.ItemIndexApplyCostBinding
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CostBusinessApplyAdapter(
        layoutHelper: LayoutHelper,
        val list: List<IndexValueInfo>
) : BaseDelegateBindingAdapter<ItemIndexApplyCostBinding>(layoutHelper), CoroutineScope {
    /**
     * Main-thread scope that backs coroutineContext, so launch calls made from this adapter run on
     * the main thread.
     */
    private val scope = MainScope()
    /**
     * Number of buttons per page; with the five-column grid this gives at most two rows per page.
     */
    private val pageSize = 10
    private var pageCount = 0
    /**
     * Root views of the page grids, rebuilt by buildPages and handed to MyViewPagerAdapter.
     */
    private val pages: MutableList<View> = ArrayList()
    /**
     * Index of the selected page. It also decides whether bindItem rebuilds the pages (only while
     * it is 0), and it names the dot that onPageSelected deselects.
     */
    private var currentPage = 0

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The whole pager is one delegate item, whatever the size of list.
     */
    override fun getItemCount(): Int = 1
    override fun getItemViewType(position: Int): Int = 5

    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexApplyCostBinding>, position: Int) {
        // More than five entries need a second grid row, so the pager is 160dp tall instead of
        // 80dp; for example, 7 entries give 160dp. The height is applied on every bind, even when
        // the rebuild below is skipped.
        val pageHeight = if (list.size > 5) 160 else 80
        val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(holder.itemView.context, pageHeight.toFloat())
        )
        holder.binding.viewpage.layoutParams = lp
        // 设置viewpager
        
        // 只有第一个引用的情况下才加载，防止多次重复初始化,第一次的是默认值需要被覆盖掉
        if (currentPage != 0) return
        // Rebuilding resets currentPage to 0 and fills pages and pageCount, which the pager
        // adapter and the dots below read.
        buildPages(holder.itemView.context, list)
        holder.binding.viewpage.adapter = MyViewPagerAdapter(pages)
        // 页码指示区域添加相应数量的View
        holder.binding.lyDot.removeAllViews()
        // Listeners from an earlier bind are dropped so that each page change is handled only
        // once.
        holder.binding.viewpage.clearOnPageChangeListeners()
        // With a single page (10 or fewer entries) no dots or listener are added, and the dot row
        // stays empty.
        if (pageCount > 1) {
            holder.binding.lyDot.visibility = View.VISIBLE
            for (i in 0 until pageCount) {
                holder.binding.lyDot.run {
                    addView(LayoutInflater.from(holder.itemView.context).inflate(R.layout.view_dot, null))
                }
            }
            // Page 0 is shown first, matching the currentPage reset in buildPages.
            holder.binding.lyDot.getChildAt(0).isSelected = true
            holder.binding.viewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // currentPage still holds the previous page at this point, so its dot is
                    // cleared before the new one is marked.
                    holder.binding.lyDot.getChildAt(currentPage).isSelected = false
                    holder.binding.lyDot.getChildAt(position).isSelected = true
                    currentPage = position
                }
            })
        }
    }

    /**
     * 加载费率组
     * @param id String?
     */
    @SuppressLint("SuspiciousIndentation")
    private fun getFeeList(context: Context, id: String?, logoUrl: String? = null) {
        if (id != null) {
            ActionLoadingDialogUtil.showLoading(context)
            launch {
                requestWithCallbacks({
                    createService(ConsumeApiService::class.java).getFeeList(id, 1)
                },{
                    ActionLoadingDialogUtil.dismissLoading()
                    ToastUtils.showLong(it.msg)
                },{
                    ActionLoadingDialogUtil.dismissLoading()
                    if (it != null && !it.items.isNullOrEmpty()) {
                        if (it.items.size > 1){
                            //多费率组
                            val dialog = FeeRuleDialog.newInstance(ArrayList(it.items),id,logoUrl)
                            dialog.showSafely((context as AppCompatActivity).supportFragmentManager)
                        }else{
                            FuncGetMallParams.getUrlParam(context,it.items[0].rule_id,id,null,null)
                        }
                    }else{
                        FuncGetMallParams.getUrlParam(context,null,id,null,null)
                    }
                })
            }
        }
    }

    private fun buildPages(context: Context, indexValueInfos: List<IndexValueInfo>?) {
        if (indexValueInfos != null) {
            pages.clear()
            currentPage = 0
            // Rounds up so that a partial last page gets its own grid: 23 entries give ceil(2.3) =
            // 3 pages, and an empty list gives 0 pages.
            pageCount = ceil(indexValueInfos.size * 1.0 / pageSize).toInt()
            for (i in 0 until pageCount) {
                val bd =
                        CommonRecyclerviewBinding.inflate(LayoutInflater.from(context))
                bd.root.setBackgroundColor(Color.WHITE)
                bd.recyclerView.layoutManager =
                        GridLayoutManager(context, 5)
                // Each page adapter receives the full list plus its page index;
                // CostBusinessBtnAdapter shows only that page's slice.
                val newAdapter = CostBusinessBtnAdapter(i, pageSize)
                bd.recyclerView.adapter = newAdapter
                newAdapter.setList(indexValueInfos)
                pages.add(bd.root)

                //点击事件
                newAdapter.setOnItemClickListener { _, _, position ->
                    newAdapter.getItem(position).let {
                        // getItem offsets position by the page start, so this is the entry from
                        // the whole list. jump_type 1 opens the fee list for a resource, 2 opens a
                        // resource detail page, 3 and 4 open group screens, and any other value
                        // shows an alert.
                        when (it.jump_type) {
                            1 -> {
                                //商品
                                FunFeeList.getHomeFeeList(context,it.resource_id,it.icon)
                            }
                            2 -> {
                                //插件
                                FeeResourceDetailActivity.start(context, FeeGroupInfo().apply {
                                    type = it.resource_jump_page
                                    id = it.resource_id
                                })
                            }
                            3 -> {
                                //商品组
                                FeeGroupActivity.start(context, it.resource_group_id,it.jump_type)
                            }
                            4 ->{
                                // 插件资源组
                                CostFeeGroupActivity.start(context, it.resource_group_id,it.jump_type)
                            }
                            else -> {
                                DialogUtils.showAlertDialog(context)
                            }
                        }
                    }
                }
            }
        }
    }
}
