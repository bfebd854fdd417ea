/*
 * Names three kinds of task status metric; the enum holds no codes or titles.
 */
package com.rensarix.fino.user.entity

enum class PurchaseTaskStatusMetricsType {
   NEW,
   PENDING,
   APPROVING
}
