/*
 * Shows a card's quota rules as rows of a title and a content, added to lyContent. The card info
 * can arrive through showCardInfo before or after the view exists. It is stored in cardInfo either
 * way. initViews and showCardInfo both end in bindCardInfo, which rebuilds every row from that
 * stored value.
 */
package com.rensarix.fino.user.fragment

import android.text.Html

import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.user.databinding.FragmentCardRuleBinding
import com.rensarix.fino.user.databinding.ItemCardRuleBinding

class CardRuleFragment : MvBaseFragment<FragmentCardRuleBinding, MvBaseViewModel>() {

    var cardInfo: CardQuotaInfo? = null

    companion object {
        fun newInstance(): CardRuleFragment {
            return CardRuleFragment()
        }
    }

    override fun initViews() {
        bindCardInfo()
    }

    fun showCardInfo(cardInfo: CardQuotaInfo) {
        this.cardInfo = cardInfo
        bindCardInfo()
    }

    /**
     * Returns without adding rows while the view is unbound. The info stays stored, and initViews
     * shows it once the view exists.
     */
    private fun bindCardInfo() {
        if (binding == null) {
            return
        }
        // Rows of an earlier call are cleared first, so a refresh does not repeat them.
        binding.lyContent.removeAllViews()
        cardInfo?.let {
            // With 3 used and 10 maximum uses, this reads "3/10" followed by the used/max label.
            val times = it.billUsedTimes.toString() + "/" + it.billMaxTimes + "   （已用/最大可用)"
            addRuleRow("有效期：", DateUtils.formatSeconds(it.initBillValidBegin, "yyyy-MM-dd") + " 至 " + DateUtils.formatSeconds(it.billValidEnd, "yyyy-MM-dd"))
            // A maximum of 0 means no limit, so the unlimited text replaces the used/max string.
            addRuleRow("可用次数：", if (it.billMaxTimes == 0) "不限" else times)
            val billLimit = PriceUtils.getInstance().formatPrice(it.billSingleLimit) + "元"
            // A null or unparseable limit gives null, which is not 0.0, so the formatted price is
            // shown. Only a value that parses to zero shows the unlimited text.
            addRuleRow("单笔限额：", if (it.billSingleLimit?.toDoubleOrNull() != 0.0) billLimit else "不限")
            addRuleRow("线下消费：", if (it.billScanAuth == 1) "关闭（不支持线下主扫/被扫）" else "已开通（支持线下主扫/被扫）")
        }
    }

    private fun addRuleRow(title: String, content: String) {
        // The row is inflated detached. It joins the page only through the addView call below.
        val binding = ItemCardRuleBinding.inflate(layoutInflater)
        binding.tvTitle.text = title
        // The content is parsed as HTML, so any markup in it is rendered rather than shown as
        // text.
        binding.tvContent.text = Html.fromHtml(content)
        this@CardRuleFragment.binding.lyContent.addView(binding.root)
    }
}
