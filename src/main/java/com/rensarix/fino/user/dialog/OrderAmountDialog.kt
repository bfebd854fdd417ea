/*
 * Shows a transaction's details: the formatted display amount at the top, then one inflated row
 * for each entry in amount_info.items, each pairing a description with its amount text. A close
 * button dismisses the dialog.
 */
package com.rensarix.fino.user.dialog

import android.os.Bundle
import android.view.View
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.user.databinding.DialogOrderAmountBinding
import com.rensarix.fino.user.databinding.ItemOrderDialogContentBinding
import com.rensarix.fino.user.entity.AmountInfo
import com.rensarix.fino.user.entity.OrderInfo

/*
交易明细
 */
class OrderAmountDialog : BaseDialogFragment<DialogOrderAmountBinding>() {

    companion object {

        const val ORDER_INFO_KEY = "order_info"

        fun newInstance(orderInfo: OrderInfo?) =
            OrderAmountDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(ORDER_INFO_KEY, orderInfo)
                arguments = bundle
            }
    }

    /**
     * Read lazily from the arguments; null if no order was passed.
     */
    private val orderInfo: OrderInfo? by lazy {
        arguments?.getSerializable(ORDER_INFO_KEY) as OrderInfo?
    }

    /**
     * Rows are inflated without a parent and appended to lyContent in the order they are given.
     */
    private fun addAmountItem(info: AmountInfo) {
        val itemOrderDialogContentBinding =
            ItemOrderDialogContentBinding.inflate(layoutInflater, null, false)
        itemOrderDialogContentBinding.tvTitle.text = info.amount_desc
        itemOrderDialogContentBinding.tvName.text = info.amount_str
        mBinding.lyContent.addView(itemOrderDialogContentBinding.root)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun initView() {
        // A null order passes a null amount to formatPrice.
        mBinding.tvAmount.text = PriceUtils.getInstance().formatPrice(orderInfo?.display_amount, 12, 20)
        // Clearing first keeps rows from piling up if initView runs again; a null order or item
        // list leaves the list empty.
        mBinding.lyContent.removeAllViews()
        orderInfo?.amount_info?.items?.forEach {
            addAmountItem(it)
        }

        mBinding.imgClose.setOnClickListener { onCloseClick(it) }
    }
}
