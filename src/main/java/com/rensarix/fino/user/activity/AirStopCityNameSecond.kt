/*
 * Turns an AirStopInfo into its city, giving empty text when city is null.
 */
package com.rensarix.fino.user.activity

import com.rensarix.fino.user.entity.AirStopInfo

internal object AirStopCityNameSecond : (AirStopInfo) -> CharSequence {
    override fun invoke(stopInfo: AirStopInfo): CharSequence {
        return stopInfo.city ?: ""
    }
}
