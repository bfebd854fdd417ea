/*
 * Carries one merchant's details; every field is nullable except status, which defaults to 0, and
 * the class is Serializable.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class MerchantDetailInfo(
    var merchant_id: Long? = null,
    var merchant_name: String? = null,
    var merchant_icon: String? = null,
    var merchant_banner: String? = null,
    var jump_types: List<String>? = null,
    var wechat_path: String? = null,
    var wechat_original_id: String? = null,
    var android_app_url: String? = null,
    var unionpay_merchant_codes: String? = null,
    var remark: String? = null,
    var usage_description: String? = null,
    var status: Int = 0
):Serializable
