package com.rensarix.fino.consume.entity

import java.io.Serializable

/**
 * 电影 体育 儿童权益管理配置 顶层
 */
data class FeeGroupInfos(
    var group_name: String? = null,//body标题
    var group_bg: String? = null,//body背景颜色
    var group_remark: String? = null,//底层跳转规则地址
    var items: MutableList<FeeGroupInfo>? = null

) : Serializable
