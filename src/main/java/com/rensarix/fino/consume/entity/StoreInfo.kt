/*
 * Describes one merchant store as a serializable data class in which every field is a nullable
 * String that defaults to null, so any subset may be filled.
 */
package com.rensarix.fino.consume.entity

import java.io.Serializable

/**
 * Each region level keeps an ID next to its display name. Longitude and distance are stored as
 * text, so callers must parse them before using them as numbers.
 */
data class StoreInfo(var merchant_id: String? = null, //商户ID
                     var merchant_name: String? = null,//商户名称
                     var shop_id: String? = null, //门店ID
                     var shop_name: String? = null, //门店名称
                     var icon: String? = null,
                     var category: String? = null, //主营行业
                     var second_category: String? = null, //二级行业
                     var province_id: String? = null, //省份ID
                     var province_name: String? = null, //省份
                     var city_id: String? = null, //城市ID
                     var city_name: String? = null, //城市
                     var district_id: String? = null, //地区ID
                     var district_name: String? = null, //地区
                     var address: String? = null,
                     var brand_name: String? = null, //品牌名
                     var longitude: String? = null, //经度
                     var distance: String? = null,
                     var detail_url: String? = null //商户介绍页地址
) : Serializable
