/*
 * Holds mutable parameters with defaults; every field except sure_type is nullable and starts as
 * null.
 */
package com.rensarix.fino.base.func

import com.rensarix.baselibrary.NoProguard

 /**
  * Equality and copy cover all eight fields.
  */
 data class MallParams (
    var url: String? = null,
    var sure_type: Int = 0,
    var tip: String? = null,
    var apply_template_id: String? = null, //申请单模板ID
    var report_template_id: String? = null,  // 审批单模板ID
    var apply_id: String? = null,  //申请单id
    var rule_id: String? = null, //规则id
    var resource_id: String? = null
) : NoProguard
