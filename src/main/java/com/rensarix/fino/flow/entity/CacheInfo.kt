/*
 * Pairs a list with a Long time value; defaults are zero and null.
 */
package com.rensarix.fino.flow.entity

data class CacheInfo<T>(var time: Long = 0, var list: List<T>? = null)
