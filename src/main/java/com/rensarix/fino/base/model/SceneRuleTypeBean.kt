package com.rensarix.fino.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * - @describe 消费场景
 */
data class SceneRuleTypeBean(
    var logo: String? = null,
    var name: String? = null,
    var id: String? = null,
    @SerializedName(value = "resources", alternate = ["items"])
    var resources: List<SceneRuleTypeBean>? = null,
    var links: FeeLinks? = null,
    var desc: String? = null,
    var type: Int = 0,
    var category_id: String? = null,
    var category_name: String? = null
) : Serializable {

}
