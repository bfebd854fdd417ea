/*
 * Pairs a nullable id with a nullable name, both defaulting to null.
 */
package com.rensarix.fino.consume.entity

import java.io.Serializable

data class ValueInfo(var id: String? = null,
                     var name: String? = null) : Serializable
