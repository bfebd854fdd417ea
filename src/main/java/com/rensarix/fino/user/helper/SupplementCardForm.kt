/*
 * Holds prefilled identity fields plus the error-panel state for the supplement card form.
 */
package com.rensarix.fino.user.helper

data class SupplementCardForm(
    val name: String,
    val phone: String,
    val certId: String,
    val showErrorPanel: Boolean,
    val errorMessage: String
)
