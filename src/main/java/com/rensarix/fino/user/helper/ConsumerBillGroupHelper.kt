/*
 * Turns a flat bill list into the mixed title and data item list for a month-grouped display.
 * Bills are bucketed by the year-month of their pay time. Each bucket is emitted as a title item
 * carrying that month's statistics, followed by its bill items. Months with no matching statistics
 * get a zero-amount placeholder.
 */
package com.rensarix.fino.user.helper

import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.user.entity.ConsumerMultipleItem
import com.rensarix.fino.user.entity.ConsumerStatInfo

object ConsumerBillGroupHelper {

    @JvmStatic
    fun groupBillsByMonth(
        bills: List<ConsumerBillInfo>,
        statList: List<ConsumerStatInfo>?
    ): List<ConsumerMultipleItem> {
        if (bills.isEmpty()) {
            return emptyList()
        }

        val safeStatList = statList.orEmpty()
        // If two stats share a yearMonth, the later one wins.
        val statMap = safeStatList.associateBy { it.yearMonth }
        // groupBy keeps first-appearance order, so groups follow input order rather than being
        // sorted, and bills whose month can't be derived share a null key.
        val groupedMap = bills.groupBy { it.toYearMonth() }
        val result = mutableListOf<ConsumerMultipleItem>()

        groupedMap.forEach { (yearMonth, groupedBills) ->
            val dataItems = groupedBills.map {
                ConsumerMultipleItem(ConsumerMultipleItem.TYPE_LIST_DATA, consumeInfo = it)
            }

            // The null-month group gets no stat, so its bills are added without a title item.
            val stat = statMap[yearMonth]
                ?: if (!yearMonth.isNullOrBlank()) createEmptyStatInfo(yearMonth) else null

            if (stat != null) {
                val titleItem = ConsumerMultipleItem(
                    ConsumerMultipleItem.TYPE_LIST_TITLE,
                    statInfo = stat
                )
                result.addAll(listOf(titleItem) + dataItems)
            } else {
                result.addAll(dataItems)
            }
        }

        return result
    }

    private fun ConsumerBillInfo.toYearMonth(): String? {
        // pay_time holds epoch seconds, which are multiplied by 1000 for formatting; a missing or
        // non-numeric value such as "abc" yields null.
        val timestampSeconds = pay_time?.toLongOrNull() ?: return null
        return TimeUtils.millis2String(timestampSeconds * 1000, "yyyy-MM")
    }

    private fun createEmptyStatInfo(yearMonth: String): ConsumerStatInfo {
        return ConsumerStatInfo(
            yearMonth = yearMonth,
            unVerificationAmount = "0",
            verificationAmount = "0"
        )
    }
}
