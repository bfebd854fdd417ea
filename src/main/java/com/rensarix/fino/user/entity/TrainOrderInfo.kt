/*
 * Holds one train order's details; every field has a default, so an empty instance can be built
 * and filled in field by field.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

/**
 * Only book_type is non-nullable, defaulting to 0; data-class equality compares every field,
 * including the tickets list.
 */
data class TrainOrderInfo(
    var third_map_order_id: String? = null,
    var third_map_parent_order_id: String? = null,
    var train_index: Int? = null,
    var order_status_desc: String? = null,
    var third_order_details_url: String? = null,
    var train_no: String? = null,
    var ticket_no: String? = null,
    var from_station: String? = null,
    var to_station: String? = null,
    var departure_time: String? = null,
    var arrival_time: String? = null,
    var train_class: String? = null,//二等座/一等座
    var book_type: Int = 0,
    var total_price: String? = null,
    var tickets: List<TicketsInfo>? = null,//火车票数组
) : Serializable
