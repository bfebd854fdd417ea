/*
 * Lists the coupons of the rule id passed in the launch intent and lets the user claim one. A
 * claim tap needs a stored location fix: the coordinates are scaled, encrypted and kept in fields,
 * then checkConsumerRule runs. Its feeControlTips result either claims at once, asks for
 * confirmation first (WARN) or blocks the claim (STOP). The claimResult observer then shows a
 * toast and reloads the list. The rule dialog opens automatically at most once per calendar day,
 * or whenever the right toolbar text is tapped.
 */
package com.rensarix.fino.user.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.utils.TimeUtils
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.base.encryption.AESEncryption
import com.rensarix.baselibrary.utils.location.LocationModel
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.FeeControlTipsInfo
import com.rensarix.fino.base.model.IndexRefEvent
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.permission.PermissionUtils
import com.rensarix.fino.base.provider.ConsumeProviderUtils
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.MyLocationUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.user.R
import com.rensarix.fino.user.adapter.QuotaCouponAdapter
import com.rensarix.fino.user.databinding.ActivityQuotaCouponBinding
import com.rensarix.fino.user.entity.ClaimResultInfo
import com.rensarix.fino.user.entity.CouponInfo
import com.rensarix.fino.user.viewmodel.QuotaCouponViewModel
import com.orhanobut.hawk.Hawk

import java.math.BigDecimal
import java.math.RoundingMode

import org.greenrobot.eventbus.EventBus

/**
 * 消费券
 */
class QuotaCouponActivity : MvBaseActivity<ActivityQuotaCouponBinding, QuotaCouponViewModel>() {

    /**
     * Set only by the location callback. While it is null, a claim tap asks for location again
     * instead of claiming.
     */
    private var mLocationModel: LocationModel? = null
    private val mAdapter: QuotaCouponAdapter by lazy {
        QuotaCouponAdapter()
    }
    /**
     * Read from the intent in initView. If it is null, loadData sends no request.
     */
    private var mRuleId: String? = null
    /**
     * Together with longitude, holds the encrypted, scaled coordinate strings from the latest
     * claim tap. Both claim paths read them, including the delayed WARN confirmation.
     */
    private var latitude: String? = null
    private var longitude: String? = null

    companion object {

        /**
         * Hawk key that stores the yyyy-MM-dd date on which the rule dialog was last shown.
         */
        private const val KEY_COUPON_DIALOG_DATE = "coupon_dialog_date"
        private const val PARAM_RULE_ID = "rule_id"

        /**
         * 跳转
         * @param context
         * @param ruleId
         */
        fun launch(context: Context, ruleId: String) {
            val intent = Intent(context, QuotaCouponActivity::class.java)
            intent.putExtra(PARAM_RULE_ID, ruleId)
            context.startActivity(intent)
        }

    }

    private fun saveLocation(location: LocationModel?) {
        mLocationModel = location
    }

    /**
     * Its signature fits the dialog button callback and serves as the WARN dialog's confirm
     * action. The loading dialog was closed before the prompt appeared, so it is shown again
     * before claiming.
     */
    private fun claimCoupon(dialog: Dialog?, which: Any?) {
        dialog?.dismiss()
        ActionLoadingDialogUtil.showLoadingDialog(mContext, false)
        mViewModel.claimCoupon(mRuleId, longitude, latitude)
    }

    override fun initView() {
        mRuleId = intent.getStringExtra(PARAM_RULE_ID)
        setStatus(resources.getColor(R.color.theme_color), false)
        setToolbarTitle("说明")
        toolbar.setMainTitleRightText("活动规则")
        toolbar.setBgColor(resources.getColor(R.color.theme_color))
        toolbar.setMainTitleColor(resources.getColor(R.color.white))
        toolbar.setMainTitleRightColor(resources.getColor(R.color.white))
        toolbar.setMainTitleLeftDrawable(R.mipmap.icon_back_white)

        // The dialog is shown unless the stored date string equals today's. A missing stored value
        // never equals today's date, so the first launch shows it.
        if (TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") != Hawk.get<String>(
                KEY_COUPON_DIALOG_DATE)) {
            showCouponDialog()
        }

        // Asking for location on open gives the fix time to arrive before the user taps claim.
        locationPermission()

        mBinding?.apply {
            val lm = LinearLayoutManager(mContext);
            recyclerView.layoutManager = lm
            recyclerView.adapter = mAdapter
            mAdapter.setEmptyView(EmptyViewUtils().emptyView)
        }


        // The loading view stays up until couponPages reports a result. On error it switches to an
        // error view, whose retry hides the error and loads again.
        basePageHelper.showLoading()
        loadData()
        mViewModel.couponPages
            .observe(this, object : IStateObserver<CommonPageData<CouponInfo>> {
                override fun onError(code: String?, jsonStr: String?, msg: String?) {
                    basePageHelper.showError(msg)
                }

                override fun onSuccess(data: CommonPageData<CouponInfo>?, jsonStr: String?, msg: String?) {
                    basePageHelper.dismissLoading()
                    data?.let {
                        // Replaces the whole list with the returned items. If the data is null,
                        // the list is left as it was, but loading is still dismissed.
                        mAdapter.setList(it.items)
                    }
                }
            })

        basePageHelper.setRetryListener {
            basePageHelper.hideError()
            loadData()
        }

        // Result of checkConsumerRule, which decides whether the claim goes ahead. The loading
        // dialog from the tap stays open on every path that claims directly.
        mViewModel.feeControlTips.observe(this,
            object : IStateObserver<CommonPageData<FeeControlTipsInfo>> {
                override fun onError(code: String?, jsonStr: String?, msg: String?) {
                    ActionLoadingDialogUtil.dismissLoading()
                    showToast(msg)
                }

                override fun onSuccess(
                    data: CommonPageData<FeeControlTipsInfo>?,
                    jsonStr: String?,
                    msg: String?
                ) {
                    if (data?.items.isNullOrEmpty()) {
                        mViewModel.claimCoupon(mRuleId, longitude, latitude)
                    } else {
                        data?.items?.apply {
                            get(0).apply {
                                content = if (size == 1) {
                                    first().content.toString()
                                } else {
                                    joinToString("\n") { it.content.toString() }
                                }

                                // Only a WARN with non-empty content asks the user to confirm.
                                // Cancel does nothing; "立即领取" calls claimCoupon. The return stops
                                // the claim below from also running. A WARN with empty content
                                // falls through and claims directly.
                                if (level == "WARN" && content.isNullOrEmpty().not()) {
                                    ActionLoadingDialogUtil.dismissLoading()
                                    DialogUtils.showCancelableConfirmDialog(
                                        mContext,
                                        "提示",
                                        content,
                                        "取消",
                                        null,
                                        "立即领取",
                                        this@QuotaCouponActivity::claimCoupon,
                                        true, true
                                    )
                                    return
                                }

                                // STOP offers only an acknowledgement button, so no claim is sent.
                                if (level == "STOP") {
                                    ActionLoadingDialogUtil.dismissLoading()
                                    DialogUtils.showCancelableConfirmDialog(
                                        mContext,
                                        "禁止领取",
                                        content,
                                        null,
                                        null,
                                        "我知道了",
                                        null,
                                        true, true
                                    )
                                    return
                                }

                                // Any other level, or a WARN with empty content, claims right
                                // away.
                                mViewModel.claimCoupon(mRuleId, longitude, latitude)
                            }

                        }
                    }
                }

            })

        // Only the tv_claim child reacts, and rapid repeat taps are dropped.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_claim) {
                if (DoubleClickUtils.isRapidClick()) {
                    return@setOnItemChildClickListener
                }

                // Without a fix, this asks for permission again, which can start location, and
                // tells the user to retry. Nothing is claimed on this tap.
                if (mLocationModel == null) {
                    locationPermission()
                    showToast("定位信息获取失败，请稍后再试")
                } else {
                    mLocationModel!!.apply {
                        // Inside apply, latitude and longitude refer to the LocationModel, so the
                        // activity's fields need the explicit this@ qualifier. Each value is
                        // multiplied by 10^6 and truncated toward zero. For example, 31.2304567
                        // becomes 31230456 and -121.4737019 becomes -121473701. The results are
                        // then encrypted.
                        val bigDecimalLat =
                            latitude.toString().toBigDecimal().multiply(BigDecimal.TEN.pow(6))
                                .setScale(0, RoundingMode.DOWN)
                        val bigDecimalLon =
                            longitude.toString().toBigDecimal().multiply(BigDecimal.TEN.pow(6))
                                .setScale(0, RoundingMode.DOWN)
                        this@QuotaCouponActivity.latitude = AESEncryption.esaCBCEncrypt(bigDecimalLat.toString())
                        this@QuotaCouponActivity.longitude = AESEncryption.esaCBCEncrypt(bigDecimalLon.toString())
                    }
                    // The loading dialog stays open until a feeControlTips branch either claims or
                    // closes it.
                    ActionLoadingDialogUtil.showLoadingDialog(mContext, false)
                    mViewModel.checkConsumerRule()
                }

            }
        }
        // Both outcomes reload the list so each coupon's claim state refreshes. Success also posts
        // an IndexRefEvent on the default EventBus.
        mViewModel.claimResult
            .observe(this, object : IStateObserver<ClaimResultInfo> {
                override fun onError(code: String?, jsonStr: String?, msg: String?) {
                    showToast(msg)
                    ActionLoadingDialogUtil.dismissLoading()
                    loadData()
                }

                override fun onSuccess(
                    data: ClaimResultInfo?,
                    jsonStr: String?,
                    msg: String?
                ) {
                    ActionLoadingDialogUtil.dismissLoading()
                    showToast("领取成功")
                    EventBus.getDefault().post(IndexRefEvent())
                    loadData()
                }

            })
        // Opens QuotaInfoActivity for the same rule id and closes this screen.
        mBinding.tvClose.setOnThrottledClickListener {
            QuotaInfoActivity.launch(mContext, mRuleId)
            finish()
        }
    }

    /**
     * The response arrives through the couponPages observer, not as a return value.
     */
    override fun loadData() {
        super.loadData()
        mRuleId?.apply {
            mViewModel.getCouponDetail(this)
        }
    }

    /**
     * The right toolbar text, labelled "活动规则", reopens the rule dialog. This also resets the
     * stored date to today.
     */
    override fun onRightTextClickListener(view: View?) {
        super.onRightTextClickListener(view)
        showCouponDialog()
    }

    /**
     * Location starts only in the callback run after permission is granted. Each fix it delivers
     * replaces mLocationModel through saveLocation.
     */
    private fun locationPermission() {
        PermissionUtils.requestPermissions(
            mContext,
            arrayListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            getString(R.string.txt_loaction_permissions_tips),
            "定位权限使用说明",
            "定位权限用于获取领取费用额度范围限制控制"
        ) {
            val location = MyLocationUtils.getInstance()
            location.startLocation(
                mContext,
                { saveLocation(it) },
                "CusBaseActivity"
            )
        }
    }

    /**
     * Today's date is written before the dialog opens, so reopening the screen later the same day
     * skips the automatic dialog.
     */
    private fun showCouponDialog() {
        Hawk.put(KEY_COUPON_DIALOG_DATE, TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"))
        ConsumeProviderUtils.openRuleCouponDialog(this, mRuleId)
    }

    /**
     * Appends a fixed suffix to content and makes the four-character phrase "我的账单" clickable,
     * opening ConsumerBillActivity. The span end is index + 4 to match that phrase's length. If
     * the phrase were absent, index would be -1, setSpan would throw, and the catch would log the
     * error and return the text without the span.
     */
    fun gePrivacyTxt(context: Context, content: String?): SpannableStringBuilder? {
        val text: String = "$content,请及时前往我的账单关联"
        val builder = SpannableStringBuilder(text)
        try {
            val index = text.indexOf("我的账单", 0, false)

            // Draws the link in the theme colour without an underline.
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ConsumerBillActivity.start(context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // 设置文字颜色
                    ds.color = context.resources.getColor(R.color.theme_color)
                    // 设置无下划线
                    ds.isUnderlineText = false
                }
            }
            builder.setSpan(clickable, index, index + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            Logger.e("", "getPrivacyTxt  : ${e.message}")
        }
        return builder
    }
}
