/*
 * Carries a type string and optional flight and train details for one trip; the companion holds
 * three trip type labels to compare against.
 */
package com.rensarix.fino.appMain.model.entity

import java.io.Serializable

/**
 * @description: 行程主列表
 **/
data class TripMultiInfo(
    var type: String? = null,
    var flightInfo: FlightTravelInfo? = null,
    var trainInfo:TrainTravelsInfo? = null,

) : Serializable{
    companion object{
        const val TRIP_ORDER_TYPE_FLIGHT = "飞机"
        const val TRIP_ORDER_TYPE_TRAIN = "火车"
        const val TRIP_ORDER_TYPE_HOTEL = "酒店"
    }
}
