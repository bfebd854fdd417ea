/*
 * Shows the details of one quota transfer record handed over in the launching intent, with links
 * to the fee rule and to starting another transfer. start packs the transfer record and the user
 * as extras, and initView reads them back under the same keys. initView then fills the content
 * list through updateData and wires two buttons. updateData clears the container and adds one
 * title/content row through addItemView for each field that is present. It also switches the
 * status to failure when a reason is given. The user extra is used only by the two click handlers.
 */
package com.rensarix.fino.user.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.model.UserBean
import com.rensarix.fino.base.mv.MvBaseActivity
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.databinding.ActivityQuotaTransferDetailBinding
import com.rensarix.fino.user.databinding.ViewQuotaTransferContentItemBinding
import com.rensarix.fino.user.entity.QuotaTransferInfo
import com.rensarix.fino.user.entity.UserQuotaInfo

class QuotaTransferDetailActivity : MvBaseActivity<ActivityQuotaTransferDetailBinding, MvBaseViewModel>() {
    companion object {
        const val PARAM_TRANSFER_INFO = "transfer_info"
        const val PARAM_USER = "user"

        /**
         * Either argument may be null; both are stored under the keys that initView reads back.
         */
        fun start(context: Context, transferInfo: QuotaTransferInfo?, user: UserBean?) {
            val intent = Intent(context, QuotaTransferDetailActivity::class.java)
            intent.putExtra(PARAM_TRANSFER_INFO, transferInfo)
            intent.putExtra(PARAM_USER, user)
            context.startActivity(intent)
        }
    }

    private var transferInfo: QuotaTransferInfo? = null
    private var userInfo: UserBean? = null

    /**
     * Each call inflates a fresh row and appends it, so rows appear in call order; the divider
     * shows unless isShowLine is false.
     */
    private fun addItemView(title: String, content: String?, isShowLine: Boolean = true) {
        val binding = ViewQuotaTransferContentItemBinding.inflate(layoutInflater)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        if (!isShowLine) {
            binding.viewLine.visibility = View.GONE
        }

        mBinding.lyContent.addView(binding.root)
    }

    private fun updateData(info: QuotaTransferInfo) {
        // Clearing first keeps rows from piling up if this runs more than once.
        mBinding.lyContent.removeAllViews()
        // A blank reason counts as no failure, so the status keeps its layout default and the tip
        // stays hidden.
        if (!info.transfer_fail_reason.isNullOrBlank()) {
            // 转赠失败
            mBinding.tvStatus.text = "转赠失败"
            ViewUtil.setTopDrawable(mContext, mBinding.tvStatus, R.mipmap.icon_erduzhuanzeng_shibai)

            mBinding.tvErrorTip.text = info.transfer_fail_reason
            mBinding.tvErrorTip.visibility = View.VISIBLE
        }

        // Rows are added only for non-empty values, so a missing field leaves no gap.
        if (!info.rule_name.isNullOrEmpty()) {
            addItemView("转赠费用", info.rule_name)
        }

        if (!info.transfer_amount.isNullOrEmpty()) {
            addItemView("转赠额度", PriceUtils.getInstance().formatPrice(info.transfer_amount))
        }

        // Local copies let the null checks smart-cast the nested users.
        val receiveUser = info.receive_user
        if (receiveUser != null) {
            addItemView("受赠人", receiveUser.real_name)
            addItemView("受赠人手机号", receiveUser.phone)
        }

        val sendUser = info.send_user
        if (sendUser != null) {
            addItemView("转赠人", sendUser.real_name)
            addItemView("转赠人手机号", sendUser.phone)
            // The balance shown belongs to the sender, not the receiver.
            addItemView("转赠人费用余额", PriceUtils.getInstance().formatPrice(sendUser.available_amount))
        }

    }

    override fun initView() {
        setToolbarTitle("额度转赠")
        // These keys must match the extras written in start.
        transferInfo = intent.getSerializableExtra(PARAM_TRANSFER_INFO) as QuotaTransferInfo?
        userInfo = intent.getSerializableExtra(PARAM_USER) as UserBean?

        transferInfo?.let {
            updateData(it)
        }

        // The tap parses the user's jsonParams into UserQuotaInfo and opens that rule; if the user
        // or the parsed result is null, nothing happens.
        mBinding.tvFee.setOnClickListener {
            userInfo?.let {
                val jsonParams = JsonConversion.fromJson(it.jsonParams, UserQuotaInfo::class.java)
                jsonParams?.run {
                    QuotaInfoActivity.launch(mContext, rule_id)
                }
            }
        }

        // This starts a new transfer for the same user and closes the detail, so Back skips over
        // it.
        mBinding.tvContinueTransfer.setOnClickListener {
            QuotaTransferActivity.start(mContext, userInfo)
            finish()
        }
    }
}
