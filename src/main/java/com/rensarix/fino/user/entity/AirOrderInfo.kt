/*
 * Holds one air order's details (route, times, airports, flight number, status, price, seat and
 * stops) as a serializable data holder with no logic.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

/**
 * Every property is a nullable var defaulting to null, so a partly filled instance is valid.
 */
data class AirOrderInfo(
    var voyage_type: Int? = null,
    var depart_time: String? = null,
    var depart_city: String? = null,
    var depart_airport: String? = null,
    var depart_terminal: String? = null,
    var airline: String? = null,
    var flight_no: String? = null,
    var arrival_time: String? = null,
    var arrival_city: String? = null,
    var arrival_airport: String? = null,
    var arrival_terminal: String? = null,
    var days: String? = null,
    var segment_index: Int? = null,
    var stop_count: Int? = null,
    var change_count: Int? = null,
    var order_status: String? = null,
    var order_status_text: String? = null,
    var total_price: String? = null,
    var stop_list: List<AirStopInfo>? = null,
    var seat_name: String? = null
) : Serializable
