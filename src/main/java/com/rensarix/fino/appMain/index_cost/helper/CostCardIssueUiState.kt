/*
 * Fixed set of display flags and choices that CostCardIssueUiHelper.buildUiState produces for a
 * fee rule's card-issue area.
 */
package com.rensarix.fino.appMain.index_cost.helper

data class CostCardIssueUiState(
    val showIdentityAction: Boolean,
    val showBindAction: Boolean,
    val showResourceContent: Boolean,
    val showIssueStatus: Boolean,
    val issueStatusText: String? = null,
    val isIssueFailed: Boolean = false,
    val interceptItemClick: Boolean = false,
    val actionType: ActionType,
    val tipType: TipType
)
