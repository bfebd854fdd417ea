/*
 * Shows one titled group per SceneRuleTypeBean, each with its own grid of resources. Each grid is
 * backed by a fresh QuotaSceneAdapter that gets this adapter's quota record. A tap on an inner
 * tile comes back to onResourceItemClick. That method drops rapid taps and taps on a quota whose
 * rule_status is 2. Then it sends the resource either to a detail screen or to FuncGetMallParams,
 * depending on the resource type. setQuotaInfo has to come before setting the list, because each
 * inner adapter copies the quota reference when it is bound.
 */
package com.rensarix.fino.user.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.base.model.SceneRuleTypeBean
import com.rensarix.fino.base.provider.ConsumeProviderUtils
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.user.R
import com.rensarix.fino.user.entity.UserQuotaInfo

class QuotaSceneGroupAdapter :
    BaseQuickAdapter<SceneRuleTypeBean, BaseViewHolder>(R.layout.layout_quota_scene_group) {
    private var showTitle = false
    private var quotaInfo: UserQuotaInfo? = null
    fun setQuotaInfo(quotaInfo: UserQuotaInfo?) {
        this.quotaInfo = quotaInfo
    }

    fun setShowTitle(showTitle: Boolean) {
        this.showTitle = showTitle
    }

    override fun convert(holder: BaseViewHolder, valueInfo: SceneRuleTypeBean) {
        // With no quota or an empty resource_desc, the divider is hidden only for the last group.
        // For example, with three groups that is layoutPosition 2.
        val hide = if (quotaInfo == null || quotaInfo?.resource_desc.isNullOrEmpty()) {
            data.size - 1 == holder.layoutPosition
        } else {
            data.size == holder.layoutPosition
        }
        holder.setText(R.id.tv_title, valueInfo.name).setGone(R.id.view_line, hide)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A single resource gets one column. Any other count, including null resources, gets two.
        recyclerView.layoutManager = GridLayoutManager(
            context,
            if (valueInfo.resources?.size == 1) 1 else 2
        )
        // A new inner adapter is built on every bind. The quota is handed over before setList, so
        // the first inner bind already sees it.
        val adapter = QuotaSceneAdapter()
        recyclerView.adapter = adapter
        adapter.setQuotaInfo(quotaInfo)
        adapter.setList(valueInfo.resources)
        // The lambda's adapter parameter hides the local one. It is the inner adapter, so getItem
        // returns a resource, not a group.
        adapter.setOnItemClickListener { adapter, view, position ->
            onResourceItemClick(holder, adapter, view, position)
        }
    }

    private fun onResourceItemClick(
        holder: BaseViewHolder,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A quota with rule_status 2 shows the expired badge on its tiles. Taps on it are ignored
        // here, and so are taps judged rapid by DoubleClickUtils with 500.
        if (DoubleClickUtils.isRapidClick(500) || quotaInfo?.rule_status == 2) return
        val sceneRuleTypeBean = adapter.getItem(position) as SceneRuleTypeBean
        // Resource types 3, 4 and 5 open the fee resource detail with the type as a string, the
        // resource id and the quota's rule id. Every other type asks FuncGetMallParams with the
        // rule and resource ids and two nulls.
        if (sceneRuleTypeBean.type == 3 || sceneRuleTypeBean.type == 4 || sceneRuleTypeBean.type == 5) {
            val info = CommonActionInfo()
            info.type = sceneRuleTypeBean.type.toString()
            info.resource_id = sceneRuleTypeBean.id
            info.rule_id = quotaInfo?.rule_id
            ConsumeProviderUtils.openFeeResourceDetail(context, info)
        } else {
            FuncGetMallParams.getUrlParam(
                holder.itemView.context,
                quotaInfo?.rule_id,
                sceneRuleTypeBean.id, null, null
            )
        }

    }
}
