/*
 * Turns a fee rule into a CostCardIssueUiState, choosing between a bind-card state and an identity
 * state with an issue-status label.
 */
package com.rensarix.fino.appMain.index_cost.helper

import com.rensarix.fino.consume.entity.FeeRuleBean

object CostCardIssueUiHelper {

    private const val STATUS_PENDING = 0
    private const val STATUS_ISSUING = 1
    private const val STATUS_ISSUED = 2
    private const val STATUS_FAILED = 3

    /**
     * Completed is the issued value, so an issued card never reaches the identity state.
     */
    private const val STATUS_COMPLETED = STATUS_ISSUED

    @JvmStatic
    fun buildUiState(bean: FeeRuleBean): CostCardIssueUiState {
        val hasFeeBenefit = bean.benefit_type == 2
        val isCardBound = bean.bind_status == 2
        val needsCardBinding = hasFeeBenefit && !isCardBound
        // The identity action needs a fee benefit (benefit_type 2), an unbound card (bind_status
        // not 2), real_name_auth 2, and an issue_status other than issued.
        val showIdentityAction = needsCardBinding && bean.real_name_auth == 2 && bean.issue_status != STATUS_COMPLETED
        val isIdentityFlowActive = showIdentityAction && (bean.issue_status == STATUS_ISSUING || bean.issue_status == STATUS_FAILED)
        if (!showIdentityAction) {
            return CostCardIssueUiState(
                showIdentityAction = false,
                showBindAction = needsCardBinding,
                showResourceContent = !hasFeeBenefit || isCardBound,
                showIssueStatus = false,
                issueStatusText = null,
                isIssueFailed = false,
                interceptItemClick = false,
                actionType = ActionType.BIND_CARD,
                tipType = TipType.BIND_CARD
            )
        }

        // For example, issue_status 3 with a non-empty err_msg shows the failed label, hides the
        // bind action, intercepts clicks and picks ISSUE_FAILED; status 0 shows the pending label
        // and keeps the bind action.
        val statusText = statusLabel(bean.issue_status)
        return CostCardIssueUiState(
            showIdentityAction = true,
            showBindAction = !isIdentityFlowActive,
            showResourceContent = false,
            showIssueStatus = statusText.isNotBlank(),
            issueStatusText = statusText,
            isIssueFailed = bean.issue_status == STATUS_FAILED,
            interceptItemClick = isIdentityFlowActive,
            actionType = ActionType.COMPLETE_IDENTITY,
            tipType = if (bean.issue_status == STATUS_FAILED && !bean.err_msg.isNullOrEmpty()) TipType.ISSUE_FAILED else TipType.IDENTITY_DEFAULT
        )
    }

    /**
     * Unknown codes map to an empty label, so showIssueStatus turns false.
     */
    private fun statusLabel(issueStatus: Int): String {
        return when (issueStatus) {
            STATUS_PENDING -> "待发放"
            STATUS_ISSUING -> "发放中"
            STATUS_ISSUED -> ""
            STATUS_FAILED -> "发放失败"
            else -> ""
        }
    }
}
