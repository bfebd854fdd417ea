/*
 * Holds one order as a mutable, serializable record with snake_case fields and optional detail
 * objects for each category: car, movie, mall, dining, store, flight, hotel and train. It
 * implements MultiItemEntity so a multi-type list adapter can read itemType and pick a row layout
 * for each order. orderKey is rebuilt on each read from the order id, source and payment order id.
 */
package com.rensarix.fino.user.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rensarix.fino.base.model.OrderKey
import com.rensarix.fino.user.entity.OrderDetailResp.StoreInfo
import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments. Java serialization
 * of a whole instance also needs any non-null nested detail object to be serializable.
 */
data class OrderInfo(
    var pay_order_id: String? = null,
    var order_id: String? = null,//订单id
    var order_source: Int = 0,
    var scene_rule_type_name: String? = null,
    var scene_rule_type_logo: String? = null,
    var order_status: Int = 0,
    var order_time: Long = 0,//订单时间
    var total_amount: String? = null,//总金额
    var display_amount: String? = null,//展示金额
    var service_status: String? = null,//服务状态
    var pay_time: Long = 0,//支付时间
    var pay_deadline: Long = 0,//支付截止时间
    var raw_data: String? = null,
    var scene_id: String? = null,//场景id
    var display_button: List<Int>? = null,
    var car_info: TakeCarInfo? = null,
    var movie_info: MovieInfo? = null,
    var mall_info: MallInfo? = null,
    var dining_info: TakeawayInfo? = null,
    var store_info: StoreInfo? = null,
    var order_type: Int = 0,
    var pay_info_list: List<PayInfo>? = null,
    var amount_info: AmountInfo? = null,
    var order_details_url: String? = null,
    var consume_rule_name: String? = null,
    var order_title: String? = null,
    var order_status_desc: String? = null,
    var refund_amount: String? = null,
    var invoice_type: Int = 0,
    var pay_type: Int = 0,
    var pay_type_desc: String? = null,
    var invoice_type_desc: String? = null,
    var apply_url: String? = null,
    var report_url: String? = null,
    var remark:String ?= null,//备注文案
    var airplane_info: TravelsOrderInfo<AirItemInfo>? = null,
    var hotel_info: TravelsOrderInfo<HotelOrderInfo>? = null,
    var train_info: TravelsOrderInfo<TrainOrderInfo>? = null
) : Serializable,MultiItemEntity {

    /**
     * 订单唯一的key
     */
    val orderKey: OrderKey get() = OrderKey(order_id,order_source,pay_order_id)

    // Worked out on every read from order_type, so changing that field changes the layout chosen
    // for the row.
    override val itemType: Int get() {
        val orderType = OrderType.getInstance(order_type)
        return when (orderType) {
            OrderType.TYPE_MOVIE -> OrderType.TYPE_MOVIE.value
            OrderType.TYPE_AIR -> OrderType.TYPE_AIR.value
            OrderType.TYPE_HOTEL -> OrderType.TYPE_HOTEL.value
            OrderType.TYPE_TRAIN -> OrderType.TYPE_AIR.value
            // Car, mall, store and takeaway orders all return the takeaway value, so they share
            // one layout. Any other result of getInstance falls back to the default value.
            OrderType.TYPE_TAKECAR,
            OrderType.TYPE_MALL,
            OrderType.TYPE_STORE,
            OrderType.TYPE_TAKEAWAY -> OrderType.TYPE_TAKEAWAY.value
            else -> OrderType.TYPE_DEFAULT.value
        }
    }

}
