/*
 * Adds one fixed cell of view type 6 whose layout needs no data, so binding does nothing.
 */
package com.rensarix.fino.appMain.index.delegate

import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.databinding.ItemIndexSlogonBinding

class SlogonAdapter(layoutHelper: LayoutHelper?) : BaseDelegateBindingAdapter<ItemIndexSlogonBinding>(layoutHelper) {
    override fun getItemViewType(position: Int) = 6

    override fun getItemCount()= 1

    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexSlogonBinding>, position: Int) {

    }
}
