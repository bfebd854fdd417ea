/*
 * Builds the single header row of the cost index page: the current company name, the scan,
 * invoice, payment-code and company-switch shortcuts, a divider and an image banner. Data comes
 * from two places, the user info read at bind time and the IndexBean stored through setInfo.
 * bindItem wires all click handlers and visibility on each bind. It then posts a height adjustment
 * so the banner keeps a fixed ratio to its measured width.
 */
package com.rensarix.fino.appMain.index_cost.delegate

import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.appMain.index.BannerUtils
import com.rensarix.fino.appMain.index.IndexBannerViewHolder
import com.rensarix.fino.appMain.model.entity.IndexBean
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.func.FuncAliPayCodeRequest
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.ItemIndexBannerCostBinding
import com.rensarix.fino.invoice.ui.manage.InvoiceManageActivity
import com.rensarix.fino.user.activity.SelectCompanyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class CostBannerAdapter(layoutHelper: LayoutHelper) :
    BaseDelegateBindingAdapter<ItemIndexBannerCostBinding>(layoutHelper), CoroutineScope by MainScope() {

    /**
     * Read only inside bindItem; while it is null the divider and the banner both stay hidden.
     */
    private var info:IndexBean? = null

    /**
     * Only stores the bean, so new data shows up the next time bindItem runs.
     */
    fun setInfo(info: IndexBean) {
        this.info = info
    }

    /**
     * The adapter always renders exactly one row.
     */
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 1

    override fun bindItem(holder: BaseDelegateBDViewHolder<ItemIndexBannerCostBinding>, position: Int) {
        val userInfo = UserManagerUtils.getInstance().userInfo
        userInfo?.let {
            holder.binding.tvCompanyName.text = it.curr_logged_org_name
        }

        holder.binding.tvScan.setOnThrottledClickListener{
            FuncAliPayCodeRequest.checkOrgPayHome(it.context,FuncAliPayCodeRequest.REDIRECT_INVOICE)
        }

        // The invoice shortcut's visibility is re-read from the config on every bind.
        holder.binding.tvInvoice.setVisibility(if (ReturnInvoiceConfigUtils.isNeedReturnInvoice()) View.VISIBLE else View.GONE);
        holder.binding.tvInvoice.setOnThrottledClickListener{
            InvoiceManageActivity.start(holder.itemView.context)
        }

        holder.binding.tvAlipayCode.setOnThrottledClickListener{
            //点击企业支付宝专属付款码
            FuncAliPayCodeRequest.checkOrgPayHome(it.context,FuncAliPayCodeRequest.REDIRECT_PAY_CODE)
        }

        holder.binding.tvCompanyName.setOnThrottledClickListener{
            //点击切换企业/部门
            SelectCompanyActivity.start(holder.itemView.context, "2", null)
        }
        // Shown only when listApply is non-null and non-empty, since a null list makes the
        // comparison with true false.
        holder.binding.viewLine.visibility = if (info?.listApply?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // Hidden first so that rebinding with a missing or empty listBanner hides a banner shown
        // by an earlier bind.
        holder.binding.bannerView!!.visibility = View.GONE
        info?.let { indexBean ->
            indexBean.listBanner?.let {listBanner ->
                if(listBanner.isNotEmpty()){
                    holder.binding.bannerView!!.visibility = View.VISIBLE
                    holder.binding.bannerView!!.setImageLoader(IndexBannerViewHolder())
                    holder.binding.bannerView!!.setDelayTime(5000)
                    holder.binding.bannerView!!.update(listBanner)
                    // The click position indexes the same listBanner passed to update, and null
                    // entries are ignored.
                    holder.binding.bannerView!!.setOnBannerListener {position ->
                        listBanner[position]?.let {
                            BannerUtils.handleBannerClick(holder.itemView.context,it)
                        }
                    }

                    // Posting defers the resize until after layout, when the banner has a measured
                    // width.
                    holder.binding.bannerView!!.post {
                        adjustBannerHeight(holder)
                    }
                }
            }

        }
    }

    private fun adjustBannerHeight(holder: BaseDelegateBDViewHolder<ItemIndexBannerCostBinding>) {
        val width = holder.binding.bannerView!!.width
        // A zero width means the view is not laid out yet, so the height is left unchanged.
        if (width == 0) return

        // Integer math keeps the 314:375 ratio; for example, a width of 750 gives 750 * 314 / 375
        // = 628.
        val height = width * 314 / 375
        ViewUtil.setViewHeight(holder.binding.bannerView, height);
    }
}
