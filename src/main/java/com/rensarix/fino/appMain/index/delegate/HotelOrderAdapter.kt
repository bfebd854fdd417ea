/*
 * Shows the hotel trips passed in at construction as cells of view type 8, with city, hotel, stay
 * dates, room count and room type. A tap opens either an external H5 order page or the in-app
 * order detail, depending on the order's source.
 */
package com.rensarix.fino.appMain.index.delegate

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

class HotelOrderAdapter(val data:List<HotelTravelsInfo>, layoutHelper: LayoutHelper?) : BaseDelegateBindingAdapter<ItemIndexHotelBinding>(layoutHelper){
    override fun getItemViewType(position: Int)= 8

    override fun getItemCount()= data.size

    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexHotelBinding>, position: Int) {
        val item = data[position]
        holder.binding.apply {
            tvName.text = item.cityName + "  " + item.hotelName
            // Each date is parsed and formatted again with the same "yyyy-MM-dd" pattern, so the
            // text shows in one normalized form.
            tvOutTime.text = TimeUtils.millis2String(BaseUtils.stringToMillis(item.checkOutDate,"yyyy-MM-dd"), "yyyy-MM-dd")
            tvInTime.text = TimeUtils.millis2String(BaseUtils.stringToMillis(item.checkInDate,"yyyy-MM-dd"), "yyyy-MM-dd")
            // For example, roomNum 2 and nightNum 3 give "2间3晚".
            tvRoomNum.text = item.roomNum.toString() + "间"+item.nightNum+"晚"
            tvRoomType.text = item.roomName+item.bedType
            imgAvatar.setImageURI("res://mipmap/" + R.mipmap.icon_chailv_jiudian)

            holder.itemView.setOnThrottledClickListener {
                onItemClick(item,holder,it)
            }
        }
    }

    private fun onItemClick(travelsInfo:HotelTravelsInfo, holder: BaseDelegateBDViewHolder<ItemIndexHotelBinding>, view: View){
       // Orders with orderSource 1 go to the H5 page, and nothing happens if h5ThirdMapOrderId is
       // null.
       if(travelsInfo.orderSource==1){
           travelsInfo.h5ThirdMapOrderId?.let { FuncTripOrderH5.getTripOrderH5Url(holder.itemView.context, travelsInfo.resourceId, it) }

       }else{
           val user_id = UserManagerUtils.getInstance().getUserInfo().user_id
           val orderKey = travelsInfo.payOrderId
           // The detail page opens only when there is a pay order id and the order's employeeId
           // matches the logged-in user; otherwise the tap does nothing.
           if(!orderKey.isNullOrEmpty() && user_id == travelsInfo.employeeId) {
               OrderDetailActivity.start(holder.itemView.context, OrderKey(null, 1, travelsInfo.payOrderId))
           }
        }
    }

}
