/*
 * Holds one bill form with its nested risk detail; all properties default, so it builds without
 * arguments and passes as Serializable.
 */
package com.rensarix.fino.flow.entity

import java.io.Serializable

data class BillFormDataBean(
    var id: String? = null,
    var limit: List<String>? = null,
    var data: String? = null,
    var status: String? = null,
    var submitterId: String? = null,
    var submitterName: String? = null,
    var requireOpinion: Boolean = false,
    var type: String? = null,
    var riskDetail: BillRiskInfo? = null,
): Serializable
