/*
 * Pairs the chosen failure action with the message to show the user.
 */
package com.rensarix.fino.user.helper

data class CardIssueFailureResult(
    val action: CardIssueFailureAction,
    val message: String
)
