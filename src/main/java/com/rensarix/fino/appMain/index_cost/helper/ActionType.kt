/*
 * Action a card-issue state offers: bind a card or complete identity.
 */
package com.rensarix.fino.appMain.index_cost.helper

enum class ActionType {
    BIND_CARD,
    COMPLETE_IDENTITY
}
