/*
 * Returns an AirStopInfo's city as text, or empty text when city is null.
 */
package com.rensarix.fino.user.activity

import com.rensarix.fino.user.entity.AirStopInfo

internal object AirStopCityNameFirst : (AirStopInfo) -> CharSequence {
    override fun invoke(stopInfo: AirStopInfo): CharSequence {
        return stopInfo.city ?: ""
    }
}
