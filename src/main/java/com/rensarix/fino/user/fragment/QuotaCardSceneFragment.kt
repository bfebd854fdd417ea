/*
 * Shows one card's quota details. These are either a 4-column grid of its resources or, when there
 * are none, the lyContent section. Card text in both cases is built from the first four characters
 * of billId. quotaInfo is the shared state: setCardInfo stores it and may run before the view
 * exists, and then initViews shows it through refreshView. Once the view exists, setCardInfo
 * refreshes at once. initViews styles the rounded and filled backgrounds before the first refresh.
 */
package com.rensarix.fino.user.fragment

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.user.R
import com.rensarix.fino.user.adapter.QuotaCardSceneAdapter
import com.rensarix.fino.user.databinding.FragmentQuotaCardSceneBinding

class QuotaCardSceneFragment : MvBaseFragment<FragmentQuotaCardSceneBinding, MvBaseViewModel>() {
    private val adapter by lazy { QuotaCardSceneAdapter() }
    private var quotaInfo: CardQuotaInfo? = null

    private fun refreshView() {
        // The safe call yields null when quotaInfo itself is null, so a missing card also takes
        // the no-resources branch.
        if (quotaInfo?.resources.isNullOrEmpty()) {
            mBinding.lyContent.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.GONE
        } else {
            mBinding.lyContent.visibility = View.GONE
            mBinding.recyclerView.visibility = View.VISIBLE
            // The adapter is attached only in this branch, so the grid gets an adapter only once
            // there is a non-empty resource list.
            mBinding.recyclerView.adapter = adapter

            adapter.let {
                val emptyView = EmptyViewUtils().emptyView
                it.setEmptyView(emptyView)
                it.setList(quotaInfo?.resources)
            }
        }

        // Card text is bound in both branches, whether or not resources exist.
        bindCardInfo()
    }

    private fun bindCardInfo() {
        // With no card, the text views keep whatever they last showed.
        val info = quotaInfo ?: return
        // take(4) keeps at most four characters: "12345678" becomes "1234", "12" stays "12", and a
        // null billId gives "".
        val billId = info.billId?.take(4) ?: ""

        // The tip repeats billName and the shortened billId in several places.
        mBinding.tvCardTip.text = "${info.billName}在云闪付统一叫“数字凭据”，您的${info.billName}【$billId】 对应“数字凭据［$billId］”，请记住［$billId］，选它即可支付。"
        mBinding.tvCardName.text = info.billName
        // The same bracketed id, e.g. "[1234]", is shown on five views.
        val numberRect = "[$billId]"
        mBinding.tvCardNumber.text = numberRect
        mBinding.tvCardNumber1.text = numberRect
        mBinding.tvCardNumber3.text = numberRect
        mBinding.tvCardNumber4.text = numberRect
        mBinding.tvCardNumber5.text = numberRect

        // Each string resource is formatted with billId and then parsed as HTML, so markup in the
        // resource styles the text.
        mBinding.tvTipsDesc.text = Html.fromHtml(getString(R.string.card_detail_tip, billId))
        mBinding.tvTipsDesc2.text = Html.fromHtml(getString(R.string.card_detail_tip2, billId))
        mBinding.tvTipsDesc4.text = Html.fromHtml(getString(R.string.card_detail_tip3, billId))
    }

    /**
     * Converts dp to pixels with hostContext, used for the 8dp corner radii below.
     */
    private fun dipToPx(dip: Float): Float {
        return DisplayUtil.dip(hostContext, dip)
    }

    override fun initViews() {
        // Four columns per row for the resource grid.
        val layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.recyclerView.layoutManager = layoutManager

        // Only the first four radius entries are 8dp and the rest are 0. The same spec is reused
        // for tvCardTip below.
        ViewUtil.setCornerRadiiBackground(
            mBinding.lyTipTop,
            1,
            floatArrayOf(
                dipToPx(8f),
                dipToPx(8f),
                dipToPx(8f),
                dipToPx(8f),
                0f,
                0f,
                0f,
                0f
            ),
            "#FFE6F2FF",
            "#FFE6F2FF"
        )

        ViewUtil.setFillBackground(mBinding.lyCardContent, 8, "#FFF4F4F4")

        ViewUtil.setCornerRadiiBackground(
            mBinding.tvCardTip,
            1,
            floatArrayOf(
                dipToPx(8f),
                dipToPx(8f),
                dipToPx(8f),
                dipToPx(8f),
                0f,
                0f,
                0f,
                0f
            ),
            "#FFFFFBE8",
            "#FFFFFBE8"
        )

        ViewUtil.setFillBackground(mBinding.lyCardItemContent, 8, "#FFFFFF")
        ViewUtil.setFillBackground(mBinding.lyCardItem1, 8, "#0B57FF")
        ViewUtil.setFillBackground(mBinding.lyCardItem2, 8, "#F0101A")

        ViewUtil.setFillBackground(mBinding.lyCardContent2, 8, "#FFF4F4F4")
        ViewUtil.setFillBackground(mBinding.lyCardContent3, 8, "#FFF4F4F4")
        ViewUtil.setFillBackground(mBinding.lyCardContent4, 8, "#FFF4F4F4")

        // Runs last so that a card stored earlier by setCardInfo appears once the backgrounds are
        // set.
        refreshView()
    }

    /**
     * Safe to call at any time. The value is always stored, and views are touched only when a
     * binding exists.
     */
    fun setCardInfo(info: CardQuotaInfo?) {
        quotaInfo = info
        // Before the view exists the card is only kept: initViews shows it.
        if (mBinding == null) return
        // The list is set here and again inside refreshView's non-empty branch. Any exception is
        // printed and swallowed, leaving quotaInfo already updated.
        try {
            adapter.setList(quotaInfo?.resources)
            refreshView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
