/*
 * Generic nullable item list; Java serialization needs each item to be Serializable.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class TravelsOrderInfo<T>(
    var items: List<T>? = null
) : Serializable
