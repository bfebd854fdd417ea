package com.rensarix.fino.flow.entity

import com.rensarix.baselibrary.NoProguard

/** 单据搜索条件对象  */
data class BillFilterInfo(
    var keyword: String? = null,//搜索内容
    var page_num: Int = 0,
    var status: String? = null,//状态
    var selectType: String? = null,
    var deployIds: String? = null,//模板
    var realUserId: String? = null,//人员
    var categoryType: String? = null,
) : NoProguard
