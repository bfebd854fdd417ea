/*
 * Shows a dialog that lists the coupon rules for one rule id, fetched from the consume API and
 * built into nested views. onCreate sizes the window and starts the request. On success,
 * renderPlates turns each plate into a titled panel of numbered items, and links in their HTML
 * values go through urlClickListener. The request runs in a main-thread coroutine scope owned by
 * the dialog. onStop cancels it, and onStart restarts it only when it was cancelled before it
 * finished.
 */
package com.rensarix.fino.consume.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.baselibrary.utils.StringUtils
import com.rensarix.baselibrary.utils.UrlUtils
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.FeeRuleDetailItem
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.HtmlUtils
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.base.webview.WebViewUtils
import com.rensarix.fino.consume.R
import com.rensarix.fino.consume.activity.FeeCityActivity
import com.rensarix.fino.consume.activity.FeeMapActivity
import com.rensarix.fino.consume.activity.TripCityActivity
import com.rensarix.fino.consume.databinding.DialogRuleCouponBinding
import com.rensarix.fino.consume.databinding.ViewRuleCouponItemBinding
import com.rensarix.fino.consume.databinding.ViewRuleCouponPanelBinding
import com.rensarix.fino.consume.databinding.ViewRuleCouponTxtBinding
import com.rensarix.fino.consume.servce_api.ConsumeApiService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CouponRuleDialog(
    private val activity: ComponentActivity,
    private val ruleId: String?
) : Dialog(activity, R.style.DialogStyle), CoroutineScope {
    /**
     * Each dialog gets its own MainScope, so launched work runs on the main thread and the
     * callbacks can touch views directly.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext
    private val binding by lazy { DialogRuleCouponBinding.inflate(layoutInflater) }
    /**
     * Holds the current request so that onStop can cancel it and onStart can tell whether it was
     * cut off.
     */
    private var loadJob: Job? = null

    companion object {
        private const val CityAction = "action_city"
        private const val CarCityAction = "action_car_city"
        private const val MapAction = "action_map"
        private const val Http = "http"
        private const val ClaimAction = "action_claim"
    }

    private fun loadRuleCoupon(ruleId: String?) {
        loadJob = launch {
            // A failure shows the server message as a long toast. A success with no body or no
            // plates leaves the content unchanged.
            requestWithCallbacks(block = {
                createService(ConsumeApiService::class.java).getRuleCoupon(ruleId)
            }, onFailed = {
                ToastUtils.showLong(it.msg)
            }, onSuccess = {
                it?.plates?.let(::renderPlates)
            })
        }
    }

    private fun renderPlates(listData: List<FeeRuleDetailItem>) {
        // Clearing first keeps a reload from adding a second copy of every panel.
        binding.lyContent.removeAllViews()
        listData.forEach { plate ->
            val panelBinding = ViewRuleCouponPanelBinding.inflate(layoutInflater, null, false)
            panelBinding.tvTitle.text = plate.title
            panelBinding.lyContent.removeAllViews()
            plate.objects?.forEachIndexed { index, info ->
                val itemBinding = ViewRuleCouponItemBinding.inflate(layoutInflater, null, false)
                if (!info.name.isNullOrEmpty())
                    // Items are numbered from 1 within each panel, so the third object reads "3、"
                    // followed by its name. An empty name leaves the layout's default text.
                    itemBinding.tvName.text = "${index + 1}、${info.name}"
                ViewUtil.clearRightDrawable(itemBinding.tvName)
                // Only items with a remark get the info icon, and tapping the name shows that
                // remark in a confirmation dialog.
                if (!info.remark.isNullOrEmpty()) {
                    ViewUtil.setRightDrawable(context, itemBinding.tvName, R.mipmap.icon_info_s)
                    itemBinding.tvName.setOnClickListener {
                        DialogUtils.showConfirmDialog(
                            context, "温馨提示", info.remark, null, null, "我知道了", null, true
                        )
                    }
                }
                if (!info.value.isNullOrEmpty())
                    HtmlUtils.fromHtmlCustom(itemBinding.tvValue, info.value, urlClickListener)
                // "arr" items hide the single value view and add one text view for each string in
                // value, which is parsed as a JSON array of strings. If the parse gives null,
                // nothing is added.
                if ("arr" == info.type) {
                    itemBinding.tvValue.visibility = View.GONE
                    itemBinding.lyContentItem.removeAllViews()
                    val typeToken = object : TypeToken<List<String>>() {}.type
                    val arrValue = (JsonConversion.fromJsonType(info.value, typeToken)
                            as List<String>?)

                    arrValue?.forEachIndexed { arrIndex, string ->
                        val binding = ViewRuleCouponTxtBinding.inflate(layoutInflater, null, false)
                        // Strings that hold a paragraph tag get the main text colour. Each such
                        // string after the first also gets 8dp of top padding to separate it from
                        // the one above.
                        if (string.contains("<p")) {
                            binding.tvValue.setTextColor(
                                context.resources.getColor(R.color.txt_color_main)
                            )
                            if (arrIndex != 0) binding.tvValue.setPadding(
                                0, DisplayUtil.dp2px(context, 8f), 0, 0
                            )
                        }
                        // Each string passes through htmlToText before it is rendered, and its
                        // links still go to urlClickListener.
                        val txt = BaseUtils.htmlToText(string)
                        HtmlUtils.fromHtmlCustom(
                            binding.tvValue, txt, urlClickListener
                        )
                        itemBinding.lyContentItem.addView(binding.root)
                    }
                }
                panelBinding.lyContent.addView(itemBinding.root)
            }
            binding.lyContent.addView(panelBinding.root)
        }
    }

    // Routes links inside the rule text to the matching in-app screen or web page
    private val urlClickListener: HtmlUtils.OnUrlClickListener by lazy {
        HtmlUtils.OnUrlClickListener { url ->
            when {
                // Checks run in order. Links containing "action_city" or "action_map" are handled
                // before the generic "http" match. A car-city link is also checked before the
                // generic "http" match.
                url.contains(CityAction) -> {
                    val urlTemp = if (!WebViewUtils.getInstance().isHttpUrl(url)) "http://$url" else url
                    val groupId = UrlUtils.getQueryParam(urlTemp, "groupId")
                    FeeCityActivity.ToActivity(context, groupId)
                }
                url.contains(MapAction) -> {
                    val urlTemp = if (!WebViewUtils.getInstance().isHttpUrl(url)) "http://$url" else url
                    val longitude = UrlUtils.getQueryParam(urlTemp, "longitude")
                    val latitude = UrlUtils.getQueryParam(urlTemp, "latitude")
                    var range = UrlUtils.getQueryParam(urlTemp, "range")
                    // A missing range becomes 0. A value that is not an integer, such as "1.5",
                    // makes toInt throw and leaves distance at 0.
                    if (StringUtils.isEmptyText(range)) range = "0"
                    var distance = 0
                    try {
                        distance = range.toInt()
                    } catch (e: Exception) {
                    }
                    FeeMapActivity.ToActivity(context, latitude, longitude, distance)
                }
                url.contains(CarCityAction) -> {
                    val urlTemp = if (!WebViewUtils.getInstance().isHttpUrl(url)) "http://$url" else url
                    TripCityActivity.start(context, UrlUtils.getQueryParam(urlTemp, "rule_id"))
                }
                // A link that matches none of the actions opens in the web view only if it
                // contains "http". Any other link is ignored.
                url.contains(Http) -> {
                    WebViewActivity.start(context, url)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.attributes?.let {
            // The window takes 80% of the screen width and 70% of its height, for example 864 by
            // 1344 px on a 1080 by 1920 screen, and gets a transparent background.
            it.width = (DisplayUtil.screenWidth(activity) * 0.8).toInt()
            it.height = (DisplayUtil.screenHeight(activity) * 0.7).toInt()
            window?.attributes = it
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        loadRuleCoupon(ruleId)
        binding.tvClose.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // onCreate has already started the first load, so this reloads only when onStop cancelled
        // a request that was still in flight. A job that finished is not marked cancelled, so it
        // is left alone.
        if (loadJob?.isCancelled == true) loadRuleCoupon(ruleId)
    }

    override fun onStop() {
        // Cancelling here stops a response from arriving while the dialog is stopped, and onStart
        // starts the load again.
        loadJob?.cancel()
        super.onStop()
    }
}
