/*
 * Binds each bank account row with the card number, branch, bank name, a default badge and the
 * bank icon loaded through ImageLoader. One adapter-wide edit flag switches every row between a
 * selection checkbox and its action buttons.
 */
package com.rensarix.fino.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.model.BankAccountBean
import com.rensarix.fino.user.R

class BankAccountAdapter :
    BaseQuickAdapter<BankAccountBean, BaseViewHolder>(R.layout.item_bank_account) {

    private var editMode: Boolean = false

    init {
        // Clicks on edit, delete and copy go to the adapter's child click listener, not the row
        // click listener.
        addChildClickViewIds(R.id.tv_edit_account, R.id.tv_del, R.id.tv_copy)
    }

    override fun convert(helper: BaseViewHolder, item: BankAccountBean) {

        helper.setText(R.id.tv_account, item.bank_card_number)
            .setText(R.id.tv_branches, item.bank_branch_name)
            .setText(R.id.tv_name, item.bank_name)
            .setGone(R.id.tv_default, !item.is_default)
            .setGone(R.id.ly_select, !editMode)
            .setGone(R.id.view_btn_group, editMode)
            .setImageResource(
                R.id.img_select,
                if (item.isSelect) R.mipmap.checkbox_enable else R.mipmap.checkbox_normal
            )

        val view = helper.getView<SimpleDraweeView>(R.id.img_avatar)
        ImageLoader.displayImage(item.bank_icon, view)
    }

    /**
     * This only stores the flag, so rows change on their next bind and the caller has to refresh
     * the adapter.
     */
    fun setEditMode(isEdit: Boolean) {
        editMode = isEdit
    }
}
