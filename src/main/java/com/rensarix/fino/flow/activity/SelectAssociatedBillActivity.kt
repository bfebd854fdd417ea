/*
 * Lets the user select bills from one or more bill types and sends the selection out as a JSEvent
 * on EventBus. The SelectDataInfo passed in the intent lists the allowed type names, the bills
 * already chosen, a user id and the JS method name. One MyDocumentsFragment in edit mode is built
 * for each matching BillType, shown as tabs in a ViewPager2. mapSelect holds the shared selection
 * keyed by bill id and is public, as is getSelectDataInfo. Confirming turns the values of
 * mapSelect into a CommonPageData, serialises it to JSON, posts it and finishes.
 */
package com.rensarix.fino.flow.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.adapters.TabLayoutAdapter
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.flow.databinding.ActivityMyDocumentsBinding
import com.rensarix.fino.flow.entity.BillType
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.fino.flow.fragment.MyDocumentsFragment
import org.greenrobot.eventbus.EventBus

/**
 * @Description : 关联单据
 */
class SelectAssociatedBillActivity : MvBaseActivity<ActivityMyDocumentsBinding, MvBaseViewModel>() {

    companion object {
        /**
         * Param: SelectDataInfo
         */
        private const val PARAM_SELECT_DATA = "SELECT_DATA"

        @JvmStatic
        fun toActivity(context: Context, selectDataInfo: SelectDataInfo<BillBean>) {
            val intent = Intent(context, SelectAssociatedBillActivity::class.java)
            intent.putExtra(PARAM_SELECT_DATA, selectDataInfo)
            context.startActivity(intent)
        }
    }

    private var mSelectDataInfo: SelectDataInfo<BillBean>? = null
    private val mListTitle = ArrayList<String>()
    private val mListFragment = ArrayList<MyDocumentsFragment>()
    var mapSelect = HashMap<String, BillBean>()

    override fun initView() {
        setToolbarTitle("关联单据")
        // This is an unchecked cast of the serialized extra. If the extra is missing the value is
        // null, no fragments are built and the confirm button returns at once.
        mSelectDataInfo = intent.getSerializableExtra(PARAM_SELECT_DATA) as SelectDataInfo<BillBean>?
        toolbar.setLineVisible(false)

        mSelectDataInfo?.let {
            // Tabs follow the order of selectType. Names that match no BillType add nothing, and a
            // name listed twice adds two tabs. For example, two valid names give two fragments and
            // two titles.
            it.selectType?.forEach { type ->
                for (billType in BillType.values()) {
                    if (type == billType.name) {
                        // 每个类型创建一个Fragment
                        val fragment = MyDocumentsFragment.newInstance(billType.name, mSelectDataInfo?.realUserId)
                        fragment.setEditMode(true)

                        mListFragment.add(fragment)
                        mListTitle.add(billType.title)
                    }
                }
            }

            // 隐藏顶部Tab
            if (it.selectType?.size == 1) {
                // With exactly one type the tab strip is hidden, and only the pager is shown.
                mBinding?.tableLayout?.visibility = View.GONE
            }

            // 恢复之前选中数据
            if (!it.items.isNullOrEmpty()) {
                // Previously chosen bills are keyed by id. When ids repeat, a later bean
                // overwrites an earlier one.
                mapSelect = it.items?.associateBy { bean -> bean?.id } as HashMap<String, BillBean>
            }
        }

        val adapter = TabLayoutAdapter(
            mListFragment,
            supportFragmentManager,
            lifecycle
        )
        mBinding?.let {
            // Keeps up to two pages on each side of the current page alive.
            it.viewpage.offscreenPageLimit = 2
            it.viewpage.adapter = adapter
            it.lyBottom.visibility = View.VISIBLE
            it.viewpage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Each time a page is shown it refreshes its marks, so changes made to
                    // mapSelect on another tab appear there.
                    mListFragment[position].refreshSelections()
                }
            })
            // Titles line up with the fragments by position because both lists were appended
            // together.
            TabLayoutMediator(it.tableLayout, it.viewpage) { tab, position ->
                tab.text = mListTitle[position]
            }.attach()
            it.tvConfirmed.setOnThrottledClickListener {
                mSelectDataInfo ?: return@setOnThrottledClickListener

                // An empty selection shows a toast and keeps the screen open.
                if (mapSelect.isEmpty()){
                    showToast("请至少选择一条数据")
                    return@setOnThrottledClickListener
                }
                val data = CommonPageData<BillBean>()
                // The order of the items follows the iteration order of the map, not the order in
                // which the bills were tapped.
                data.items = mapSelect.values.toList()
                val jsEvent = JSEvent(mSelectDataInfo?.jsMethodName, JsonConversion.toJson(data))
                EventBus.getDefault().post(jsEvent)
                finish()
            }
        }
    }

    /**
     * Returns the SelectDataInfo read from the intent, or null before initView has run or when the
     * extra is missing.
     */
    fun getSelectDataInfo(): SelectDataInfo<BillBean>? {
        return mSelectDataInfo
    }
}
