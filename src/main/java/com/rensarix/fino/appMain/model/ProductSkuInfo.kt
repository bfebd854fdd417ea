/*
 * Carries one SKU's display fields, with prices kept as strings and stock and sales counts as
 * nullable integers.
 */
package com.rensarix.fino.appMain.model

import java.io.Serializable

/**
 * Every field defaults to null, so a missing value stays distinct from zero.
 */
data class ProductSkuInfo(
    var sku_id: String? = null,
    var master_name: String? = null,
    var slave_name: String? = null,
    var img_url: String? = null,
    var price: String? = null,
    var inventory: Int? = null,
    var sales_count:Int?= null,
    var market_price:String? = null ,
    var suggest_price:String? = null
) : Serializable {
}
