/*
 * A serializable record of a company's tax, bank and contact details. Every field except
 * is_default is required and non-null.
 */
package com.rensarix.fino.base.model

import java.io.Serializable

data class CompanyTitleInfo(
    var name:String,
    var tax_number:String,
    var address:String,
    var bank_account:String,
    var bank:String,
    var phone:String,
    var code:String,
    var id:String,
    var is_default:Boolean = false):Serializable
