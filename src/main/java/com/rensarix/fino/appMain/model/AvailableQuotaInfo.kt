/*
 * Holds two integer quota counts, both defaulting to zero when absent.
 */
package com.rensarix.fino.appMain.model

import java.io.Serializable

data class AvailableQuotaInfo(
    var available_quota: Int = 0,
    var un_offsetting_quota: Int = 0,
) : Serializable {
}
