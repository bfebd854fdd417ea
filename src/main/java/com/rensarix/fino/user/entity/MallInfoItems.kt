/*
 * Holds one mall product entry; price is kept as a String, while count is an Int defaulting to 0.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class MallInfoItems(
    var product_name: String? = null,  //商品名称
    var specifications: String? = null,  //规格
    var product_count: Int = 0,    //数量
    var product_price: String? = null   //价格
) : Serializable
