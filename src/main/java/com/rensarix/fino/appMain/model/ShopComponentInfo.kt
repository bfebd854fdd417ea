/*
 * Describes one shop page component, with its page text and background colour, an image, a product
 * list and a jump target.
 */
package com.rensarix.fino.appMain.model

import java.io.Serializable

/**
 * Only jump_page defaults to 0; every other field defaults to null.
 */
data class ShopComponentInfo(
    var title: String? = null, // 页面标题
    var short_title: String? = null, // 页面简称
    var color_value: String? = null, // 页面背景颜色
    var resource_id: String? = null,
    var image: String? = null, // 图片地址
    var product_list:MutableList<ShopProductInfo>? = null ,
    var jump_id: String? = null,
    var jump_page : Int = 0,
    ):
    Serializable {
}
