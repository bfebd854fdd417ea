/*
 * Serializable holder for a fee group, its store list with a separate count, and three text
 * fields; all fields are nullable.
 */
package com.rensarix.fino.consume.entity

import java.io.Serializable

data class FeeResourceInfo(var feeGroupInfo: FeeGroupInfo? = null,
                           var storeList: List<StoreInfo>? = null, var storeCount: Int? = null,
                           var use_desc: String? = null,
                           var invoice_desc: String? = null,
                           var msg: String? = null) : Serializable
