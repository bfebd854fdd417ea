/*
 * Shows a dialog with one section for the current consumer bill and, when the list is not empty, a
 * second section for related bills. The bill and the list come in as serialized fragment
 * arguments, so the dialog must be built through newInstance for the lazy properties to find them.
 * initView clears the content and adds the sections, createSection inflates a titled block, and
 * createBillItem fills one row per bill.
 */
package com.rensarix.fino.user.dialog

import android.os.Bundle
import android.view.View
import com.rensarix.fino.base.dialog.BaseDialogFragment
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.activity.ConsumerBillDetailActivity
import com.rensarix.fino.user.databinding.DialogConsumeRelateBinding
import com.rensarix.fino.user.databinding.ItemBillRefundBinding
import com.rensarix.fino.user.databinding.ViewConsumeRelateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class ConsumeRelateDialog : BaseDialogFragment<DialogConsumeRelateBinding>(), CoroutineScope by MainScope() {

    companion object {
        const val CONSUME_INFO_KEY = "consume_info"
        const val LIST_KEY = "list"
        /**
         * Both values go into the Bundle with putSerializable, and each is read back once, lazily,
         * under the same key.
         */
        fun newInstance(consumeInfo: ConsumerBillInfo, list: ArrayList<ConsumerBillInfo>):
                ConsumeRelateDialog {
            val dialog = ConsumeRelateDialog()
            val bundle = Bundle()
            bundle.putSerializable(CONSUME_INFO_KEY, consumeInfo)
            bundle.putSerializable(LIST_KEY, list)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * If the arguments or this key are missing, the cast of null to a non-null type throws on
     * first access.
     */
    private val consumeInfo by lazy { arguments?.getSerializable(CONSUME_INFO_KEY) as ConsumerBillInfo }

    private val relatedList by lazy { arguments?.getSerializable(LIST_KEY) as ArrayList<ConsumerBillInfo> }

    override fun initView() {
        // Clearing first keeps the sections from doubling if initView runs again on the same
        // binding.
        binding?.lyContent?.removeAllViews()
        binding?.lyContent?.addView(createSection("当前账单", listOf(consumeInfo), true))
        // With an empty related list, only the current-bill section is shown.
        if (relatedList.isNotEmpty()) binding.lyContent.addView(createSection("其他关联账单", relatedList))

        binding.imgClose.setOnClickListener { dismiss() }
    }

    private fun createSection(title: String, list: List<ConsumerBillInfo>, isRefundOrder: Boolean = false):
            View {
        val view = ViewConsumeRelateBinding.inflate(layoutInflater, null, false)
        view.tvTitle.text = title
        view.lyContent.removeAllViews()
        list.forEach {
            view.lyContent.addView(createBillItem(it, isRefundOrder))
        }
        return view.root
    }

    private fun createBillItem(info: ConsumerBillInfo, isRefundOrder: Boolean = false): View {
        val view = ItemBillRefundBinding.inflate(layoutInflater, null, false)
        view.tvName.text = "${info.merchant_name}-${info.order_type_desc}"
        // Rows start with the formatted refund_amount, and the current-bill branch below overrides
        // it.
        var amount = PriceUtils.getInstance().formatPrice(info.refund_amount).toString()
        // This writes the current bill's mode into the object passed in before any detail screen
        // is opened from it.
        info.mode = consumeInfo.mode
        view.root.setOnThrottledClickListener { ConsumerBillDetailActivity.launch(requireContext(), info, ConsumerBillDetailActivity.TYPE_CONSUMER_BILL_REFUND) }
        // The current-bill row shows total_amount with a leading minus, clears the root's click
        // listener and hides the status view.
        if (isRefundOrder) {
            amount = "-${PriceUtils.getInstance().formatPrice(info.total_amount)}"
            view.root.setOnClickListener(null)
            view.tvStatus.visibility = View.GONE
        } else {
            view.tvStatus.visibility = View.VISIBLE
            ViewUtil.setFillBackground(view.tvStatus, 4, "#0354E0")
        }
        view.tvAmount.text = amount
        return view.root
    }
}
