/*
 * Holds one rule record parsed from JSON by Gson. Four properties each accept either of two JSON
 * keys, so a payload using "card_id", "card_name", "card_balance" or "card_valid_period_desc"
 * fills the same fields as the rule_* and quota_* keys.
 */
package com.rensarix.fino.consume.entity

import com.google.gson.annotations.SerializedName
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.model.SceneRuleTypeBean

import java.io.Serializable

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor. The rules list
 * holds FeeRuleBean itself, so rules can nest to any depth. Java serialization also writes the
 * objects inside the list fields, so it succeeds only if they are serializable as well.
 */
data class FeeRuleBean(
    @SerializedName(value = "rule_id", alternate = ["card_id"]) var rule_id: String? = null,
    @SerializedName(value = "rule_name", alternate = ["card_name"]) var rule_name: String? = null,
    var scene_id: String? = null,
    var scene_name: String? = null,
    @SerializedName(value = "quota_amount", alternate = ["card_balance"]) var quota_amount: String? = null,
    var apply_type: Int = 0,//申请类型
    var quota_mode: Int = 0,//额度类型
    var consume_rule_limit_desc: List<String>? = null,
    var resource_groups: List<SceneRuleTypeBean>? = null,//可用商户规则
    var use_time_desc: String? = null,//使用时间描述
    var use_time_desc_arr: List<String>? = null,
    var claim_time_desc: String? = null,//可领取时间
    var apply_type_desc: String? = null,//可申请字符
    var small_icon: String? = null,//规则图标
    var rules: List<FeeRuleBean>? = null,
    @SerializedName(value = "quota_valid_period_desc", alternate = ["card_valid_period_desc"]) var quota_valid_period_desc: String? = null,
    var un_invoice_bill_orders: List<ConsumerBillInfo>? = null,//未开票订单
    var un_invoice_bill_orders_has_data: Boolean = false,//未开票订单是否有数据
    var resource_desc: String? = null,//可用资源描述
    var is_all_resource: Boolean = false,//是否全资源可用
    var pageNum: Int = 1,
    /**
     * 申请卡类型
     */
    var benefit_type: Int = 0,
    var bind_status: Int = 0,//绑定状态
    var issue_status: Int = 0,
    var issue_status_desc: String? = null,
    var err_msg: String? = null,
    var real_name_auth: Int = 0,//是否是实名认证申请
    var card_info_url: String? = null,
) : Serializable
