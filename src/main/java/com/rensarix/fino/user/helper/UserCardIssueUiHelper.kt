/*
 * Turns a CardQuotaInfo into the UserCardIssueUiState that decides which card-issue controls,
 * status label and tip the screen shows. buildUiState derives a chain of flags (verified, waiting,
 * identity action, bind card), each built from the one before, and returns one of two shapes: a
 * bind-card state when the user is not verified, otherwise a complete-identity state whose label
 * comes from issueStatusLabel. The status codes and the passed real-name value are private
 * constants of this object.
 */
package com.rensarix.fino.user.helper

import com.rensarix.fino.base.model.CardQuotaInfo

object UserCardIssueUiHelper {

    @JvmStatic
    fun buildUiState(cardQuotaInfo: CardQuotaInfo): UserCardIssueUiState {
        // Verified needs no bound card, realNameAuth equal to 2 and a status other than done; for
        // example, with auth 2 and status 2 this is false and the bind-card branch is taken.
        val isVerified = !cardQuotaInfo.isCardBind() && cardQuotaInfo.realNameAuth == REAL_NAME_AUTH_PASSED && cardQuotaInfo.issueStatus != STATUS_DONE
        // Waiting holds only for verified users whose status is issuing (1) or failed (3), and
        // that status makes the UI intercept item clicks.
        val isWaitingIssue = isVerified && (cardQuotaInfo.issueStatus == STATUS_ISSUING || cardQuotaInfo.issueStatus == STATUS_FAILED)
        val showIdentityAction = isVerified && !isWaitingIssue
        // In the verified branch isCardBind is already false, so this equals showIdentityAction;
        // when not verified it is simply "no card bound".
        val showBindCard = !cardQuotaInfo.isCardBind() && (!isVerified || showIdentityAction)

        if (!isVerified) {
            return UserCardIssueUiState(
                showIdentityAction = false,
                showActionButton = false,
                showGuidePanel = showBindCard,
                showIssueStatus = false,
                interceptItemClick = false,
                actionType = UserCardActionType.BIND_CARD,
                tipType = UserCardTipType.BIND_CARD
            )
        }

        val message = issueStatusLabel(cardQuotaInfo.issueStatus)
        // Pending (0) still yields a label, so its status shows; any code without a label gives an
        // empty string and hides the status.
        val showStatus = message.isNotBlank()
        return UserCardIssueUiState(
            showIdentityAction = true,
            showActionButton = showIdentityAction,
            showGuidePanel = showBindCard,
            showIssueStatus = showStatus,
            issueStatusText = message,
            isIssueFailed = cardQuotaInfo.issueStatus == STATUS_FAILED,
            interceptItemClick = isWaitingIssue,
            actionType = UserCardActionType.COMPLETE_IDENTITY,
            tipType = if (cardQuotaInfo.issueStatus == STATUS_FAILED) {
                // A failure with a null or empty errMsg falls back to the default identity tip.
                if (cardQuotaInfo.errMsg.isNullOrEmpty()) UserCardTipType.IDENTITY_DEFAULT else UserCardTipType.ISSUE_FAILED
            } else {
                UserCardTipType.IDENTITY_DEFAULT
            }
        )
    }

    private fun issueStatusLabel(issueStatus: Int): String {
        return when (issueStatus) {
            STATUS_ISSUING -> "发放中"
            STATUS_FAILED -> "发放失败"
            STATUS_PENDING -> "待发放"
            else -> ""
        }
    }

    private const val STATUS_PENDING = 0
    private const val STATUS_ISSUING = 1
    private const val STATUS_DONE = 2
    private const val STATUS_FAILED = 3
    private const val REAL_NAME_AUTH_PASSED = 2
}
