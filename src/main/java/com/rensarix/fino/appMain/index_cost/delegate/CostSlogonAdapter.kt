/*
 * Supplies a single row with the ItemIndexSlogonCostBinding layout to a vlayout delegate list,
 * with nothing bound per position.
 */
package com.rensarix.fino.appMain.index_cost.delegate

import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.databinding.ItemIndexSlogonCostBinding

class CostSlogonAdapter(helper: LayoutHelper?) : BaseDelegateBindingAdapter<ItemIndexSlogonCostBinding>(helper) {

    override fun getItemViewType(position: Int): Int {
        // Every position gets the constant view type 6.
        return 6
    }

    override fun onBindBinding(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexSlogonCostBinding>, position: Int) {
        // Static item: the layout needs no data binding.
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, so binding only ever sees position 0.
        return 1
    }
}
