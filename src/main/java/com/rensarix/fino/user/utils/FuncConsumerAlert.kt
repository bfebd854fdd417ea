/*
 * Fetches fee-control tips for the home source and, when the merged tip is WARN level and
 * non-empty, shows it in a FeeControlTipsDialog; separately it builds text whose link opens
 * ConsumerBillActivity. The object is its own CoroutineScope, borrowing the context of one
 * MainScope shared by all calls, and its two methods share no other state.
 */
package com.rensarix.fino.user.utils

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rensarix.baselibrary.Logger
import com.rensarix.fino.base.R
import com.rensarix.fino.base.dialog.FeeControlTipsDialog
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.user.activity.ConsumerBillActivity
import com.rensarix.fino.user.server_api.UserApiServer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object FuncConsumerAlert : CoroutineScope {

    /**
     * MainScope combines a SupervisorJob with the main dispatcher, so one failed launch does not
     * cancel later ones.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * 拉取费控提示，级别为 WARN 且内容不为空时弹窗提醒
     */
    fun showConsumerAlert(context: Context) {
        launch {
            requestWithCallbacks(block = {
                val params = mapOf("source" to "HOME")
                createService(UserApiServer::class.java).run {
                    checkFeeControlTips(params)
                }
            }, onSuccess = { data ->
                val dataList = data?.items
                if (!dataList.isNullOrEmpty()) {
                    // Merges every item into the first one by overwriting its content: two items
                    // with contents A and B leave dataList[0].content as A, a newline, then B,
                    // while level still comes only from the first item.
                    var showData = dataList[0].apply {
                        val tipsContent = if (dataList.size == 1) {
                            dataList.first().content.toString()
                        } else {
                            dataList.joinToString("\n") { it.content.toString() }
                        }
                        content = tipsContent
                    }
                    val activity = context as? Activity
                    // A context that is not an Activity counts as still visible; only an Activity
                    // that is finishing or destroyed blocks the dialog.
                    val screenGone = activity != null && (activity.isFinishing || activity.isDestroyed)
                    if (showData.level == "WARN" && !showData.content.isNullOrEmpty() && !screenGone) {
                        FeeControlTipsDialog(context, showData).show()
                    }
                }

            })
        }
    }

    /**
     * 富文本转换
     * @param context Context
     * @param content String
     * @return SpannableStringBuilder?
     */
    fun buildPrivacyText(
        context: Context,
        content: String
    ): SpannableStringBuilder? {
        val textStr = content + ",请及时前往我的账单关联"

        val spannableStringBuilder = SpannableStringBuilder(textStr)
        try {
            val position = arrayOfNulls<Int?>(2)
            // The appended suffix always contains the phrase, so indexOf never returns -1; if
            // content already holds it, that earlier occurrence gets the link instead.
            position[0] = textStr.indexOf("我的账单", 0, false)// 第一个出现的位置
            // The end is exclusive: the start plus the four characters of the phrase.
            position[1] = position[0]!! + 4
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ConsumerBillActivity.start(context)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(R.color.theme_color)
                    ds.isUnderlineText = false
                }
            }, position[0]!!, position[1]!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        } catch (e: Exception) {
            // A failure is only logged, and the builder is still returned without the span.
            Logger.e("PrivacyUtils", "getPrivacyTxt  : ${e.message}")
        }
        return spannableStringBuilder
    }

}
