/*
 * Mutable serializable rule entry tied to a scene, with its quota amount kept as a string.
 */
package com.rensarix.fino.consume.entity

import java.io.Serializable

data class ResourceRuleInfo(var rule_id: String? = null,
                            var rule_name: String? = null,
                            var scene_id: String? = null,
                            var scene_name: String? = null,
                            var quota_amount: String? = null,
                            var quota_mode: Int = 0,
                            var selected: Int = 0): Serializable {

}
