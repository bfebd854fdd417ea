/*
 * Holds one train trip's details as a Serializable data class: train number, departure and arrival
 * stations with their codes, times, seat class and seat. Every field defaults to null, or 0 for
 * trainIndex.
 */
package com.rensarix.fino.appMain.model.entity

import java.io.Serializable

data class TrainTravelListInfo(
    var departureTime: String? = null,
    var toStationCode: String? = null,
    var trainNo: String? = null,
    var fromStation: String? = null,
    var toStation: String? = null,
    var arrivalTime: String? = null,
    var fromStationCode: String? = null,
    var seatClass: String? = null,
    var seatNo: String? = null, //座位号
    var trainIndex: Int = 0
) : Serializable
