/*
 * Selects which tip buildUiState attaches: bind card, default identity, or issue failed.
 */
package com.rensarix.fino.appMain.index_cost.helper

enum class TipType {
    BIND_CARD,
    IDENTITY_DEFAULT,
    ISSUE_FAILED
}
