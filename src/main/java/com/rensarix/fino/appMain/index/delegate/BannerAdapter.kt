/*
 * Shows the single header row of the home index: the logged-in company name, throttled click
 * handlers for scan, invoice, pay code and company switching, and an auto-rotating banner built
 * from the IndexBean's banner list. The banner is hidden unless setIndexBean has supplied a
 * non-empty list before binding. Once the banner has a width after layout, its height is set to a
 * fixed proportion of that width.
 */
package com.rensarix.fino.appMain.index.delegate

import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.appMain.index.BannerUtils
import com.rensarix.fino.appMain.index.IndexBannerViewHolder
import com.rensarix.fino.appMain.model.entity.IndexBean
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.func.FuncAliPayCodeRequest
import com.rensarix.fino.base.model.CommonBanner
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.ItemIndexBannerBinding
import com.rensarix.fino.invoice.ui.manage.InvoiceManageActivity
import com.rensarix.fino.user.activity.SelectCompanyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class BannerAdapter(layoutHelper: LayoutHelper) : BaseDelegateBindingAdapter<ItemIndexBannerBinding>(layoutHelper), CoroutineScope by MainScope() {
    /**
     * Banner source; while null, bindItem hides the banner.
     */
    private var indexBean: IndexBean? = null
    /**
     * Only stores the bean and does not refresh the view, so the caller must trigger a rebind for
     * new banners to appear.
     */
    fun setIndexBean(info: IndexBean) {
        this.indexBean = info
    }

    /**
     * The whole header is one row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexBannerBinding>, position: Int) {
        val info = UserManagerUtils.getInstance().userInfo
        // With no user info, the company name keeps whatever text the view already had.
        if(info!=null)holder.binding.tvCompanyName.text = info.curr_logged_org_name
        setOnThrottledClickListener(holder.binding.tvScan) { view: View ->
            onScanClick(view)
        }
        // Invoice entry visibility is re-read on every bind, so config changes show up on the next
        // bind.
        holder.binding.tvInvoice.visibility = if (ReturnInvoiceConfigUtils.isNeedReturnInvoice()) View.VISIBLE else View.GONE
        setOnThrottledClickListener(holder.binding.tvInvoice) { view: View ->
            onInvoiceClick(holder, view)
        }
        setOnThrottledClickListener(holder.binding.tvAlipayCode) { view: View ->
            onAlipayCodeClick(view)
        }
        setOnThrottledClickListener(holder.binding.tvCompanyName) { view: View ->
            onCompanyClick(holder, view)
        }


        // Hidden first so that a rebind with a missing or empty list does not leave an old banner
        // visible; the click listeners above are still attached in that case.
        holder.binding.bannerView.visibility = View.GONE
        val listBanner = indexBean?.listBanner
        if (listBanner == null || listBanner.isEmpty()) {
            return
        }
        holder.binding.bannerView.visibility = View.VISIBLE
        holder.binding.bannerView.setImageLoader(IndexBannerViewHolder())
        // 5000 ms between automatic page turns.
        holder.binding.bannerView.setDelayTime(5000)
        holder.binding.bannerView.update(listBanner)
        // The listener captures this bind's list, so click indexes refer to the banners actually
        // shown.
        holder.binding.bannerView.setOnBannerListener { index: Int -> onBannerClick(listBanner, holder, index) }
        // Posted so it runs after layout, when the banner's width is known.
        holder.binding.bannerView.post(Runnable { adjustBannerHeight(holder) })
    }

    private fun onScanClick(view: View) {
        // Scan and pay-code go through the same check and differ only in the redirect constant.
        FuncAliPayCodeRequest.checkOrgPayHome(view.context,FuncAliPayCodeRequest.REDIRECT_INVOICE)
    }

    private fun onInvoiceClick(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexBannerBinding>, view: View) {
        InvoiceManageActivity.start(holder.itemView.context)
    }

    private fun onAlipayCodeClick(view: View) {
        FuncAliPayCodeRequest.checkOrgPayHome(view.context,FuncAliPayCodeRequest.REDIRECT_PAY_CODE)
    }

    private fun onCompanyClick(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexBannerBinding>, view: View) {
        SelectCompanyActivity.start(holder.itemView.context,"2",null)
    }

    private fun onBannerClick(mList: List<CommonBanner?>, holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexBannerBinding>, position: Int) {
        // Null entries in the list are ignored on click.
        val banner = mList[position]
        banner?.let { BannerUtils.handleBannerClick(holder.itemView.context, it) }
    }

    private fun adjustBannerHeight(holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexBannerBinding>) {
        // If width is still 0, the height is left as laid out.
        if (holder.binding.bannerView.width == 0) return
        // Integer arithmetic, truncating: a 750 px width gives 750 * 314 / 375 = 628 px.
        val bannerHeight = holder.binding.bannerView.width * 314 / 375
        ViewUtil.setViewHeight(holder.binding.bannerView, bannerHeight)
    }

}
