/*
 * Shows a consumer bill list that mixes header rows with bill rows and picks each layout from the
 * item's type. Headers show the period and the formatted unverified and verified totals from
 * statInfo. Bill rows are bound by ConsumeViewHolder from consumeInfo. Clicks on a header's month
 * area go to the child click listener. Both flags are read during binding, so callers refresh the
 * adapter after changing them.
 */
package com.rensarix.fino.user.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.view.ConsumeViewHolder
import com.rensarix.fino.user.R
import com.rensarix.fino.user.entity.ConsumerMultipleItem

class ConsumerBillListAdapter :
    BaseMultiItemQuickAdapter<ConsumerMultipleItem, ConsumeViewHolder>() {

    private var editMode: Boolean = false

    private var customTimeFilter: Boolean = false

    init {
        addItemType(ConsumerMultipleItem.TYPE_LIST_DATA, R.layout.item_consumer_bill)
        addItemType(ConsumerMultipleItem.TYPE_LIST_TITLE, R.layout.item_consumer_bill_title)
        addChildClickViewIds(R.id.ly_month)

    }

    override fun convert(helper: ConsumeViewHolder, item: ConsumerMultipleItem) {
        when (helper.itemViewType) {
            ConsumerMultipleItem.TYPE_LIST_TITLE -> {
                item.statInfo?.let {
                    // With a custom time filter, the whole yearMonth string goes into one smaller
                    // field and the year and month fields are blanked. Both branches set the text
                    // size because header views are recycled.
                    if (customTimeFilter) {
                        helper.setText(R.id.tv_month_day, it.yearMonth)
                        helper.getView<TextView>(R.id.tv_month_day).textSize = 14f
                        helper.setText(R.id.tv_year, "")
                        helper.setText(R.id.tv_month, "")
                    } else {
                        helper.getView<TextView>(R.id.tv_month_day).textSize = 16f
                        helper.setText(R.id.tv_month_day, "月")
                        // Splitting on "-" turns a year-month value into two parts: the first goes
                        // to tv_year followed by the year character, and the second goes to
                        // tv_month.
                        it.yearMonth?.split("-")?.let {
                            helper.setText(R.id.tv_year, "${it[0]}年")
                            helper.setText(R.id.tv_month, it[1])
                        }
                    }

                    // formatPrice's result is turned into a string with toString before it is set
                    // on the view.
                    helper.setText(
                        R.id.tv_un_amount,
                        PriceUtils.getInstance().formatPrice(it.unVerificationAmount).toString()
                    )

                    helper.setText(
                        R.id.tv_verification_amount,
                        PriceUtils.getInstance().formatPrice(it.verificationAmount).toString()
                    )
                }
            }

            ConsumerMultipleItem.TYPE_LIST_DATA -> {
                // A data row with no consumeInfo is not touched, so a recycled holder keeps
                // whatever it showed before.
                item.consumeInfo?.let {
                    helper.setEditMode(editMode)
                    helper.bind(it)
                }
            }
        }
    }

    fun setCustomTimeFilter(isCustomTimeFilter: Boolean) {
        customTimeFilter = isCustomTimeFilter;
    }

    fun setEditMode(isEditMode: Boolean) {
        editMode = isEditMode
    }

}
