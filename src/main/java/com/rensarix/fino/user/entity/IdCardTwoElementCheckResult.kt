/*
 * Holds nullable passed and from_cache flags plus a reason text; unlike its sibling entities, it
 * is not Serializable.
 */
package com.rensarix.fino.user.entity

data class IdCardTwoElementCheckResult(
    var passed: Boolean? = null,
    var from_cache: Boolean? = null,
    var reason: String? = null

)
