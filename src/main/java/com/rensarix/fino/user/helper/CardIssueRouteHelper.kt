/*
 * Fetches the latest card quota detail for a bill and opens the screen that matches its issue
 * status. checkLatestAndRoute shows a loading dialog, then runs the request on this object's
 * MainScope. Both the error and success callbacks dismiss that dialog first. An error shows its
 * message as a toast, while a success is passed through resolveRouteResult to route, which either
 * posts a refresh event or starts an activity for the bill.
 */
package com.rensarix.fino.user.helper

import android.content.Context
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.IndexRefEvent
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.user.activity.CardIssuingActivity
import com.rensarix.fino.user.activity.SupplementCardInfoActivity
import com.rensarix.fino.user.server_api.UserApiServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmStatic

object CardIssueRouteHelper : CoroutineScope by MainScope() {

    private const val STATUS_INITIAL = 0
    private const val STATUS_ISSUING = 1
    private const val STATUS_SUCCESS = 2
    private const val STATUS_FAILED = 3

    @JvmStatic
    fun checkLatestAndRoute(context: Context, billId: String?) {
        // A null or blank bill id returns before the dialog is shown, so no loading dialog is left
        // open and no request is sent.
        if (billId.isNullOrBlank()) return
        ActionLoadingDialogUtil.showLoading(context)
        launch {
            requestWithCallbacks(
                {
                    val userApiServer = createService(UserApiServer::class.java)
                    userApiServer.getCardQuotaDetail(mapOf("billId" to billId))
                },
                {
                    ActionLoadingDialogUtil.dismissLoading()
                    ToastUtils.showLong(it.msg)
                },
                {
                    ActionLoadingDialogUtil.dismissLoading()
                    // billId is known to be non-null here because isNullOrBlank returned false
                    // above, so it can be passed to route as a String.
                    route(context, billId, resolveRouteResult(it))
                }
            )
        }
    }

    @JvmStatic
    fun resolveRouteResult(detail: CardQuotaInfo?): CardIssueRouteResult {
        // Statuses 0 and 3, a null detail and any unknown code all lead to the supplement screen;
        // 1 leads to the issuing screen and 2 only refreshes. For example, a null detail makes
        // every comparison false and falls to else.
        return when {
            detail?.issueStatus == STATUS_INITIAL -> CardIssueRouteResult(CardIssueRouteAction.OPEN_SUPPLEMENT)
            detail?.issueStatus == STATUS_ISSUING -> CardIssueRouteResult(CardIssueRouteAction.OPEN_ISSUING)
            detail?.issueStatus == STATUS_FAILED -> CardIssueRouteResult(CardIssueRouteAction.OPEN_SUPPLEMENT)
            detail?.issueStatus == STATUS_SUCCESS -> CardIssueRouteResult(CardIssueRouteAction.REFRESH_ONLY)
            else -> CardIssueRouteResult(CardIssueRouteAction.OPEN_SUPPLEMENT)
        }
    }

    private fun route(context: Context, billId: String, result: CardIssueRouteResult) {
        when (result.action) {
            // A successful issue opens no screen; it only posts IndexRefEvent on the default
            // EventBus for its subscribers.
            CardIssueRouteAction.REFRESH_ONLY -> EventBus.getDefault().post(IndexRefEvent())
            CardIssueRouteAction.OPEN_SUPPLEMENT -> SupplementCardInfoActivity.start(context, billId)
            CardIssueRouteAction.OPEN_ISSUING -> CardIssuingActivity.start(context, billId)
            else -> Unit
        }
    }
}
