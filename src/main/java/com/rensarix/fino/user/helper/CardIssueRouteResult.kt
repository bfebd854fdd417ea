/*
 * Holds the route action chosen from an issue status, plus an optional message.
 */
package com.rensarix.fino.user.helper

data class CardIssueRouteResult(
    val action: CardIssueRouteAction,
    val message: String? = null
)
