/*
 * Carries one flight's order references, route, times and status as a mutable data class, so
 * equality, hashCode, toString and copy cover every constructor property, and Serializable lets
 * whole instances go through Java object serialization.
 */
package com.rensarix.fino.appMain.model.entity

import java.io.Serializable

/**
 * Every property has a default, so the JVM class also gets a no-argument constructor; non-null Int
 * fields start at 0, and all others, flightTime included, start at null.
 */
data class FlightTravelInfo(
    var orderSource: Int = 0,
    var resourceId: String? = null,
    var h5ThirdMapOrderId: String? = null,
    var parentH5ThirdMapOrderId: String? = null,
    var payOrderId: String? = null,
    var travelOrderNo: String? = null,
    var employeeId: String? = null,
    var flightNo: String? = null,
    var carrier: String? = null,
    var cabinClassCode: String? = null,
    var departCity: String? = null,
    var departAirport: String? = null,
    var departTerminal: String? = null,
    var arriveCityCode: String? = null,
    var arriveCity: String? = null,
    var arriveTerminal: String? = null,
    var arriveAirport: String? = null,
    var departTimeFull: String? = null,
    var departTime: String? = null,
    var arriveTimeFull: String? = null,
    var arriveTime: String? = null,
    var days: String? = null,
    var flightModel: String? = null,
    var meal: String? = null,
    var stopCount: Int = 0,
    var stopList: List<Any>? = null,
    var transferCount: Int = 0,
    var flightTime: Int? = null,
    var assistFlightState: String? = null,
    var delayReason: String? = null
) : Serializable
