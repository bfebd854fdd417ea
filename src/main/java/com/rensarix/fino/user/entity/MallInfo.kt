package com.rensarix.fino.user.entity

import java.io.Serializable

//商城信息
data class MallInfo(
    var product_image: MutableList<String>? = null,//商品图片
    var product_count: Int = 0,// 商品总数
    var items: MutableList<MallInfoItems>? = null,//商品列表
    var delivery_price: Int = 0,//快递费

) : Serializable
