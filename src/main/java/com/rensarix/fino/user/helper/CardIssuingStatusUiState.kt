/*
 * Resource ids for one issuing status state; null desc or tips means that text is not shown.
 */
package com.rensarix.fino.user.helper

data class CardIssuingStatusUiState(
    val toolbarTitleRes: Int,
    val iconRes: Int,
    val progressRes: Int,
    val titleRes: Int,
    val descRes: Int?,
    val bottomTipsRes: Int?,
    val showRetryButton: Boolean
)
