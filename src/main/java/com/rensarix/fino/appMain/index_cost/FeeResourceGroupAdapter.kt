/*
 * Shows each fee group as a title over a four-column grid of its resources, with each grid backed
 * by its own FeeResourceAdapter. A tap on a resource is routed in order. Card merchants go to
 * CardMerchantRouteHelper when isCard is set and the helper handles the bean. Types 3, 4 and 5
 * open FeeResourceDetailActivity, and all other types fetch mall URL parameters for this ruleId.
 */
package com.rensarix.fino.appMain.index_cost

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.model.SceneRuleTypeBean
import com.rensarix.fino.consume.activity.FeeResourceDetailActivity
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.databinding.ItemResourceGroupBinding
import com.rensarix.fino.user.helper.CardMerchantRouteHelper

class FeeResourceGroupAdapter(private val ruleId: String?, private val isCard: Boolean) :
    BaseQuickBindingAdapter<ItemResourceGroupBinding, SceneRuleTypeBean>() {

    override fun convertItem(helper: BaseVBViewHolder<ItemResourceGroupBinding>, item: SceneRuleTypeBean) {
        val binding = helper.binding

        if (null == binding) {
            return
        }
        binding.tvTitle.text = item.name

        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never shows the previous group's resources.
        val manager = GridLayoutManager(context, 4)
        binding.recyclerView.layoutManager = manager
        val adapter = FeeResourceAdapter()
        adapter.data.clear()
        binding.recyclerView.adapter = adapter
        adapter.setList(item.resources)
        //添加item点击事件
        adapter.setOnItemClickListener { mAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val bean = mAdapter.data[position] as SceneRuleTypeBean
            // 卡类型商户，独立路由
            if (isCard && CardMerchantRouteHelper.openDetail(context, bean)) {
                // If openDetail returns false, the tap falls through to the type routing below.
                return@setOnItemClickListener
            }

            if (bean.type == 3 || bean.type == 4 || bean.type == 5) {
                val info = FeeGroupInfo().apply {
                    type = bean.type
                    id = bean.id
                    // The qualified this is needed because inside apply, a bare ruleId would name
                    // FeeGroupInfo's own field.
                    ruleId = this@FeeResourceGroupAdapter.ruleId
                }
                FeeResourceDetailActivity.start(context, info)
            } else {
                //商城场景对接
                FuncGetMallParams.getUrlParam(context, ruleId, bean.id)
            }
        }
    }
}
