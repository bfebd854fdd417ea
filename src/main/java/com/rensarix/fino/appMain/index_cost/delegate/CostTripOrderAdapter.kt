/*
 * Binds trip entries to rows of one shared item layout, drawing from the flight info when an
 * entry's type is the flight value and from its train legs when it is the train value. Departure
 * and arrival fields are filled by parsing full time strings through BaseUtils.stringToMillis and
 * formatting each one twice, once as a date and once as a clock time. Each bound row gets a
 * throttled click listener that opens either an H5 order page or the native OrderDetailActivity,
 * depending on the order source and on whether the logged-in user owns the order.
 */
package com.rensarix.fino.appMain.index_cost.delegate

import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.vlayout.LayoutHelper
import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.fino.R
import com.rensarix.fino.appMain.model.entity.FlightTravelInfo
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
 * Holds the caller's list directly, so changes to it and to its items show here, and bindItem
 * edits train legs inside it.
 */
class CostTripOrderAdapter(private val tripItems: MutableList<TripMultiInfo>,
    layoutHelper:LayoutHelper?): BaseDelegateBindingAdapter<ItemIndexTripBinding>(layoutHelper) {

    override fun getItemCount(): Int {
        return tripItems.size
    }

    fun getData(): List<TripMultiInfo> {
        return tripItems
    }

    /**
     * Every row reports the same view type, whichever transport it shows.
     */
    override fun getItemViewType(position: Int): Int {
        return 7
    }

    override fun bindItem(
        holder: BaseDelegateBDViewHolder<ItemIndexTripBinding>,
        position: Int
    ) {
        val info = tripItems[position]
        // Entries whose type matches neither value, or whose flight or train info is null, get
        // nothing bound and no click listener.
        if (info.type == "飞机") {
            info.flightInfo?.apply {
                val binding = holder.binding
                binding.tvTitle.text = "机票"
                binding.tvStartAddress.text = this.departAirport + this.departTerminal
                binding.tvStartDate.text = TimeUtils.millis2String(BaseUtils.
                stringToMillis(this.departTimeFull),"yyyy/MM/dd")
                binding.tvStartTime.text = TimeUtils.millis2String(BaseUtils.
                stringToMillis(this.departTimeFull),"HH:mm")
                binding.tvEndAddress.text = this.arriveAirport + this.arriveTerminal
                binding.tvEndDate.text = TimeUtils.millis2String(BaseUtils.
                stringToMillis(this.arriveTimeFull),"yyyy/MM/dd")
                binding.tvEndTime.text = TimeUtils.millis2String(BaseUtils.
                stringToMillis(this.arriveTimeFull),"HH:mm")
                // The state and delay labels hide whenever their text is null or empty.
                binding.tvAssistFlightState.isVisible = !this.assistFlightState.isNullOrEmpty()
                binding.tvAssistFlightState.text = this.assistFlightState
                binding.tvDelayTips.text = this.delayReason
                binding.tvDelayTips.isVisible = !this.delayReason.isNullOrEmpty()
                // The plain airplane icon is set first and then replaced; stops win over
                // transfers, so stopCount 1 with transferCount 2 shows the stop icon.
                binding.imgIcon.setBackgroundResource(R.drawable.trip_airplane)
                if (this.stopCount > 0) {
                    binding.imgIcon.setBackgroundResource(R.drawable.icon_chailv_jingting)
                } else if (this.transferCount > 0) {
                    binding.imgIcon.setBackgroundResource(R.drawable.icon_chailv_zhongzhuan)
                }
                binding.imgAvatar.setImageURI("res://mipmap/"+R.mipmap.icon_chailv_feijipiao)
                holder.itemView.setOnThrottledClickListener ({
                    onFlightOrderClick(this,holder,it)
                })
            }
        } else if (info.type == "火车") {
            info.trainInfo?.trainTravelList?.apply {
                // Legs are ordered by trainIndex so that the first one is the start of the trip,
                // whatever the list order.
                val itemList = this.sortedBy {
                    it.trainIndex
                }
                // An empty leg list ends the binding here, before any view is touched or a
                // listener is set.
                val firstLeg = itemList.firstOrNull() ?: return@apply
                // two legs are shown as one trip ending at the second leg's arrival
                if (itemList.size == 2) {
                    // This writes into the leg object itself, so the merged arrival stays in the
                    // list that getData returns; binding again sets the same values.
                    firstLeg.toStation = itemList[1].toStation
                    firstLeg.arrivalTime = itemList[1].arrivalTime
                }

                val binding = holder.binding
                binding.tvTitle.text = "火车"
                binding.tvStartAddress.text = firstLeg.fromStation
                binding.tvStartDate.text = TimeUtils.millis2String(BaseUtils.
                stringToMillis(firstLeg.departureTime),"yyyy/MM/dd")
                binding.tvStartTime.text = TimeUtils.millis2String(BaseUtils.
                stringToMillis(firstLeg.departureTime),"HH:mm")
                binding.tvEndAddress.text = firstLeg.toStation
                binding.tvEndDate.text = TimeUtils.millis2String(BaseUtils.
                stringToMillis(firstLeg.arrivalTime),"yyyy/MM/dd")
                binding.tvEndTime.text = TimeUtils.millis2String(BaseUtils.
                stringToMillis(firstLeg.arrivalTime),"HH:mm")
                // Train rows never show the flight state or delay labels.
                binding.tvAssistFlightState.isVisible = false
                binding.tvDelayTips.isVisible = false
                binding.imgIcon.setBackgroundResource(R.drawable.trip_train)
                // Any list with more than one leg gets the transfer icon instead of the train
                // icon.
                if (this.size > 1) {
                    binding.imgIcon.setBackgroundResource(R.drawable.icon_chailv_zhongzhuan)
                }
                binding.imgAvatar.setImageURI("res://mipmap/"+R.mipmap.icon_chailv_huochepiao)
                holder.itemView.setOnThrottledClickListener ({
                    onTrainOrderClick(info,holder,it)
                })
            }
        }
    }

    /**
     * Source 1 opens the H5 page only when a third-party order id is present; otherwise the native
     * detail opens only when payOrderId is non-empty and the logged-in user id equals employeeId,
     * and any other case ignores the click.
     */
    private fun onFlightOrderClick(info: FlightTravelInfo, holder: BaseDelegateBDViewHolder<ItemIndexTripBinding>,it:View) {
        if (info.orderSource == 1) {
            //h5跳转
            info.h5ThirdMapOrderId?.apply {
                FuncTripOrderH5.getTripOrderH5Url(holder.itemView.context,info.resourceId, this)
            }
        } else {
            val thisUserId = UserManagerUtils.getInstance().userInfo.user_id//当前登录用户ID
            //原生跳转
            val payOrderId = info.payOrderId
            if (!payOrderId.isNullOrEmpty()&&thisUserId==info.employeeId){
                OrderDetailActivity.start(holder.itemView.context,
                    OrderKey(null, 1, info.payOrderId)
                )
            }
        }
        
    }

    /**
     * Same routing as onFlightOrderClick but reading every field through trainInfo; a null
     * trainInfo falls to the native branch, where the null payOrderId stops the click.
     */
    private fun onTrainOrderClick(info: TripMultiInfo, holder: BaseDelegateBDViewHolder<ItemIndexTripBinding>, it: View) {
        if (info.trainInfo?.orderSource == 1) {
            //h5跳转
            info.trainInfo?.h5ThirdMapOrderId?.apply {
                FuncTripOrderH5.getTripOrderH5Url(holder.itemView.context,info.trainInfo?.resourceId, this)
            }
        } else {
            //原生跳转
            val thisUserId = UserManagerUtils.getInstance().userInfo.user_id//当前登录用户ID
            //原生跳转
            val payOrderId = info.trainInfo?.payOrderId//支付订单ID
            if (!payOrderId.isNullOrEmpty()&&thisUserId==info.trainInfo?.employeeId){
                OrderDetailActivity.start(holder.itemView.context,
                    OrderKey(null, 1, info.trainInfo?.payOrderId)
                )
            }

        }
    }

}
