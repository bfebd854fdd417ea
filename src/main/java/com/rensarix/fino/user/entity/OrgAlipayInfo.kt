/*
 * Organization Alipay settings: an on/off switch that defaults to 0, and a deposit rate kept as
 * text.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class OrgAlipayInfo(var switch: Int = 0,//功能开关
                         var deposit_rate: String? = null//押金费率
) : Serializable
