package com.rensarix.fino.consume.entity

import java.io.Serializable

// 账单确认返回
data class CheckPayResult(
    var sure_type: Int = 0,         // 确认类型：0、签订补充协议并完成支付，1、直接完成支付（密码）
    var pay_type: Int = 0,          // 可选支付方式(1企业支付 2个人支付3混合支付)
    var order_amount: String? = null,
    var sales_fee: String? = null,      // 手续费 (String)
    var quota_amount: String? = null,   //  总额度 (String)
    var user_amount: String? = null,    //  剩余额度 (String)
    var pay_amount: String? = null,     //  可支付额 2、3 必 (String)
    var tip: String? = null,
    var passwd_type: Int = 0,           // 1、输入密码
    var raw_data: String? = null,
    var mall_url: String? = null,
    var sure_info: SureInfo? = null,
    var discount_amount: String? = null,
    var need_bind_rule: Boolean = false,
    var resource_id: String? = null,
    var is_enterprise_pay: Boolean = false,
    var rule_infos: MutableList<ResourceRuleInfo>? = null,
    var person_pay_types: List<Int>? = null, // person_pay_types 按个人员工支付时需要用户选择的支付方式，后续确认支付时带上：1:微信, 2:支付宝, 3:银联
) : Serializable {
    /**
     * 是否需要输入密码
     * @see passwd_type
     * @return Boolean true:输入密码 false:不需输入
     */
    fun needPayPwd(): Boolean {
        // Only 1 means a password is required; the default 0 and any other value return false.
        return passwd_type == 1
    }


    /**
     * As an inner class, each SureInfo keeps a reference to its enclosing CheckPayResult, so it
     * can only be created through one, and serializing it also writes that outer object.
     */
    inner class SureInfo : Serializable {
        var desc: String? = null
        var icon: String? = null
        var show_user_pay: Boolean = false
    }
}
