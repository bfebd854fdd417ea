/*
 * Renders one fixed slogan row with view type 5. All of its content comes from the layout binding,
 * so bindItem has nothing to set and the row never changes after inflation.
 */
package com.rensarix.fino.appMain.index_purchase.delegate

import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.databinding.ItemIndexSlogonCostBinding

class PurchaseSloganAdapter(layoutHelper: LayoutHelper?) :
    BaseDelegateBindingAdapter<ItemIndexSlogonCostBinding>(layoutHelper) {
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 5

    override fun bindItem(
        holder: BaseDelegateBDViewHolder<ItemIndexSlogonCostBinding>, position: Int
    ) {
    }
}
