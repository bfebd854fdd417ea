/*
 * Binds each category section as a titled block holding a nested two-column grid of its resources.
 * The block shows its logo, name and description. A new inner adapter and layout manager are
 * created every time a row binds.
 */
package com.rensarix.fino.user.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.model.SceneRuleTypeBean
import com.rensarix.fino.user.R

class StoreListAdapter(private val activity: StoreListActivity, layoutResId: Int) : BaseQuickAdapter<SceneRuleTypeBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: SceneRuleTypeBean) {
        // The divider is hidden only on the last row, where the position equals data.size - 1.
        holder.setText(R.id.tv_title, item.category_name)
            .setGone(R.id.view_line, data.size - 1 == holder.layoutPosition)
        val rv = holder.getView<RecyclerView>(R.id.recyclerView)
        rv.layoutManager = GridLayoutManager(activity.mContext, 2)
        val adapter = object : BaseQuickAdapter<SceneRuleTypeBean, BaseViewHolder>(R.layout.item_store_scene_view) {
            override fun convert(holder: BaseViewHolder, valueInfo: SceneRuleTypeBean) {
                holder.getView<SimpleDraweeView>(R.id.img_scene_logo).setImageURI(valueInfo.logo)
                holder.setText(R.id.tv_scene_name, valueInfo.name)
                // The description is set but then always hidden.
                holder.setText(R.id.tv_desc, valueInfo.desc)
                    .setGone(R.id.tv_desc, true)
            }
        }
        rv.adapter = adapter
        // A null resources list leaves the grid empty.
        adapter.setList(item.resources)
    }

}
