/*
 * Read-only serializable status of a personal payment: ids, integer type, scene and state codes
 * defaulting to 0, and optional texts.
 */
package com.rensarix.fino.consume.entity

import java.io.Serializable

data class PersonalPayStatusInfo(
    val pay_session_id: String? = null,
    val pay_order_id: String? = null,
    val person_pay_type: Int = 0,
    val person_pay_scene: Int = 0,
    val client_flow_scene: Int = 0,
    val pay_state: Int = 0,
    val tip: String? = null,
    val next_action: PayInfo.NextAction? = null,
    val user_pay_id: String? = null,
    val order_source: Int = 0,
    val order_id_list: List<String>? = null,
    val finish_url: String? = null
) : Serializable
