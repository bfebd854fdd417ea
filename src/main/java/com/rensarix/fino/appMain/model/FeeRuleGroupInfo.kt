/*
 * Groups a benefit type code with an optional voucher card rule and an optional ordinary rule.
 */
package com.rensarix.fino.appMain.model

import com.rensarix.fino.consume.entity.FeeRuleBean
import java.io.Serializable

data class FeeRuleGroupInfo(
    var benefit_type: Int = 0,
    var card: FeeRuleBean? = null,   // 抵用卡
    var rule: FeeRuleBean? = null   // 普通规则
) : Serializable {
}
