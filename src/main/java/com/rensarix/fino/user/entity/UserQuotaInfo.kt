/*
 * Carries one quota rule as seen by a user: its scene, amounts kept as strings, integer mode and
 * status codes, linked Alipay data and resource groups. Fields default to null or zero, so partial
 * instances are valid; serialization also needs OrgAlipayInfo and SceneRuleTypeBean to be
 * serializable.
 */
package com.rensarix.fino.user.entity

import com.rensarix.fino.base.model.SceneRuleTypeBean

import java.io.Serializable

/**
 * The generated copy() is shallow, so copies share org_alipay and resource_groups.
 */
data class UserQuotaInfo (
    var rule_id : String? = null, //额度规则ID
    var rule_name : String?=null, //规则名称
    var scene_id : String?=null,//业务类型
    var scene_logo : String?=null, //业务类型icon
    var scene_name : String?=null, //业务类型name
    var quota_amount : String?=null, //标识额度
    var apply_type : Int=0, //申请类型
    var quota_mode : Int=0, //额度模式
    var rule_status : Int=0, //生效状态
    var release_mode : Int=0, //发放方式
    var release_mode_desc : String?=null, //发放方式描述
    var quota_valid_period_desc : String?=null, //申请时间类型额度有效期文字描述
    var use_time_desc:String?=null,// 使用时间说明
    var consume_total_amount : String?=null, //该标识累计消费总金额
    var un_invoice_total_amount :String?=null, //标识累计未开票总金额
    var org_alipay : OrgAlipayInfo?=null, //标识关联支付宝信息
    var resource_groups : List<SceneRuleTypeBean>?=null,//该标识关联额度列表
    var have_use_desc_invoice_desc:Int = 0,//是否有使用说明/开票说明
    var claim_button_status :Int = 0,//商家管理的商户列表是否显示'领取额度'按钮。0：不显示；1：显示。
    var claim_banner : String? = null,//领取额度按钮跳转链接。
    var support_transfer : Int = 0,//该标识下的该额度是否支持转让。0：不支持；1：支持。
    var resource_desc: String? = null, // 资源描述
):Serializable
