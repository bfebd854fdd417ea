/*
 * Holds one stop's city, airport and time, kept in AirOrderInfo's stop_list.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class AirStopInfo(
    var city: String? = null,
    var airport: String? = null,
    var time: String? = null
) : Serializable
