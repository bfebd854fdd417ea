/*
 * Holds the paging and filter values for one consumption-list query in a single mutable object,
 * defaulting to page 1 with 20 rows and every filter unset.
 */
package com.rensarix.fino.user.entity

import com.google.gson.annotations.Expose
import com.rensarix.baselibrary.NoProguard

data class ConsumerFilterInfo(
    var page_num: Int = 1,
    var page_size: Int = 20,
    var orderSource: String? = null,//来源
    var verification_status_list: MutableList<String>? = null,//审批状态
    var consume_rule_id: MutableList<String>? = null,//规则
    @Expose(serialize = false)
    var consume_rule_txt: String? = null,
    var bill_token_id: MutableList<String>? = null,//交易类型
    var begin_date: String? = null,//开始日期
    var end_date: String? = null,//结束日期
    var is_filter_stat: Boolean = false,//统计数据
    var is_query_reimburse: Boolean = false,//是否查询报销信息
    var relate_invoice_flag: Int = 0, //是否关联发票
    @Expose(serialize = false)
    var relate_invoice_txt: String? = null,
    var relate_flow_flag: Int = 0, //是否关联审批单
    @Expose(serialize = false)
    var relate_flow_txt: String? = null,
    var min_amount: String? = null,  //消费最小金额
    var max_amount: String? = null,  //消费最大金额

    @Expose(serialize = false)
    var selectedType: Int = 0,

    var pay_order_id: List<String>? = null,
    var exclude_invoice_id: String? = null,//解绑发票id
) : NoProguard
