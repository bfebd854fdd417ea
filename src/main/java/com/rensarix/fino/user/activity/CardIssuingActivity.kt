/*
 * Shows the progress of issuing a card for one bill id and polls until the result settles.
 * loadData asks the view model's loadCardDetail for the bill, and the reply comes back through the
 * cardQuota observer into handleCardStatus. handleCardStatus picks the success, failure or
 * processing screen. The processing screen and later errors queue another load after a delay
 * through one pollJob on the activity's MainScope, bounded by pollCount. Success and failure stop
 * polling, post a refresh event once and redraw the screen, and onDestroy cancels the pending poll
 * and the scope.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.IndexRefEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityCardIssuingBinding
import com.rensarix.fino.user.helper.CardIssuingStatusUiHelper
import com.rensarix.fino.user.viewmodel.CardIssuingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CardIssuingActivity : MvBaseActivity<ActivityCardIssuingBinding, CardIssuingViewModel>(),
    CoroutineScope by MainScope() {

    /**
     * Holds at most one pending delayed reload, because each reschedule cancels the previous job
     * first.
     */
    private var pollJob: Job? = null
    private var billId: String? = null
    /**
     * Only the first loadData call passes true to loadCardDetail, and every later poll passes
     * false.
     */
    private var isFirstLoad = true
    /**
     * Counts finished delays. While it is 0 an error is shown as a page error, and after that
     * errors just schedule another poll.
     */
    private var pollCount = 0
    private var hasNotifyResult = false

    companion object {
        private const val PARAM_BILL_ID = "param_bill_id"

        /**
         * With 3000 ms between polls and a cap of 40 polls, polling gives up after about 120
         * seconds and leaves the processing screen in place.
         */
        private const val POLL_INTERVAL_MS = 3000L
        private const val MAX_POLL_COUNT = 40

        private const val ISSUE_STATUS_SUCCESS = 2
        private const val ISSUE_STATUS_FAILED = 3

        @JvmStatic
        fun start(context: Context, billId: String?) {
            // A null or blank bill id opens nothing and reports nothing.
            if (billId.isNullOrBlank()) {
                return
            }
            val intent = Intent(context, CardIssuingActivity::class.java).apply {
                putExtra(PARAM_BILL_ID, billId)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setToolbarTitle(getString(R.string.user_card_issuing_title))
        toolbar.setBackVisible(true)
        billId = intent.getStringExtra(PARAM_BILL_ID)

        // The button shows only when the status state sets showRetryButton. Tapping it opens
        // SupplementCardInfoActivity with the same bill id and closes this screen.
        mBinding.btnBackHome.setOnThrottledClickListener {
            SupplementCardInfoActivity.start(this, billId)
            finish()
        }

        observeViewModel()
        loadData()
    }

    override fun loadData() {
        val currentBillId = billId
        // Reached when the extra is missing: it shows a page error and starts no polling.
        if (currentBillId.isNullOrBlank()) {
            basePageHelper.showError(getString(R.string.err_msg_null))
            return
        }
        mViewModel.loadCardDetail(currentBillId, isFirstLoad)
        isFirstLoad = false
    }


    /**
     * 监听是否发卡详情返回
     */
    private fun observeViewModel() {
        mViewModel.cardQuota.observe(this, object : IStateObserver<CardQuotaInfo> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                if (pollCount == 0) {
                    basePageHelper.showError(msg ?: getString(R.string.err_msg_null))
                } else {
                    scheduleNextPoll()
                }
            }

            override fun onSuccess(data: CardQuotaInfo?, jsonStr: String?, msg: String?) {
                basePageHelper.dismissLoading()
                handleCardStatus(data)
            }
        })
    }

    private fun handleCardStatus(detail: CardQuotaInfo?) {
        // A null detail, or any status other than the success and failed constants, counts as
        // still processing.
        when (detail?.issueStatus) {
            ISSUE_STATUS_SUCCESS -> showSuccess()
            ISSUE_STATUS_FAILED -> showFailed(detail?.errMsg)
            else -> showProcessing()
        }
    }


    private fun scheduleNextPoll() {
        stopPolling()
        // Once pollCount reaches MAX_POLL_COUNT no job is launched, so the chain stops without
        // changing the UI.
        if (pollCount >= MAX_POLL_COUNT) {
            return
        }
        pollJob = launch {
            delay(POLL_INTERVAL_MS)
            // The count rises before the reload, so that load's reply, even an error, sees
            // pollCount of at least 1 and keeps polling instead of showing an error page.
            pollCount += 1
            loadData()
        }
    }

    private fun showProcessing() {
        applyStatusUi(issueStatus = null)
        scheduleNextPoll()
    }


    private fun showSuccess() {
        stopPolling()
        notifyResultChanged()
        applyStatusUi(ISSUE_STATUS_SUCCESS)
    }

    private fun showFailed(errMsg: String?) {
        stopPolling()
        notifyResultChanged()
        // A null or empty errMsg falls back to a fixed failure text.
        applyStatusUi(
            issueStatus = ISSUE_STATUS_FAILED,
            failureMessage = errMsg.orEmpty().ifEmpty { "发卡失败，请联系管理员" }
        )
    }

    private fun applyStatusUi(issueStatus: Int?, failureMessage: String? = null) {
        val uiState = CardIssuingStatusUiHelper.buildUiState(issueStatus)
        setToolbarTitle(getString(uiState.toolbarTitleRes))
        mBinding.tvCardIcon.setImageResource(uiState.iconRes)

        mBinding.imgStatusProgress.setImageResource(uiState.progressRes)
        mBinding.tvStatusTitle.setText(getString(uiState.titleRes))

        // A failure message wins over the helper's description. If both are absent, the previous
        // description text stays on screen.
        val desc = failureMessage ?: uiState.descRes?.let { res -> Html.fromHtml(getString(res)) }
        if (desc != null) {
            mBinding.tvStatusDesc.text = desc
        }

        val bottomTips = uiState.bottomTipsRes?.let { res -> Html.fromHtml(getString(res)) }
        if (bottomTips != null) {
            mBinding.tvBottomTips.visibility = View.VISIBLE
            mBinding.tvBottomTips.text = bottomTips
        } else {
            mBinding.tvBottomTips.visibility = View.GONE
        }

        mBinding.btnBackHome.visibility = if (uiState.showRetryButton) View.VISIBLE else View.GONE
    }

    private fun notifyResultChanged() {
        // Makes sure IndexRefEvent is posted at most once per activity instance, even if success
        // or failure is handled more than once.
        if (hasNotifyResult) {
            return
        }
        hasNotifyResult = true
        EventBus.getDefault().post(IndexRefEvent())
    }

    private fun stopPolling() {
        pollJob?.cancel()
        pollJob = null
    }

    override fun onDestroy() {
        stopPolling()
        // Cancelling the MainScope stops any coroutine still in its delay, so no reload runs after
        // the activity is destroyed.
        cancel()
        super.onDestroy()
    }
}
