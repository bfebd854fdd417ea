/*
 * Shows the outcome of a payment, either from a result passed in by the caller or by polling the
 * pay status for a session id. When no result is supplied but a session id is, initView shows a
 * loading state and asks the view model for the status. The payStatus observer then either handles
 * the status or schedules another request after 1.5 seconds. Successful, failed, closed and
 * pending states are handled in handlePersonalPayStatus. Both retry paths share one counter. Each
 * known pay order id is broadcast on the EventBus so other screens can refresh.
 */
package com.rensarix.fino.consume.activity

import android.content.Context
import android.content.Intent
import com.rensarix.fino.base.model.IndexRefEvent
import com.rensarix.fino.base.model.OrderKey
import com.rensarix.fino.base.model.OrderListEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.provider.AppProviderUtils
import com.rensarix.fino.base.provider.UserProvider
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.databinding.ActivityPayResultBinding
import com.rensarix.fino.consume.entity.PayResourceResult
import com.rensarix.fino.consume.entity.PersonalPayStatusInfo
import com.rensarix.fino.consume.viewmodel.PayResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Delegating to MainScope lets retries launch coroutines on the main thread, and onDestroy cancels
 * them together.
 */
class PayResultActivity : MvBaseActivity<ActivityPayResultBinding, PayResultViewModel>(),
    CoroutineScope by MainScope() {

    companion object {
        private const val PARAM_PAY_RESULT = "PAY_RESULT"
        private const val PARAM_PAY_SESSION_ID = "pay_session_id"
        private const val PAY_STATE_SUCCESS = 4
        private const val PAY_STATE_FAILED = 5
        private const val PAY_STATE_CLOSED = 6
        private const val TAG = "PayResultActivity"

        @JvmStatic
        fun toActivity(context: Context, payResult: PayResourceResult?, paySessionId: String?) {
            val intent = Intent(context, PayResultActivity::class.java)
            intent.putExtra(PARAM_PAY_RESULT, payResult)
            intent.putExtra(PARAM_PAY_SESSION_ID, paySessionId)
            context.startActivity(intent)
        }
    }

    /**
     * Counts delayed re-polls; the error path and the pending path both increment it.
     */
    internal  var mCount: Int = 0
    private var mPayResultInfo: PayResourceResult? = null
    private var mPersonalPayStatusInfo: PersonalPayStatusInfo? = null

    internal  var mPaySessionId: String? = null


    /**
     * Posts one OrderListEvent for each known status object that has a pay order id, using the
     * same "order_item" key each time.
     */
    private fun eventbus() {
        if(mPayResultInfo != null)
            EventBus.getDefault().post(OrderListEvent("order_item",mPayResultInfo!!.pay_order_id))
        mPersonalPayStatusInfo?.let {
            EventBus.getDefault().post(OrderListEvent("order_item",it.pay_order_id))
        }
    }
    override fun initView() {
        toolbar.setMainTitle(getString(R.string.title_pay_result))
        mPaySessionId = intent.getStringExtra(PARAM_PAY_SESSION_ID)
        mPayResultInfo = intent.getSerializableExtra(PARAM_PAY_RESULT) as PayResourceResult?
        if (mPayResultInfo == null && (mPaySessionId.isNullOrEmpty())) {
            basePageHelper.showError(getString(R.string.err_msg_param_null))
            return
        }
        if (mPayResultInfo == null && !mPaySessionId.isNullOrEmpty()) {
            basePageHelper.showLoading()
            mViewModel.loadPayStatus(mPaySessionId)
        }
        // Runs even while a poll is still in flight, so listeners get notified on every open.
        EventBus.getDefault().post(IndexRefEvent())
        eventbus()

        mBinding.btnReturnIndex.setOnClickListener {
            AppProviderUtils.openMain(this)
        }
        mBinding.btnReimburse.setOnClickListener {
            // A passed-in result takes precedence over a polled status for each field, and
            // orderSource falls back to 0.
            val orderIds: List<String>? = mPayResultInfo?.order_id_list ?: mPersonalPayStatusInfo?.order_id_list
            val orderSource: Int = mPayResultInfo?.order_source ?: mPersonalPayStatusInfo?.order_source ?: 0
            val payOrderId: String? = mPayResultInfo?.pay_order_id ?: mPersonalPayStatusInfo?.pay_order_id

            // Opens the order detail only for exactly one order with a non-blank pay order id.
            // Otherwise it opens the full order list.
            if (orderIds?.size == 1 && !payOrderId.isNullOrBlank()) {
                val orderKey = OrderKey(orderIds[0], orderSource, payOrderId)
                UserProvider.openOrderDetail(mContext, orderKey)
            } else {
                UserProvider.openOrderList(mContext)
            }
            finish()
        }

        mViewModel.payStatus.observe(this, object : IStateObserver<PersonalPayStatusInfo> {
            override fun onError(code: String?, jsonStr: String?, msg: String?) {
                // Errors keep retrying while mCount is at most 30, so there are up to 31 delayed
                // retries of 1.5 s each, about 46 s in total, if no success interrupts.
                if (mCount > 30) {
                    basePageHelper.dismissLoading()
                    return
                }
                launch {
                    delay(1500)
                    mCount++
                    mViewModel.loadPayStatus(mPaySessionId)
                }
            }

            override fun onSuccess(data: PersonalPayStatusInfo?, jsonStr: String?, msg: String?) {
                data?.let {
                    handlePersonalPayStatus(data)
                }
            }

        })
    }

    override fun onDestroy() {
        // Cancels pending delayed polls so they do not call the view model after the activity is
        // gone.
        cancel()
        super.onDestroy()
    }

    private fun handlePersonalPayStatus(data: PersonalPayStatusInfo) {
        mPersonalPayStatusInfo = data
        eventbus()
        // The states 4, 5 and 6 are terminal. Any other value is treated as still pending.
        when (data.pay_state) {
            PAY_STATE_SUCCESS -> {
                basePageHelper.dismissLoading()
                // Without a finish URL, the page stays open with loading dismissed.
                if (!data.finish_url.isNullOrBlank()) {
                    WebViewActivity.start(this, data.finish_url)
                    finish()
                }
            }
            PAY_STATE_FAILED, PAY_STATE_CLOSED -> {
                basePageHelper.dismissLoading()
                showToast(data.tip)
            }
            else -> {
                // Starting from 0, pending responses schedule retries until mCount reaches 21,
                // about 31.5 s of delays. The next pending response then stops and shows a fixed
                // toast.
                if (mCount > 20) {
                    basePageHelper.dismissLoading()
                    showToast("支付确认中，请前往订单页查看结果")
                } else {
                    // poll the pay status again after a short delay
                    launch {
                        delay(1500)
                        mCount++
                        mViewModel.loadPayStatus(mPaySessionId)
                    }
                }
            }
        }
    }
}
