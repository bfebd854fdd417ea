/*
 * Holds one payment's record ids and amounts, split across corporate account, savings card and
 * credit card, plus a bill id and name.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

/**
 * Serializable, so every field must stay serializable; all fields default to 0 or null.
 */
data class SerialInfo (
        var pay_type: Int=0 ,
        var org_asset_operate_id:String?=null, //对公资金到账流水id
        var org_pay_amount:String?=null,	//对公账户支付金额，单位：分
        var user_pay_id:String?=null, //	个人储蓄卡支付流水id
        var user_pay_amount:String?=null, //	个人储蓄卡支付金额，单位：分
        var user_quota_operate_id:String?=null, //	个人信用卡支付流水id
        var user_quota_pay_amount:String?=null, //个人信用卡支付金额，单位：分
        var bill_token_id:String?=null,  //票据ID
        var bill_name:String?=null,  //票据名称
): Serializable {
}
