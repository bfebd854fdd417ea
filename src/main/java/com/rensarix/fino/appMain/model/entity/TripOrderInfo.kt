package com.rensarix.fino.appMain.model.entity

import java.io.Serializable

/**
 * @description: 行程订单结果
 **/
data class TripOrderInfo(
    var flightTravels: List<FlightTravelInfo>? = null,
    var trainTravels: List<TrainTravelsInfo>? = null,
    var hotelTravels: List<HotelTravelsInfo>? = null,
    var total: Int = 0
) : Serializable
