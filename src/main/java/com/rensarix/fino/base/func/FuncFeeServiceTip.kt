/*
 * Gates entry to a service behind server-driven prompt dialogs, running requests on the main
 * coroutine scope so their callbacks can build and show views directly. getCardQuotaList loads the
 * user's card list and, depending on the bind flags, runs the caller's callback, opens the
 * bind-card prompt from showCardTips, or shows a no-card notice. getFeeServiceTip loads tip data
 * for a resource and then either opens a signing page, runs the callback at once, or shows a tip
 * dialog whose confirm button dismisses it and then runs the callback. The bind-card dialog is
 * kept in the shared dialog field so the clickable link inside its message can close it.
 */
package com.rensarix.fino.base.func

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.rensarix.fino.base.R
import com.rensarix.fino.base.databinding.ViewFeeServiceTipBinding
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.provider.ConsumeProviderUtils
import com.rensarix.fino.base.provider.UserProvider
import com.rensarix.fino.base.servce_api.BaseApiService
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.webview.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object FuncFeeServiceTip: CoroutineScope by MainScope() {

    /**
     * Set by showCardTips before the dialog is shown and read by the link's click handler at click
     * time; each later call replaces it.
     */
    var dialog: Dialog? = null

    fun getCardQuotaList(context: Context, scheme: String, method:()->Unit){
        launch {
            // Asks for page 1 with a page size of 900, so the whole list normally comes back in
            // one response.
            requestWithCallbacks(
                    block = {
                        val par = mapOf("page_num" to 1, "page_size" to 900,
                                "invalid" to 2)
                        createService(BaseApiService::class.java).getUserBillList(par)
                    },
                    onFailed = {
                        ToastUtils.showLong(it.msg)
                    },
                    onSuccess = {
                        val quotaList = it?.items
                        if (!quotaList.isNullOrEmpty()){
                            // Items whose isBind is not 1 are the ones kept; for example flags [1,
                            // 1] leave an empty list and open the bind prompt, while [1, 0] keep
                            // one item and run the callback.
                            val list = quotaList.filter { it.isBind != 1 }
                            if (list.isEmpty()){
                                showCardTips(context, scheme)
                            }else{
                                method()
                            }
                        }else{
                            //没用可用的卡
                            DialogUtils.showConfirmDialog(context, "提示",  "没用可用的卡",
                                    null, null, "我知道了", null, true)
                        }
                    })
        }
    }

    fun getFeeServiceTip(context: Context, resourceId: String?, title: String? = null,
                         isShowLoading: Boolean = true, feeSceneGroupInfo: FeeSceneGroupInfo? = null, method:()->Unit){
        launch{
            // Both the failure and the success callback dismiss the loading dialog, so it never
            // outlives the request.
            if(isShowLoading) {
                ActionLoadingDialogUtil.showLoading(context)
            }
            requestWithCallbacks(
                    block = {
                        val par = mutableMapOf<String, Any?>()
                        if(!resourceId.isNullOrBlank()) {
                            // When resourceId is null or blank the request goes out with an empty
                            // parameter map.
                            par["resource_id"] = resourceId
                        }
                        createService(BaseApiService::class.java).getResourceJumpTip(par)
                    },
                    onFailed = {
                        ToastUtils.showLong(it.msg)
                        ActionLoadingDialogUtil.dismissLoading()
                    },
                    onSuccess = {
                        ActionLoadingDialogUtil.dismissLoading()
                        if(it != null) {
                            val groupInfo = feeSceneGroupInfo
                            // Each field is read with a safe cast, so a missing key or a
                            // non-String value becomes null instead of throwing.
                            val signUrl = it["sign_url"] as? String
                            val name = it["service_fee_tip"] as? String
                            val example = it["service_fee_case"] as? String
                            val jumpTip = it["jump_tip"] as? String
                            val haveUseDesc = it["have_use_desc"] as? String
                            // A signing URL wins over everything else: the web page opens, no
                            // dialog is built and the callback is not run.
                            if(!resourceId.isNullOrBlank() && !signUrl.isNullOrBlank()){
                                WebViewActivity.start(context, signUrl)
                                return@requestWithCallbacks
                            }
                            // With no fee tip the dialog is skipped unless the group type is 3 or
                            // 4, because those types still need the external-jump notice.
                            if(name.isNullOrBlank() && (groupInfo == null || (groupInfo.type != 3 && groupInfo.type != 4))){
                                method()
                            }else{
                                val binding = ViewFeeServiceTipBinding.inflate(LayoutInflater.from(context), null, false)
                                binding.tvName.text = name
                                if(!example.isNullOrBlank()){
                                    binding.tvExample.visibility = View.VISIBLE
                                    binding.tvExample.text = example
                                }
                                // Only reachable for type 3 or 4, where the dialog shows just the
                                // jump notice.
                                if(name.isNullOrBlank()){
                                    binding.freeGroup.visibility = View.GONE
                                }
                                binding.tvThirdTip.visibility = View.GONE
                                // Stays true unless the group is type 3 or 4 and a fee tip exists;
                                // in that case the guide group is shown and the jump notice is
                                // left-aligned instead.
                                var isCenter = true
                                if(groupInfo != null && (groupInfo.type == 3 || groupInfo.type == 4) ){
                                    if(!name.isNullOrBlank()) {
                                        binding.guideGroup.visibility = View.VISIBLE
                                        binding.tvThirdTip.gravity = Gravity.LEFT
                                        isCenter = false
                                    }
                                    binding.tvThirdTip.visibility = View.VISIBLE
                                    // Falls back to a built-in notice naming groupInfo.name when
                                    // the server sends no jump_tip.
                                    binding.tvThirdTip.text = if(jumpTip.isNullOrBlank()){
                                        "您即将跳转外部APP使用“${groupInfo.name}”"
                                    }else{
                                        jumpTip
                                    }
                                }
                                // Becomes visible only when have_use_desc is exactly the string
                                // "1"; the click listener below is attached in every case.
                                if(haveUseDesc == "1") {
                                    binding.tvGuide.visibility = View.VISIBLE
                                }
                                binding.tvGuide.setOnClickListener {
                                    openConsumeService(context,resourceId, it)
                                }
                                if(isCenter){
                                    binding.tvName.gravity = Gravity.CENTER
                                }
                                // The title gets the caller's title as a suffix when one is given;
                                // cancelling only dismisses, so the callback runs only from the
                                // confirm button.
                                DialogUtils.createDialog(context, if (!title.isNullOrBlank()) "温馨提示-$title" else "温馨提示",
                                        null, 0, binding.root, "暂不使用", { dialog, any ->
                                    dismissDialog(dialog, any)
                                }, "前往使用", { dialog, any ->
                                    dismissAndRun(method, dialog, any)
                                }, true, false
                                ).run {
                                    show()
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Dismisses first, so the callback starts with the tip dialog already closed.
     */
    private fun dismissAndRun(method: () -> Unit, dialog: Dialog?, any: Any?) {
        dialog?.dismiss()
        method()
    }

    private fun dismissDialog(dialog: Dialog?, any: Any?) {
        dialog?.dismiss()
    }

    private fun openConsumeService(context: Context, resourceId: String?, view: View){
        // Opens the rule description for the same resourceId whose tip is being shown.
        ConsumeProviderUtils.openRuleDescInvoice(context, resourceId,null,null)
    }

    fun showCardTips(context: Context, scheme: String) {
        // The clickable phrase sits at the end of this message, and its text must match name
        // exactly for indexOf to locate it.
        val content = "使用前需先前往云闪付进行绑卡，还未绑定？\n\n我已绑定，继续使用>"
        val str = SpannableStringBuilder(content)
        val name = "我已绑定，继续使用>"
        // Any exception while setting up the span is swallowed, so the dialog still appears, only
        // with plain text and no link.
        try {
            val index = content.indexOf(name)
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the caller's scheme, then closes whichever dialog the field holds at
                    // that moment, which is the one created below unless showCardTips was called
                    // again.
                    BaseUtils.openScheme(context, scheme)
                    dialog?.dismiss()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Draws the link in the theme color with an underline.
                    ds.color = context.resources.getColor(R.color.theme_color)
                    ds.isUnderlineText = true
                }
            }
            str.setSpan(span, index, index + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        }
        // The cancel button has no handler, and the confirm button goes to goToBind with the
        // dialog that was clicked.
        dialog = DialogUtils.createDialog(context, "提示",  str,
                Gravity.CENTER, null, "取消",
                null, "前往绑定", { dialog, any ->
            goToBind(context, dialog, any)
        }, true, true
        )
        dialog?.show()
    }

    private fun goToBind(context: Context, dialog: Dialog, any: Any?) {
        // Opens the user's quota list first and then closes the prompt.
        UserProvider.openUserQuotaList(context)
        dialog.dismiss()
    }
}
