/*
 * Shows a list of hotel trip entries, one row each, and sends a tapped row to the right order
 * page. Each bind fills the row from its entry: city and hotel name, check-in and check-out dates,
 * room and night counts, room and bed type, and a fixed hotel icon. A tap on a row from
 * orderSource 1 opens the trip H5 order page via FuncTripOrderH5. Any other tap opens
 * OrderDetailActivity, but only for the signed-in user's own paid order.
 */
package com.rensarix.fino.appMain.index_cost.delegate

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.fino.appMain.model.entity.HotelTravelsInfo
import com.rensarix.fino.base.R
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.func.FuncTripOrderH5
import com.rensarix.fino.base.model.OrderKey
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.ItemIndexHotelBinding
import com.rensarix.fino.user.activity.OrderDetailActivity

/**
 * 酒店订单适配器
 */
class CostHotelOrderAdapter(
    private val hotelTravels: List<HotelTravelsInfo>,
    layoutHelper: LayoutHelper?
) : BaseDelegateBindingAdapter<ItemIndexHotelBinding>(layoutHelper) {

    override fun getItemCount(): Int {
        return hotelTravels.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type 8, so all rows share one layout.
        return 8
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexHotelBinding>, position: Int) {
        val hotelTravelsInfo = hotelTravels[position]
        //填充数据
        holder.binding.apply {
            tvName.text = "${hotelTravelsInfo.cityName}  ${hotelTravelsInfo.hotelName}"
            // Both dates are parsed and printed with the same "yyyy-MM-dd" pattern, so a stored
            // "2023-05-01" shows unchanged.
            tvOutTime.text = TimeUtils.millis2String(
                BaseUtils.stringToMillis(hotelTravelsInfo.checkOutDate, "yyyy-MM-dd"),
                "yyyy-MM-dd"
            )
            tvInTime.text = TimeUtils.millis2String(
                BaseUtils.stringToMillis(hotelTravelsInfo.checkInDate, "yyyy-MM-dd"),
                "yyyy-MM-dd"
            )

            // For example, roomNum 2 and nightNum 3 show as "2间3晚".
            tvRoomNum.text = "${hotelTravelsInfo.roomNum}间${hotelTravelsInfo.nightNum}晚"
            tvRoomType.text = "${hotelTravelsInfo.roomName}${hotelTravelsInfo.bedType}"

            imgAvatar.setImageURI("res://mipmap/${R.mipmap.icon_chailv_jiudian}")
        }

        // The listener captures this position's entry, so a tap always acts on the data bound
        // last.
        holder.itemView.setOnThrottledClickListener {
            onOrderClick(hotelTravelsInfo, holder, it)
        }
    }

    /**
     * 订单点击事件
     * @param travelsInfo HotelTravelsInfo 酒店信息
     * @param holder BaseDelegateBDViewHolder 容器holder
     * @param view View
     */
    private fun onOrderClick(
        travelsInfo: HotelTravelsInfo,
        holder: BaseDelegateBDViewHolder<ItemIndexHotelBinding>,
        view: View
    ) {
        if (travelsInfo.orderSource == 1) {
            //第三方
            val h5ThirdMapOrderId = travelsInfo.h5ThirdMapOrderId
            // A third-party order without h5ThirdMapOrderId ignores the tap.
            if (h5ThirdMapOrderId != null) {
                FuncTripOrderH5.getTripOrderH5Url(
                    holder.itemView.context,
                    travelsInfo.resourceId,
                    h5ThirdMapOrderId
                )
            }
        } else {
            //判断订单是否是我自己的
            val userId = UserManagerUtils.getInstance().userInfo.user_id
            // Both conditions must hold: a payOrderId that is not null or empty, and an employeeId
            // equal to the current user's user_id. Otherwise the tap does nothing.
            if (!travelsInfo.payOrderId.isNullOrEmpty() && userId == travelsInfo.employeeId) {
                val orderKey =
                    OrderKey(null, 1, travelsInfo.payOrderId) //payOrderId
                OrderDetailActivity.start(holder.itemView.context, orderKey)
            }
        }
    }

    /**
     * Returns the list reference passed to the constructor.
     */
    fun getData(): List<HotelTravelsInfo> {
        return hotelTravels
    }


}
