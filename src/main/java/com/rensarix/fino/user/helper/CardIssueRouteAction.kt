/*
 * Lists the three routes a card-issue step can take; it has no behaviour of its own.
 */
package com.rensarix.fino.user.helper

enum class CardIssueRouteAction {
    REFRESH_ONLY,
    OPEN_ISSUING,
    OPEN_SUPPLEMENT
}
