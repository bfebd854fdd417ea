/*
 * Selects which tip the card-issue screen shows; buildUiState chooses it.
 */
package com.rensarix.fino.user.helper

enum class UserCardTipType {
    BIND_CARD,
    IDENTITY_DEFAULT,
    ISSUE_FAILED
}
