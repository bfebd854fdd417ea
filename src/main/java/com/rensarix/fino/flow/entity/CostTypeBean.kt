package com.rensarix.fino.flow.entity

import java.io.Serializable

/**
 * 费控类型
 */
class CostTypeBean(
    var id: String? = null,
    var code: String? = null,// 编号
    var name: String? = null,//名称
    var parent_id: String? = null,// 父级id
    var source_id: String? = null,// 来源id
    var enable: String? = null,// 启用状态
    var icon: String? = null,// 类型icon
    var remark: String? = null,// 备注

    var feeTypes: MutableList<CostTypeBean>? = null,//费用类型

) : Serializable
