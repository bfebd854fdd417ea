/*
 * Holds one serializable description record whose id, name, logo, type and desc are all nullable
 * strings defaulting to null.
 */
package com.rensarix.fino.consume.entity

import java.io.Serializable

data class RuleDescInvoiceInfo(var id: String? = null,
                               var name: String? = null,
                               var logo: String? = null,
                               var type: String? = null,
                               var desc: String? = null) : Serializable
