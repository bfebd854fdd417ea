/*
 * Holds name and type strings, null by default; not Serializable.
 */
package com.rensarix.fino.user.entity

data class TagFilteredInfo(
    var name: String? = null,
    var type: String? = null,
)
