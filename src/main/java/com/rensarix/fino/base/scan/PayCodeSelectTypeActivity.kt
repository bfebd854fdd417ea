/*
 * Shows a pay-code screen whose options depend on the showPayType of a CheckPayInfo carried in the
 * launching Intent. start stores that object in the extra that initView reads back. initView also
 * sets up a transparent toolbar that turns solid as the page scrolls. Each option first runs the
 * fee-service tip, then opens a web page or an external scheme, and the second option also asks
 * CodeViewModel to sync the user bill.
 */
package com.rensarix.fino.base.scan

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.rensarix.fino.base.R
import com.rensarix.fino.base.databinding.ActivityPaycodeSelectBinding
import com.rensarix.fino.base.func.FuncAliPayCodeRequest
import com.rensarix.fino.base.func.FuncFeeServiceTip
import com.rensarix.fino.base.model.CheckPayInfo
import com.rensarix.fino.base.model.PayType
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.StatusUtil
import com.rensarix.fino.base.webview.WebViewActivity
import com.orhanobut.hawk.Hawk

class PayCodeSelectTypeActivity : MvBaseActivity<ActivityPaycodeSelectBinding, CodeViewModel>() {


    companion object {
        private const val PARAM_CHECK_PAY_INFO = "check_pay_info"
        /**
         * checkPayInfo may be null, and initView then leaves the options' visibility as inflated.
         */
        fun start(context: Context, checkPayInfo: CheckPayInfo?) {
            val intent = Intent(context, PayCodeSelectTypeActivity::class.java)
            intent.putExtra(PARAM_CHECK_PAY_INFO, checkPayInfo)
            context.startActivity(intent)
        }
    }

    private var checkPayInfo: CheckPayInfo? = null
    override fun IsDefaultLayout(): Boolean {
        return false
    }

    override fun initView() {
        // as? gives null for a missing extra or one of another type instead of throwing, so the
        // visibility block below is skipped.
        checkPayInfo = intent.getSerializableExtra(PARAM_CHECK_PAY_INFO) as? CheckPayInfo

        setStatus(resources.getColor(R.color.transparent), true, false)
        mBinding?.run {
            toolbar.run {
                setMainTitle("付款码")
                setListener(this@PayCodeSelectTypeActivity)
                setPadding(
                    0,
                    StatusUtil.getStatusBarHeight(mContext),
                    0,
                    0
                )
                setBgColor(resources.getColor(R.color.transparent))
                setMainTitleColor(resources.getColor(R.color.white))
                setMainTitleLeftDrawable(R.mipmap.icon_back_white)
            }
            // Fade the toolbar background in while the content scrolls beneath it
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
                val max: Int = toolbar.bottom + StatusUtil.getStatusBarHeight(mContext)
                // Alpha grows linearly up to max and stays opaque beyond it; with max 200 and
                // scrollY 100 the ratio is 127.5, giving alpha 127, while any scrollY over 200
                // keeps 255.
                var fadeRatio = 255f
                if (scrollY <= max) {
                    fadeRatio = scrollY.toFloat() / max * 255
                }
                toolbar.setBgColor(Color.argb(fadeRatio.toInt(), 5, 87, 255))
            })
            lyCodeAlipay.setOnClickListener {
                // The guide flag is saved only when ORG_PAY made this the sole option; the other
                // option writes the same key for CBS_PAY.
                if (checkPayInfo?.showPayType == PayType.ORG_PAY) {
                    Hawk.put("SELECT_PAY_CODE_GUIDE", true)
                }
                // The URL from checkOrgPay opens in WebViewActivity only after the fee tip's
                // callback runs.
                FuncAliPayCodeRequest.checkOrgPay(it.context) { url, otherOrg ->
                    FuncFeeServiceTip.getFeeServiceTip(it.context, null, "付款码") {
                        WebViewActivity.start(it.context, url)
                    }
                }
            }
            lyCodeYushanfu.setOnClickListener {
                if (checkPayInfo?.showPayType == PayType.CBS_PAY) {
                    Hawk.put("SELECT_PAY_CODE_GUIDE", true)
                }
                FuncFeeServiceTip.getFeeServiceTip(it.context, null, "付款码") {
                    // The scheme opens and the bill sync starts only after both the fee tip and
                    // getCardQuotaList call back.
                    FuncFeeServiceTip.getCardQuotaList(mContext, "upwallet://pay") {
                        BaseUtils.openScheme(mContext, "upwallet://pay")
                        mViewModel.syncCardQuota()
                    }
                }
            }
            // All four views are hidden first, then one pair is shown again, or both pairs for any
            // other showPayType, null included.
            checkPayInfo?.also { checkPayInfo ->
                lyCodeAlipay.visibility = View.GONE
                lyCodeYushanfu.visibility = View.GONE
                imgAlipayExplain.visibility = View.GONE
                imgYunExplain.visibility = View.GONE
                when (checkPayInfo.showPayType) {
                    PayType.ORG_PAY -> {
                        lyCodeAlipay.visibility = View.VISIBLE
                        imgAlipayExplain.visibility = View.VISIBLE
                    }
                    PayType.CBS_PAY -> {
                        lyCodeYushanfu.visibility = View.VISIBLE
                        imgYunExplain.visibility = View.VISIBLE
                    }
                    else -> {
                        lyCodeYushanfu.visibility = View.VISIBLE
                        lyCodeAlipay.visibility = View.VISIBLE
                        imgAlipayExplain.visibility = View.VISIBLE
                        imgYunExplain.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
