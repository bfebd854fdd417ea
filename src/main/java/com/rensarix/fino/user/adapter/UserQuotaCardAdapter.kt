/*
 * Binds one row of the user's quota card list, turning each CardQuotaInfo into a name, formatted
 * available amount, card number and expiry date, plus its bind and issue state.
 * UserCardIssueUiHelper.buildUiState gives a per-item state that decides the issue status badge,
 * the guide panel, the button and tip texts, and where row and bind taps are routed. The
 * statusFilter field is set by the owner through setStatusFilter and read on every bind; the
 * invalid-card handling applies only when it equals "INACTIVE". The guide panel's visibility is
 * decided first, and the expiry text and the card-number drawable both follow from it.
 */
package com.rensarix.fino.user.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.utils.ImmediateBindUpWalletHelper
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.activity.QuotaCardInfoActivity
import com.rensarix.fino.user.dialog.CardNumberVerifyDialog
import com.rensarix.fino.user.helper.CardIssueRouteHelper
import com.rensarix.fino.user.helper.UserCardActionType
import com.rensarix.fino.user.helper.UserCardIssueUiHelper
import com.rensarix.fino.user.helper.UserCardTipType

class UserQuotaCardAdapter :
    BaseQuickAdapter<CardQuotaInfo, BaseViewHolder>(R.layout.item_user_quota_card) {
    /**
     * Read on every bind. Changing it does not rebind existing rows, so it affects only rows bound
     * after the call.
     */
    private var statusFilter: String? = null
    init {
        // Registers ly_guide with the adapter's child click handling, so the owner's child click
        // listener receives taps on the guide panel.
        addChildClickViewIds(R.id.ly_guide)
    }
    fun setStatusFilter(status: String?) {
        statusFilter = status
    }
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CardQuotaInfo) {
        val cardIssueUiState = UserCardIssueUiHelper.buildUiState(item)
        // True only under the INACTIVE filter, and only when the card has expired or is not bound.
        // It hides the status text and the guide panel below.
        val invalidCard = statusFilter == "INACTIVE" &&
                (isExpired(item.billValidEnd) || !item.isCardBind())

        holder.setText(R.id.tv_card_name, item.billName)
            .setText(R.id.tv_card_quota, PriceUtils.getInstance().formatAmount(item.availableAmount, 16, 16))
            .setText(R.id.tv_card_number, "卡号:${item.billId}")
            .setText(
                R.id.tv_card_expiry,
                "${DateUtils.formatSeconds(item.billValidEnd, "yyyy-MM-dd")} 到期"
            )

            .setGone(R.id.img_invalid, statusFilter != "INACTIVE")
            .setGone(R.id.tv_card_status, invalidCard)
            .setVisible(R.id.tv_card_number, !item.billId.isNullOrBlank())
        holder.setGone(R.id.tv_issue_status, !cardIssueUiState.showIssueStatus)
            .setText(R.id.tv_issue_status, cardIssueUiState.issueStatusText)
        // Colour and background are set in both branches, so a reused holder never keeps the
        // failed style from a previous item.
        holder.getView<TextView>(R.id.tv_issue_status).apply {
            setTextColor(
                context.getColor(
                    if (cardIssueUiState.isIssueFailed) {
                        com.rensarix.fino.base.R.color.color_error
                    } else {
                        com.rensarix.fino.base.R.color.color_warning
                    }
                )
            )
            setBackgroundResource(
                if (cardIssueUiState.isIssueFailed) {
                    R.drawable.bg_user_card_issue_status_error
                } else {
                    R.drawable.bg_user_card_issue_status
                }
            )
        }
        val panel = holder.getView<ConstraintLayout>(R.id.ly_guide)
        val billId = holder.getView<TextView>(R.id.tv_card_number)
        val cardStatus = holder.getView<TextView>(R.id.tv_card_status)
        // The text is reset on every bind before the unbound override, because holders are reused
        // across items.
        cardStatus.text = "已绑定"
        if (!item.isCardBind()) {
            cardStatus.text = "未绑定"
        }

        val statusImg = holder.getView<ImageView>(R.id.img_invalid)
        // The default image is set first. Under INACTIVE it is replaced by imag_biaoqian_yizuofei
        // when isCardInvalid is false; otherwise it becomes imag_biaoqian_yiguoqi if the card has
        // expired; in any other case the default stays.
        statusImg.setImageResource(R.mipmap.imag_biaoqian_yishixiao)
        if (statusFilter == "INACTIVE") {
            if (!item.isCardInvalid()) {
                statusImg.setImageResource(R.mipmap.imag_biaoqian_yizuofei)
            } else if (isExpired(item.billValidEnd)) {
                statusImg.setImageResource(R.mipmap.imag_biaoqian_yiguoqi)
            }
        }

        // ============ 点击监听 ============

        holder.itemView.setOnClickListener { view ->
            when {
                // Bound cards open the detail screen. Unbound ones are routed only when
                // interceptItemClick is set; otherwise the tap does nothing.
                item.isCardBind() -> QuotaCardInfoActivity.start(context, item.id)
                cardIssueUiState.interceptItemClick -> CardIssueRouteHelper.checkLatestAndRoute(context, item.id)
            }
        }
        billId.setOnClickListener { view ->
            CardNumberVerifyDialog(context,item).show()
        }

        // 按钮文案：补全信息或立即绑卡
        holder.setText(
                R.id.tv_bind_action,
                if (cardIssueUiState.actionType == UserCardActionType.COMPLETE_IDENTITY) {
                    holder.itemView.context.getString(R.string.user_card_complete_identity)
                } else {
                    holder.itemView.context.getString(R.string.user_card_bind_now)
                }
            )
        holder.setText(
                R.id.tv_bind_tips,
                when (cardIssueUiState.tipType) {
                    UserCardTipType.IDENTITY_DEFAULT -> holder.itemView.context.getString(R.string.user_card_identity_tip)
                    else -> Html.fromHtml(holder.itemView.context.getString(R.string.card_bind_tips))
                }
            )
        holder.setText(
                R.id.tv_tip,
                when (cardIssueUiState.tipType) {
                    UserCardTipType.IDENTITY_DEFAULT -> "请先补全信息后使用"
                    else -> "请先绑卡后使用"
                }
            )
        holder.getView<LinearLayout>(R.id.ly_bind).setOnClickListener { view ->
            when {
                // The identity action is checked first. After that, a true result from syncAndJump
                // means the tap was handled, and only a false result opens the verify dialog in
                // binding_card mode.
                cardIssueUiState.showIdentityAction -> CardIssueRouteHelper.checkLatestAndRoute(
                    context,
                    item.id
                )
                ImmediateBindUpWalletHelper.syncAndJump(context, item.tokenInfoURL) -> Unit
                else -> CardNumberVerifyDialog(context, item, "binding_card").show()
            }
        }

        // 控制底栏可见性：只在 showGuidePanel=true 且非失效卡片时显示
        panel.visibility = if (invalidCard || !cardIssueUiState.showGuidePanel) View.GONE else View.VISIBLE

        // 有底栏时隐藏"到期时间"文字（保留占位），无底栏时显示
        val tvExpiry = holder.getView<TextView>(R.id.tv_card_expiry)
        // INVISIBLE rather than GONE keeps the expiry's space in the layout while the panel shows.
        if (panel.visibility == View.VISIBLE) {
            tvExpiry.visibility= View.INVISIBLE
        } else {
            tvExpiry.visibility= View.VISIBLE
        }
        // The copy icon beside the card number appears only when the panel is hidden.
        if (panel.visibility == View.VISIBLE) {
            ViewUtil.clearRightDrawable(billId)
        } else {
            ViewUtil.setRightDrawable(context,billId,R.mipmap.icon_zhanghu_fuzhi)
        }

    }

    /**
     * Null counts as not expired. The server value is in seconds, so 1700000000 becomes
     * 1700000000000 ms before it is compared with the current time.
     */
    private fun isExpired(timestampFromServer: Long?): Boolean {
        if (timestampFromServer == null) return false
        val timestampSec = timestampFromServer          // 注意单位：秒
        return System.currentTimeMillis() > timestampSec * 1000L
    }
}
