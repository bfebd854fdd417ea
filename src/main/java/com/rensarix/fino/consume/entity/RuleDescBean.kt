package com.rensarix.fino.consume.entity

import java.io.Serializable

/**
 * One line of a rule's description. type "AMOUNT" marks the amount line; other lines leave it null.
 */
data class RuleDescBean(var name: String?, var type: String? = null) : Serializable
