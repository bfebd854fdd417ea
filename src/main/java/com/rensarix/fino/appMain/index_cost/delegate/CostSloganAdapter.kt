/*
 * Adds one fixed slogan row with view type 6 and binds no data, so the row shows only what its
 * layout defines.
 */
package com.rensarix.fino.appMain.index_cost.delegate

import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.databinding.ItemIndexSlogonCostBinding

/**
 * 标语
 */
class CostSloganAdapter(layoutHelper: LayoutHelper?) :
    BaseDelegateBindingAdapter<ItemIndexSlogonCostBinding>(layoutHelper) {
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 6
    }

    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexSlogonCostBinding>, position: Int) {
    }

}
