package com.rensarix.fino.user.entity

import java.io.Serializable

//酒店订单信息
data class HotelOrderInfo(
    var third_map_order_id: String? = null,// 第三方ID
    var order_status_desc: String? = null,// 状态
    var third_order_details_url: String? = null,// 详情地址
    var hotel_name: String? = null,// 酒店名称
    var hotel_address: String? = null,// 酒店详情地址
    var city_name: String? = null,// 城市
    var check_in_date: String? = null,// 住宿时间
    var check_out_date: String? = null,// 离店时间
    var hotel_tel: String? = null,// 酒店电话
    var room_name: String? = null,// 房型名称
    var bed_type: String? = null,// 床型
    var room_num: Int? = null,//预定房间数量
    var night_num: Int? = null,// 共多少晚
    var rooms: MutableList<HotelRoomInfo>? = null,//房间信息

) : Serializable
