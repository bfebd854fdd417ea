/*
 * Shows order bills in a tab pager and keeps the user's selected bills in a map keyed by bill id.
 * The selection comes in through the intent as a SelectDataInfo, which pre-fills the map and
 * supplies the JS method name. A footer shows how many bills are selected and their total amount.
 * On confirm, the selected bills are serialized to JSON and posted on EventBus as a JSEvent, and
 * then the activity closes. mSelectMap and upTotalSelect are public, so other code can change the
 * selection and refresh the footer.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.adapters.TabLayoutAdapter
import com.rensarix.fino.base.model.JSEvent
import com.rensarix.fino.base.model.OrderBillInfo
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityOrderBillBinding
import com.rensarix.fino.user.entity.OrderRelateType
import com.rensarix.fino.flow.entity.SelectDataInfo
import com.rensarix.fino.user.fragment.OrderRelateBillFragment
import com.rensarix.fino.user.viewmodel.OrderRelateBillViewModel
import org.greenrobot.eventbus.EventBus

class OrderRelateBillActivity : MvBaseActivity<ActivityOrderBillBinding, OrderRelateBillViewModel>() {

    /**
     * Holds the items used to pre-fill the selection and the jsMethodName used as the event name
     * when the user confirms.
     */
    var mSelectDataInfo: SelectDataInfo<OrderBillInfo>? = null
    /**
     * Keys are bill ids, so each id is selected at most once; if two items share an id, the later
     * one replaces the earlier.
     */
    var mSelectMap = hashMapOf<String, OrderBillInfo>()
    private val mFragmentList = mutableListOf<Fragment>()
    private val mTitleList = mutableListOf<String>()

    private fun initSelectData() {
        mSelectDataInfo?.items?.let { items ->
            if (items.isNotEmpty()) {
                // The map is cleared and refilled only when the incoming list has items, so a null
                // or empty list leaves it unchanged.
                mSelectMap.clear()
                mSelectDataInfo?.items?.forEach {
                    // The `!!` throws if any pre-selected item has a null id.
                    mSelectMap[it.id!!] = it
                }

                upTotalSelect()
            }
        }
    }

    override fun initView() {
        setToolbarTitle("关联订单")
        // Unchecked cast; the value is null when the extra is absent.
        mSelectDataInfo = intent.getSerializableExtra(PARAM_SELECT_DATA) as SelectDataInfo<OrderBillInfo>?
        initSelectData()

        mTitleList.add(OrderRelateType.ORDER_MANAGE.title)
        mFragmentList.add(OrderRelateBillFragment.newInstance("ORDER_MANAGE"))
        val adapter = TabLayoutAdapter(mFragmentList, supportFragmentManager, lifecycle)
        mBinding?.run {
            viewpager.offscreenPageLimit = 2
            viewpager.adapter = adapter
            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                tab.text = mTitleList[position]
            }.attach()
            // Only one fragment is added above, so the tab strip is hidden.
            if (mFragmentList.size == 1) {
                tabLayout.visibility = View.GONE
            }
        }

        mBinding.tvConfirm.setOnClickListener {
            when {
                mSelectMap.isEmpty() -> {
                    showToast("请至少选择一条数据")
                }
                else -> {
                    // Serializes as {"items":[...]}, with one entry per selected bill.
                    val map = hashMapOf<String, Any>("items" to mSelectMap.values)
                    // If jsMethodName is null or empty, no event is posted, but the activity still
                    // finishes.
                    mSelectDataInfo?.jsMethodName?.let {
                        if (it.isNotEmpty()) {
                            EventBus.getDefault().post(JSEvent(it, JsonConversion.toJson(map)))
                        }
                    }

                    finish()
                }
            }
        }
    }

    fun upTotalSelect() {
        val count = if (mSelectMap.isEmpty()) {
            0
        } else {
            mSelectMap.size
        }
        var total = 0.0
        mSelectMap.values.forEach {
            // A null amount adds 0, so amounts 12.5 and 3 plus one null give 15.5, shown as
            // "15.50".
            total += (it.amount?.toDouble() ?: 0.0)
        }
        mBinding.tvTotalSelect.text = Html.fromHtml(getString(R.string.order_bill_total, count, String.format("%.2f", total)))
    }

    companion object {

        private const val PARAM_SELECT_DATA = "select_data"

        @JvmStatic
        fun toActivity(context: Context, selectDataInfo: SelectDataInfo<OrderBillInfo>?) {
            val intent = Intent(context, OrderRelateBillActivity::class.java)
            intent.putExtra(PARAM_SELECT_DATA, selectDataInfo)
            context.startActivity(intent)
        }
    }
}
