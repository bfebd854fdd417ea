/*
 * Renders the single banner row of the purchase home page: a top-to-bottom gradient background,
 * throttled taps that open scan, invoice management, pay code and quota screens, and a block
 * showing available and unsettled quota. Quota data arrives through setQuotaInfo, which stores it
 * and calls notifyDataSetChanged so that bindItem runs again. Whether the available amount is
 * shown or masked is a flag kept in Hawk under "key_is_quota_show". It is read at bind time and
 * flipped by tapping the quota title, so the chosen state outlasts rebinds and app restarts.
 */
package com.rensarix.fino.appMain.index_purchase.delegate

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.rensarix.fino.R
import com.rensarix.fino.appMain.model.AvailableQuotaInfo
import com.rensarix.fino.base.adapters.BaseDelegateBindingAdapter
import com.rensarix.fino.base.func.FuncAliPayCodeRequest
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.databinding.ItemIndexBannerPurchaseBinding
import com.rensarix.fino.invoice.ui.manage.InvoiceManageActivity
import com.rensarix.fino.user.activity.UserQuotaActivity
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class PurChaseBannerAdapter(layoutHelper: LayoutHelper) :
    BaseDelegateBindingAdapter<ItemIndexBannerPurchaseBinding>(layoutHelper),
    CoroutineScope by MainScope() {
    /**
     * Stays null until setQuotaInfo is called. While it is null, bindItem fills no quota text and
     * attaches no show/hide listener to the quota title.
     */
    private var quotaInfo: AvailableQuotaInfo? = null

    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 1

    override fun bindItem(
        holder: BaseDelegateBDViewHolder<ItemIndexBannerPurchaseBinding>,
        position: Int
    ) {
        holder.binding?.apply {
            // GradientDrawable spreads the six colors evenly, at stops 0, 0.2, 0.4, 0.6, 0.8 and
            // 1. The first three entries are identical, so the top 40% of the background is one
            // solid color before the blend begins.
            viewBg.setBackground(GradientDrawable().apply {
                colors =
                    intArrayOf(
                        Color.parseColor("#FF0557FF"),
                        Color.parseColor("#FF0557FF"),
                        Color.parseColor("#FF0557FF"),
                        Color.parseColor("#FF0587FF"),
                        Color.parseColor("#FFACE1FF"),
                        Color.parseColor("#FFE0E6EA")
                    )

                gradientType = GradientDrawable.LINEAR_GRADIENT
                orientation = GradientDrawable.Orientation.TOP_BOTTOM //设置渐变的方向
            })
        }
        holder.binding.tvScan.setOnThrottledClickListener {
            onScanClick(it)
        }

        // Checked on every bind, so a change in the invoice config takes effect at the next
        // rebind, for example after setQuotaInfo.
        holder.binding.tvInvoice.visibility =
            if (ReturnInvoiceConfigUtils.isNeedReturnInvoice()) View.VISIBLE else View.GONE
        holder.binding.tvInvoice.setOnThrottledClickListener {
            onInvoiceClick(holder, it)
        }

        holder.binding.tvAlipayCode.setOnThrottledClickListener {
            onAlipayCodeClick(it)
        }

        holder.binding.lyAvailableQuota.setOnThrottledClickListener {
            onQuotaClick(it)
        }

        quotaInfo?.let { quota ->
            val isQuotaShow = Hawk.get("key_is_quota_show", true)
            var imageId = R.mipmap.icon_zhanghu_xianshi
            if (!(isQuotaShow)!!) {
                imageId = R.mipmap.icon_zhanghu_yincang
                // The mask is always four asterisks, whatever the length of the real amount, so
                // the masked text reveals nothing about its size.
                holder.binding.tvAvailableQuota.text = "****"
            } else {
                holder.binding.tvAvailableQuota.text =
                    PriceUtils.getInstance().formatPrice(
                        quota.available_quota.toString()
                    )
            }
            ViewUtil.setRightDrawable(
                holder.itemView.context, holder.binding.tvAvailableQuotaTitle, imageId
            )
            // The unsettled quota is formatted the same way but ignores the show/hide flag.
            holder.binding.tvUnsettledQuota.text =
                PriceUtils.getInstance().formatPrice(
                    quota.un_offsetting_quota.toString()
                )

            // Toggles whether the available quota is shown or masked
            holder.binding.tvAvailableQuotaTitle.setOnThrottledClickListener {
                // The flag is read again from Hawk rather than from the value captured at bind, so
                // taps keep alternating. Stored true becomes false and shows "****", and the next
                // tap reads false and writes true.
                val isQuotaShow = !Hawk.get("key_is_quota_show", true)
                Hawk.put("key_is_quota_show", isQuotaShow)
                var imageId = R.mipmap.icon_zhanghu_xianshi
                if (!isQuotaShow) {
                    imageId = R.mipmap.icon_zhanghu_yincang
                    holder.binding.tvAvailableQuota.text = "****"
                } else {
                    holder.binding.tvAvailableQuota.text =
                        PriceUtils.getInstance().formatPrice(
                            quota.available_quota.toString()
                        )
                }
                // The title's right icon is swapped together with the text so the two always match
                // the stored flag.
                ViewUtil.setRightDrawable(
                    holder.itemView.context,
                    holder.binding.tvAvailableQuotaTitle,
                    imageId
                )
            }
        }
    }

    private fun onScanClick(view: View) {
        // Scan and pay code go through the same checkOrgPayHome call and differ only in the
        // redirect constant they pass.
        FuncAliPayCodeRequest.checkOrgPayHome(view.context, FuncAliPayCodeRequest.REDIRECT_INVOICE)
    }

    private fun onInvoiceClick(
        holder: BaseDelegateBindingAdapter.BaseDelegateBDViewHolder<ItemIndexBannerPurchaseBinding>, view: View
    ) {
        InvoiceManageActivity.start(holder.itemView.context)
    }

    private fun onAlipayCodeClick(view: View) {
        FuncAliPayCodeRequest.checkOrgPayHome(view.context, FuncAliPayCodeRequest.REDIRECT_PAY_CODE)
    }


    private fun onQuotaClick(view: View) {
        UserQuotaActivity.start(view.context)
    }

    /**
     * Passing null clears the stored data, and the next bind then skips the whole quota block.
     */
    fun setQuotaInfo(info: AvailableQuotaInfo?) {
        this.quotaInfo = info
        notifyDataSetChanged()
    }
}
