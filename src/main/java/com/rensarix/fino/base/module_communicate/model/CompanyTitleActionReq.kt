package com.rensarix.fino.base.module_communicate.model

import com.rensarix.fino.base.model.CompanyTitleInfo

import java.io.Serializable

/**
 * 类描述：新增修改删除的参数。
 */
data class CompanyTitleActionReq(
    var info: CompanyTitleInfo? = null,// Item 数据
    var list: java.util.ArrayList<CompanyTitleInfo>? = null,// list 数据
): Serializable
