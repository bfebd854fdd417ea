/*
 * Holds one product's identifiers, names and sales count as nullable strings, plus an optional
 * ProductSkuInfo; every field defaults to null, so a bare constructor call is valid.
 */
package com.rensarix.fino.appMain.model

import java.io.Serializable

data class ShopProductInfo(
    var product_id: String? = null,
    var master_name: String? = null,
    var slave_name: String? = null,
    var sales_count: String? = null,
    var supplier_id: String? = null,
    var brand_id: String? = null,
    var default_sku_id: String? = null,
    var sku: ProductSkuInfo? = null
) : Serializable
