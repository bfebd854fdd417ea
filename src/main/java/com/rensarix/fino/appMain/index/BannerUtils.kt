/*
 * Sends a home-banner tap to a screen chosen by detail_type, passing detail as a URL or an id.
 */
package com.rensarix.fino.appMain.index

import android.content.Context

import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.CommonBanner
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.consume.activity.CostFeeGroupActivity
import com.rensarix.fino.consume.activity.FeeGroupActivity
import com.rensarix.fino.consume.activity.FeeResourceDetailActivity
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.consume.utils.FunFeeList
import com.rensarix.fino.invoice.ui.mail.detail.MailDetailWebActivity

object BannerUtils {
    /**
     * 首页banner点击事件
     */
    fun handleBannerClick(context: Context, bannerInfo: CommonBanner) {
        // Type 0 does nothing. Types 1 and 2 need a non-blank detail. Types 3 and 4 pass detail
        // unchecked, along with the type itself. Any unlisted type shows an alert dialog.
        when (bannerInfo.detail_type) {
            0 -> {
            }
            1 -> {
                if (!bannerInfo.detail.isNullOrBlank()) {
                    WebViewActivity.start(context, bannerInfo.detail)
                }
            }
            2 -> {//fapiao fapiao_list
                if (!bannerInfo.detail.isNullOrBlank()) {
                    MailDetailWebActivity.toActivity(context, null, bannerInfo.detail, "")
                }
            }
            3 -> {//liuliang（流量package类目id） liuliang_list
                FeeGroupActivity.start(
                    context,
                    bannerInfo.detail,
                    bannerInfo.detail_type
                )
            }
            4 -> {//chefei（车费package类目id） car
                CostFeeGroupActivity.start(
                    context,
                    bannerInfo.detail,
                    bannerInfo.detail_type
                )
            }
            5 -> {//carVoucher (卡券viewType id), houseVoucher (卡券viewType id)
                // The equality check ensures detail is non-null in this branch, so the !! below
                // cannot throw.
                if (bannerInfo.detail == "189" || bannerInfo.detail == "190") {//车券管理
                    FunFeeList.getHomeFeeList(
                        context,
                        bannerInfo.detail!!,
                        null
                    )
                } else {
                    // Any other detail, including null, becomes the id of a new FeeGroupInfo that
                    // is opened in the detail screen.
                    val feeGroupInfo = FeeGroupInfo()
                    feeGroupInfo.id = bannerInfo.detail
                    FeeResourceDetailActivity.start(
                        context,
                        feeGroupInfo
                    )
                }
            }
            else -> {
                DialogUtils.showAlertDialog(context)
            }
        }
    }
}
