/*
 * Links one flow and its submitter to peer ids and trip detail records, all nullable and
 * defaulted.
 */
package com.rensarix.fino.flow.entity

import java.io.Serializable

data class BillTripInfo(
    var flowId: String? = null,
    var submitterId: String? = null,
    var peerIds: List<String>? = null,
    var tripDetailList: List<BillTripInfoResponse>? = null
):Serializable{
}
