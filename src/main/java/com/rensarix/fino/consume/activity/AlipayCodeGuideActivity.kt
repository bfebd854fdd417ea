/*
 * Shows a guide screen for the payment code. Tapping its pay-code button sends the user on in one
 * of two ways. If a fee-group button was passed, it runs the org Alipay URL lookup. Otherwise it
 * opens a web page for the passed URL. Either way it then stores a flag in Hawk and closes.
 * start() puts both extras on the intent, and initView reads them back before wiring the click.
 */
package com.rensarix.fino.consume.activity

import android.content.Context
import android.content.Intent
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.consume.databinding.ActivityAliCodeGuideBinding
import com.rensarix.fino.consume.entity.FeeGroupBtnInfo
import com.rensarix.fino.consume.utils.FunGetOrgAliPayParams
import com.orhanobut.hawk.Hawk

class AlipayCodeGuideActivity : MvBaseActivity<ActivityAliCodeGuideBinding, MvBaseViewModel>() {

    companion object {
        private const val PARAM_ALIPAY_URL = "alipay_url"
        private const val PARAM_FEE_GROUP_INFO = "fee_group_info"

        /**
         * Both arguments may be null. A null feeGroupInfo makes the tap fall back to opening
         * alipayUrl in the web view.
         */
        fun start(context: Context, alipayUrl: String?, feeGroupInfo: FeeGroupBtnInfo?) {
            val starter = Intent(context, AlipayCodeGuideActivity::class.java)
            starter.putExtra(PARAM_ALIPAY_URL, alipayUrl)
            starter.putExtra(PARAM_FEE_GROUP_INFO, feeGroupInfo)
            context.startActivity(starter)
        }
    }

    private var alipayUrl: String? = null
    private var mFeeGroupBtnInfo: FeeGroupBtnInfo? = null

    override fun initView() {
        setToolbarTitle("付款码使用说明")
        alipayUrl = intent.getStringExtra(PARAM_ALIPAY_URL)
        // The extra is read back as a Serializable and cast to a nullable type, so a missing extra
        // yields null rather than an exception.
        mFeeGroupBtnInfo = intent.getSerializableExtra(PARAM_FEE_GROUP_INFO) as FeeGroupBtnInfo?

        mBinding.tvPayCode.setOnClickListener {
            if (mFeeGroupBtnInfo != null) {
                val clickPayInfo = mFeeGroupBtnInfo
                FunGetOrgAliPayParams.getOrgAliPayUrl(
                    mContext,
                    clickPayInfo?.ruleId,
                    clickPayInfo?.id,
                    clickPayInfo?.type
                )
            } else {
                WebViewActivity.start(mContext, alipayUrl)
            }

            // The flag is stored after whichever branch ran, before the result of the lookup or
            // page is known. The activity then finishes, so going back skips the guide.
            Hawk.put("KEY_ALIPAY_CODE_GUIDE", true)
            finish()
        }
    }
}
