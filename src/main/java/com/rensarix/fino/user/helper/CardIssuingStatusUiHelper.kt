/*
 * Maps a card issue status code to the toolbar title, icon, progress image, texts and retry flag
 * shown on the issuing status screen. Only codes 2 and 3 have their own states.
 */
package com.rensarix.fino.user.helper

import com.rensarix.fino.base.R as BaseR
import com.rensarix.fino.user.R
import kotlin.jvm.JvmStatic

object CardIssuingStatusUiHelper {

    /**
     * These values must match the success and failed codes in CardIssueRouteHelper, which keeps
     * its own private copies.
     */
    private const val STATUS_SUCCESS = 2
    private const val STATUS_FAILED = 3

    @JvmStatic
    fun buildUiState(issueStatus: Int?): CardIssuingStatusUiState {
        // Because the parameter is Int?, a null status reaches the else branch, so a missing
        // status is shown as still processing. Any other code, such as 0 or 1, is shown the same
        // way.
        return when (issueStatus) {
            STATUS_SUCCESS -> CardIssuingStatusUiState(
                toolbarTitleRes = R.string.user_card_issuing_success_title,
                iconRes = BaseR.mipmap.image_zhifu_zhifuchenggong,
                progressRes = BaseR.mipmap.image_faka_zhuangtaitiao_chenggong,
                titleRes = R.string.user_card_issuing_success_title,
                descRes = R.string.user_card_issuing_success_desc,
                bottomTipsRes = null,
                showRetryButton = false
            )
            // Failed is the only state that shows the retry button and the only one with no
            // description. Neither final state has bottom tips.
            STATUS_FAILED -> CardIssuingStatusUiState(
                toolbarTitleRes = R.string.user_card_issuing_failed_title,
                iconRes = BaseR.mipmap.image_zhifu_zhifushibai,
                progressRes = BaseR.mipmap.image_faka_zhuangtaitiao_shibai,
                titleRes = R.string.user_card_issuing_failed_title,
                descRes = null,
                bottomTipsRes = null,
                showRetryButton = true
            )
            else -> CardIssuingStatusUiState(
                toolbarTitleRes = R.string.user_card_issuing_title,
                iconRes = BaseR.mipmap.image_faka_fakazhong,
                progressRes = BaseR.mipmap.image_faka_zhuangtaitiao_fakazhong,
                titleRes = R.string.user_card_issuing_processing_title,
                descRes = R.string.user_card_issuing_processing_desc,
                bottomTipsRes = R.string.user_card_issuing_bottom_tips,
                showRetryButton = false
            )
        }
    }
}
