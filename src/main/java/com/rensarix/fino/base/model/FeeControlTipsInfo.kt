/*
 * Serializable tip: level, content text and two optional string lists.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class FeeControlTipsInfo(
    
    var level: String? = null,
    var content: String? = null,
    var flow_deploy_name: List<String>? = null,
    var pay_order_id: List<String>? = null

): Serializable {
    companion object {

        /**
         * Possible level values; the field itself accepts any string.
         */
        const val TYPE_STOP = "STOP"
        const val TYPE_WARN = "WARN"
    }
}
