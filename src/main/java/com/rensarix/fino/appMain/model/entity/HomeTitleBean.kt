package com.rensarix.fino.appMain.model.entity

import java.io.Serializable

/**
 * 首页分组标题：type 为 "bill_pending"（待报销，num 为待处理数）或 "shop_recommend"（商城推荐，id 为资源id）
 */
data class HomeTitleBean(
    var title: String? = null,
    var type: String? = null,
    var id: String? = null,
    var num: Int = 0,
) : Serializable
