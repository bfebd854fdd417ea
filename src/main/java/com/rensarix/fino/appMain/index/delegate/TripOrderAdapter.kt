/*
 * Binds trip rows on the index page for a vlayout delegate adapter. Each TripMultiInfo is shown as
 * either a flight or a train trip, chosen by its type string, in the same ItemIndexTripBinding
 * layout. Departure and arrival strings are parsed to milliseconds by BaseUtils and reformatted as
 * a date and an hour:minute pair. The row's click listener sends third-party orders (orderSource
 * 1) to an H5 order page and the rest to OrderDetailActivity, but only for the signed-in employee.
 */
package com.rensarix.fino.appMain.index.delegate

import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.fino.R
import com.rensarix.fino.appMain.model.entity.TripMultiInfo
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.func.FuncTripOrderH5
import com.rensarix.fino.base.model.OrderKey
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.ItemIndexTripBinding
import com.rensarix.fino.user.activity.OrderDetailActivity

/**
 * The data list is read on every item count and bind, so a caller that changes it must notify the
 * adapter itself.
 */
internal class TripOrderAdapter(val data: MutableList<TripMultiInfo>, layoutHelper: LayoutHelper?) :
    BaseDelegateBindingAdapter<ItemIndexTripBinding>(layoutHelper) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type 7, so all rows share one holder pool and one
        // layout.
        return 7
    }

    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexTripBinding>, position: Int) {
        // Types other than the flight and train strings bind nothing, so a recycled holder keeps
        // whatever an earlier bind set.
        data[position].run {
            if (type == "飞机") {
                flightInfo?.run {
                    holder.binding.tvTitle.text = "机票"
                    holder.binding.tvStartAddress.text = departAirport + departTerminal
                    holder.binding.tvStartDate.text =
                        TimeUtils.millis2String(BaseUtils.stringToMillis(departTimeFull), "yyyy/MM/dd")
                    holder.binding.tvStartTime.text =
                        TimeUtils.millis2String(BaseUtils.stringToMillis(departTimeFull), "HH:mm")
                    holder.binding.tvEndAddress.text = arriveAirport + arriveTerminal
                    holder.binding.tvEndDate.text =
                        TimeUtils.millis2String(BaseUtils.stringToMillis(arriveTimeFull), "yyyy/MM/dd")
                    holder.binding.tvEndTime.text =
                        TimeUtils.millis2String(BaseUtils.stringToMillis(arriveTimeFull), "HH:mm")
                    // The status and delay labels are set to GONE when their text is null or
                    // empty, so a row with no delay reserves no space for them.
                    holder.binding.tvAssistFlightState.visibility =
                        if (assistFlightState.isNullOrEmpty()) View.GONE else View.VISIBLE
                    holder.binding.tvAssistFlightState.text = assistFlightState
                    holder.binding.tvDelayTips.text = delayReason
                    holder.binding.tvDelayTips.visibility =
                        if (delayReason.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // The plane icon is set first and may then be replaced; stops win over
                    // transfers, so a flight with stopCount 1 and transferCount 1 shows the stop
                    // icon.
                    holder.binding.imgIcon.setBackgroundResource(R.drawable.trip_airplane)
                    if (stopCount > 0) {
                        holder.binding.imgIcon.setBackgroundResource(R.drawable.icon_chailv_jingting)
                    } else if (transferCount > 0) {
                        holder.binding.imgIcon.setBackgroundResource(R.drawable.icon_chailv_zhongzhuan)
                    }
                    holder.binding.imgAvatar.setImageURI("res://mipmap/" + R.mipmap.icon_chailv_feijipiao)
                    holder.itemView.setOnThrottledClickListener {
                        // For orderSource 1 the H5 page opens only when h5ThirdMapOrderId is
                        // non-null; otherwise the click does nothing.
                        if (orderSource == 1) {
                            h5ThirdMapOrderId?.run {
                                FuncTripOrderH5.getTripOrderH5Url(
                                    holder.itemView.context,
                                    resourceId,
                                    this
                                )
                            }
                        } else {
                            val userId = UserManagerUtils.getInstance().userInfo.user_id
                            // The native detail page opens only when payOrderId is non-empty and
                            // the logged-in user's id equals the trip's employeeId; in every other
                            // case the click is ignored.
                            if (!payOrderId.isNullOrEmpty() && userId == employeeId) {
                                OrderDetailActivity.start(holder.itemView.context, OrderKey(null, 1, payOrderId))
                            }
                        }
                    }
                }
            } else if (type == "火车") {
                trainInfo?.run {
                    // Legs are ordered by trainIndex so the journey starts from the lowest index
                    // rather than from list order.
                    val sortedList = trainTravelList?.sortedBy {
                        it.trainIndex
                    }
                    var trainTravelsInfo = trainTravelList?.getOrNull(0)
                    if (!sortedList.isNullOrEmpty()) {
                        trainTravelsInfo = sortedList[0]
                        // Exactly two legs are merged into one row: the first leg's start with the
                        // second leg's destination and arrival, so legs A→B and B→C show A→C.
                        // These writes go into the leg object held by data, not into a copy. With
                        // three or more legs, only the first leg is shown.
                        if (sortedList.size == 2) {
                            trainTravelsInfo.toStation = sortedList[1].toStation
                            trainTravelsInfo.arrivalTime = sortedList[1].arrivalTime
                        }
                    }
                    trainTravelsInfo?.run {
                        holder.binding.tvTitle.text = "火车"
                        holder.binding.tvStartAddress.text = fromStation
                        holder.binding.tvStartDate.text =
                            TimeUtils.millis2String(
                                BaseUtils.stringToMillis(departureTime),
                                "yyyy/MM/dd"
                            )
                        holder.binding.tvStartTime.text =
                            TimeUtils.millis2String(
                                BaseUtils.stringToMillis(departureTime),
                                "HH:mm"
                            )
                        holder.binding.tvEndAddress.text = toStation
                        holder.binding.tvEndDate.text =
                            TimeUtils.millis2String(BaseUtils.stringToMillis(arrivalTime), "yyyy/MM/dd")
                        holder.binding.tvEndTime.text =
                            TimeUtils.millis2String(BaseUtils.stringToMillis(arrivalTime), "HH:mm")
                        // The flight-only labels are hidden explicitly because holders are reused
                        // between flight and train rows.
                        holder.binding.tvAssistFlightState.visibility = View.GONE
                        holder.binding.tvDelayTips.visibility = View.GONE
                        holder.binding.imgIcon.setBackgroundResource(R.drawable.trip_train)
                        // Any journey with more than one leg gets the transfer icon.
                        if ((trainTravelList?.size ?: 0) > 1) {
                            holder.binding.imgIcon.setBackgroundResource(R.drawable.icon_chailv_zhongzhuan)
                        }
                        holder.binding.imgAvatar.setImageURI("res://mipmap/" + R.mipmap.icon_chailv_huochepiao)
                        holder.itemView.setOnThrottledClickListener {
                            // Inside the leg's run block, trainInfo still resolves to the trip
                            // item's property, so the order fields come from the train order
                            // rather than from the leg.
                            if (trainInfo?.orderSource == 1) {
                                trainInfo?.h5ThirdMapOrderId?.run {
                                    FuncTripOrderH5.getTripOrderH5Url(
                                        holder.itemView.context,
                                        trainInfo?.resourceId,
                                        this
                                    )
                                }
                            } else {
                                val userId = UserManagerUtils.getInstance().userInfo.user_id
                                if (!trainInfo?.payOrderId.isNullOrEmpty() && userId == trainInfo?.employeeId) {
                                    OrderDetailActivity.start(
                                        holder.itemView.context,
                                        OrderKey(null, 1, trainInfo?.payOrderId)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}
