/*
 * Holds the card-issue display flags produced by buildUiState; the status text, failure flag and
 * click interception default to null or false.
 */
package com.rensarix.fino.user.helper

data class UserCardIssueUiState(
    val showIdentityAction: Boolean,
    val showActionButton: Boolean,
    val showGuidePanel: Boolean,
    val showIssueStatus: Boolean,
    val issueStatusText: String? = null,
    val isIssueFailed: Boolean = false,
    val interceptItemClick: Boolean = false,
    val actionType: UserCardActionType,
    val tipType: UserCardTipType
)
