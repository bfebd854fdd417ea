/*
 * Wraps a nullable, mutable list of PurchaseTaskCountInfo status metrics.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class PurchaseTaskStatusMetricsInfo (
   var status_metrics: MutableList<PurchaseTaskCountInfo>? = null
): Serializable
