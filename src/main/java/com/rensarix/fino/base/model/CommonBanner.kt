/*
 * A serializable banner record. Every field is optional, so a banner can be built with no
 * arguments.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class CommonBanner(var attachment: String? = null /*图片url*/,
                   var detail: String? = null,
                   var detail_type: Int = 0,
                   var title: String? = null /*标题*/,
                   var width: Int = 0,var                   length: Int = 0): Serializable {

    /**
     * Fills in only attachment. The other fields keep their defaults: null strings and zero
     * numbers.
     */
    constructor(imgUrl: String?) : this() {
        attachment = imgUrl
    }
}
