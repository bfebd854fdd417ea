/*
 * Binds each CompanyTitleInfo to one list row: its name, its tax number with a label prefix, and a
 * default flag. Taps on the copy icon in that row go to the adapter's child-click listener.
 */
package com.rensarix.fino.invoice.ui.title

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.fino.base.model.CompanyTitleInfo
import com.rensarix.fino.invoice.R

class CompanyTitleAdapter :
    BaseQuickAdapter<CompanyTitleInfo, BaseViewHolder>(R.layout.item_company_title) {

    init {
        // Taps on the copy icon reach the child-click listener only because this id is registered.
        addChildClickViewIds(R.id.img_copy)
    }

    override fun convert(holder: BaseViewHolder, item: CompanyTitleInfo) {
        holder.setText(R.id.tv_company_name, item.name)
            .setText(
                R.id.tv_code,
                if (item.tax_number.isNullOrBlank()) "" else "税号:${item.tax_number}"
            )
            .setGone(R.id.tv_flag, !item.is_default)
    }
}
