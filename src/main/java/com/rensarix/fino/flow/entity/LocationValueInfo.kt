/*
 * Holds a place's longitude, latitude and name; both coordinates are 0.0 unless given.
 */
package com.rensarix.fino.flow.entity

import java.io.Serializable

data class LocationValueInfo(
    var lng: Double = 0.0,
    var lat: Double = 0.0,
    var name: String? = null
) : Serializable
