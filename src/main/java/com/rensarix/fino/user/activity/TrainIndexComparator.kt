/*
 * Orders TrainOrderInfo items by ascending train_index; compareValues sorts a null value before
 * any non-null one.
 */
package com.rensarix.fino.user.activity

import com.rensarix.fino.user.entity.TrainOrderInfo

import kotlin.comparisons.compareValues

internal class TrainIndexComparator : Comparator<TrainOrderInfo> {
    override fun compare(first: TrainOrderInfo, second: TrainOrderInfo): Int {
        return compareValues(first.train_index, second.train_index)
    }
}
