/*
 * Lists fee-rule scenes, each titled by scene_name and holding a nested vertical list of its
 * rules; tapping a rule opens it through UserProvider by rule_id.
 */
package com.rensarix.fino.consume.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.provider.UserProvider
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.entity.FeeRuleBean

class FeeRuleListAdapter :
    BaseQuickAdapter<FeeRuleBean, BaseViewHolder>(R.layout.item_feerule_list) {
    /**
     * A new layout manager and inner adapter are created on each bind, so the nested list always
     * shows this item's rules; a null rules list gives an empty inner list.
     */
    override fun convert(holder: BaseViewHolder, item: FeeRuleBean) {
        holder.setText(R.id.tv_title, item.scene_name)

        // 获取 RecyclerView
        val rv = holder.getView<RecyclerView>(R.id.recyclerView)

        // 设置 RecyclerView 的布局管理器
        rv.layoutManager = LinearLayoutManager(context)

        // 设置 RecyclerView 的适配器
        rv.adapter =
            object : BaseQuickAdapter<FeeRuleBean, BaseViewHolder>(R.layout.item_rule_txt,
                item.rules?.toMutableList()) {
                // Here item is the inner rule, shadowing the outer scene item.
                override fun convert(helper: BaseViewHolder, item: FeeRuleBean) {
                    helper.setText(R.id.tv_name, item.rule_name)
                    helper.itemView.setOnClickListener { v -> onRuleClick(item, v) }
                }

                private fun onRuleClick(item: FeeRuleBean, view: View) {
                    UserProvider.openFeeRule(context, item.rule_id)
                }
            }
    }
}
