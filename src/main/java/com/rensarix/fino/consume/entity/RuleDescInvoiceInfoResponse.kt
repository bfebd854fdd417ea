/*
 * Carries two optional text fields, use_desc and invoice_desc, both null by default.
 */
package com.rensarix.fino.consume.entity

import java.io.Serializable

data class RuleDescInvoiceInfoResponse(var use_desc: String? = null, var invoice_desc: String? = null) : Serializable
