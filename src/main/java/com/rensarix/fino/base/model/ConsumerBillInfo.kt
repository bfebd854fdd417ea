package com.rensarix.fino.base.model

import java.io.Serializable

/**
 * 消费账单实体
 */
data class ConsumerBillInfo(
    var pay_order_id: String? = null,
    var order_id: String? = null, //订单平台ID
    var order_type: String? = null,
    var order_type_desc: String? = null,
    var consume_rule_id: String? = null,//消费规则id
    var consume_rule_name: String? = null, //消费规则名称
    var pay_type: String? = null,
    var pay_type_desc: String? = null,
    var verification_status: Int = 0,
    var verification_status_desc: String? = null,
    var order_source: Int = 0,
    var order_source_desc: String? = null,
    var total_amount: String? = null,//账单总金额
    var refund_amount: String? = null,//退款总金额
    var refund_status: Int = 0,//0无退款 1部分退款 2全部退款
    var pay_time: String? = null,
    var merchant_name: String? = null,
    var org_asset_operate_id: String? = null,
    var refund_type_name: String? = null,
    var refund_time: String? = null,
    var transaction_type: Int = 0, //transactionType 交易类型:0消费，1充值，2提现，3转账，4赠送，5信用卡还款 7自助查
    var service_id: String? = null,
    var flow_id: String? = null,
    var flow_url: String? = null,
    var serialInfo: SerialInfo? = null,
    var third_pay_amount: String? = null,
    var user_pay_amount: String? = null,
    var attachment_list: List<String>?=null,
    var cert_name: String? = null,
    var fee: String? = null,
    var discount_amount: String? = null,
    var consume_title: String? = null,//抬头名称
    var quota_amount: String? = null,
    var real_name: String? = null,//持卡人名称
    var dept_name: String? = null,//部门名称
    var mode: String? = null,
    var unverification_amount: String? = null,//未核销金额
    var permission_list: List<String>? = null,
    var reimburse_amount: String? = null,//报销总金额
    //是否选择（true:已勾选  false:未勾选）
    var isSelect:Boolean=false,
    var is_third_jump: Int = 0,//0是 站内核销 1是站外核销,如果是1，走第三方结构
    var resource_id: String? = null,//第三方核销id
    var third_order_id: String? = null,//标识是否是第三方账单 1是，其他不是
    var relate_invoice_flag : Int = 0,   //1是 0不是 是否关联发票
    var relate_flow_flag : Int = 0,   //1是 0不是 是否关联流水/审批单
    var relate_flag_desc : String? = null,//关联流水/审批单
    var payOrderIdList: MutableList<String>? = null ,//消费单和消费流水单关联list
    var business_service_fee: String? = null //类型：string 商务服务费金额
):Serializable
