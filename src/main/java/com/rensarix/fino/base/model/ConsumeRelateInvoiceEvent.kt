/*
 * Carries one optional ConsumerBillInfo as a data-class value, null by default.
 */
package com.rensarix.fino.base.model

data class ConsumeRelateInvoiceEvent(

    var consumerBillInfo: ConsumerBillInfo? = null,

    )
