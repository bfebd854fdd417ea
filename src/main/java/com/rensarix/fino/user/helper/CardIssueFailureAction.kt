/*
 * The two outcomes a card-issue failure can lead to in the UI.
 */
package com.rensarix.fino.user.helper

enum class CardIssueFailureAction {
    OPEN_SUPPLEMENT,
    SHOW_TOAST_ONLY
}
