/*
 * Serializable table: optional header strings plus rows of string cells.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class RuleTableInfo(
    var header: List<String>? = null,
    var rows: List<List<String>>? = null,
) : Serializable
