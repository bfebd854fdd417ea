/*
 * Serializable holder pairing nullable ValueBean categories with nullable SceneRuleTypeBean
 * sections; both default to null.
 */
package com.rensarix.fino.user.entity

import com.rensarix.fino.base.model.SceneRuleTypeBean
import com.rensarix.fino.base.model.ValueBean
import java.io.Serializable

data class SceneCategoryInfo(
    var categories: List<ValueBean>? = null,
    var sections: List<SceneRuleTypeBean>? = null
) : Serializable
