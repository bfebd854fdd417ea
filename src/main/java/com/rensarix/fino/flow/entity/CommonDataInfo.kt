/*
 * Serializable holder for one list, opinions, defaulting to an empty mutable list.
 */
package com.rensarix.fino.flow.entity

import java.io.Serializable

data class CommonDataInfo<T>(var opinions: List<T> = mutableListOf(),): Serializable
