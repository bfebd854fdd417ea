/*
 * Serializable optional link targets: Android scheme URL, Alipay and WeChat mini-program entries,
 * plus tip text.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class FeeLinks(

    var android_scheme_url: String? = null,
    var alipay_mini_program_url: String? = null,
    var tip: String? = null,
    var wechat_mini_program_id: String? = null,
    var wechat_mini_program_path: String? = null

) : Serializable
