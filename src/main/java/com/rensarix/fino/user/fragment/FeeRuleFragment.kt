/*
 * Renders a fee rule's detail as nested views built from a server response. initData reads the
 * rule id from the arguments, registers an observer on the view model's ruleInfo, then calls
 * requestDetail, which shows loading and asks the view model to load. On success the result's
 * plates go to showInfo; on error the page helper shows its error state, whose retry calls
 * requestDetail again. showInfo rebuilds the content container as one panel per plate and one item
 * per object, choosing a layout by the object's type. Every link in the rendered HTML goes through
 * urlClickListener, which routes it to an in-app screen or a web view.
 */
package com.rensarix.fino.user.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.baselibrary.utils.UrlUtils
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.model.FeeRuleDetailItem
import com.rensarix.fino.base.model.FeeRuleDetailResult
import com.rensarix.fino.base.mv.IStateObserver
import com.rensarix.fino.base.mv.MvBaseFragment
import com.rensarix.fino.base.provider.ConsumeProviderUtils
import com.rensarix.fino.base.provider.UserProvider
import com.rensarix.fino.base.utils.BaseUtils
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.EmptyViewUtils
import com.rensarix.fino.base.utils.HtmlUtils
import com.rensarix.fino.base.utils.ViewUtil
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.base.webview.WebViewUtils
import com.rensarix.fino.user.R
import com.rensarix.fino.user.activity.StoreListActivity
import com.rensarix.fino.user.databinding.ActivityFeeRuleBinding
import com.rensarix.fino.user.databinding.ItemTablerowLabelTxtBinding
import com.rensarix.fino.user.databinding.ItemTablerowViewBinding
import com.rensarix.fino.user.databinding.ViewFeeRuleItemBinding
import com.rensarix.fino.user.databinding.ViewFeeRulePanelBinding
import com.rensarix.fino.user.databinding.ViewFeeRuleTableBinding
import com.rensarix.fino.user.databinding.ViewFeeRuleTxtBinding
import com.rensarix.fino.user.entity.RuleTableInfo
import com.rensarix.fino.user.viewmodel.FeeRuleViewModel
import com.zzhoujay.richtext.RichText
import kotlin.text.contains

class FeeRuleFragment : MvBaseFragment<ActivityFeeRuleBinding, FeeRuleViewModel>() {

    /**
     * This is read from the fragment arguments in initData and is used both for the load request
     * and for the merchant-resource link.
     */
    private var ruleId: String? = null

    override fun initViews() {
        // Retry from the error state reissues the same load, and the observer below then handles
        // the outcome again.
        getBasePageHelper().setOnRetryListener {
            requestDetail()
        }
        initData()
    }

    @SuppressLint("ResourceType")
    private fun showInfo(infos: List<FeeRuleDetailItem>) {
        // The content is rebuilt from scratch on each call, so a repeated success replaces the
        // panels rather than appending to them.
        binding.viewContent.removeAllViews()
        if (infos.isEmpty()) {
            binding.viewContent.addView(EmptyViewUtils().root)
            return
        }

        // Each plate becomes a panel whose title is the plate title and whose body holds one view
        // per object.
        infos.forEach {
            val panelViewBinding = ViewFeeRulePanelBinding.inflate(layoutInflater, null, false)
            panelViewBinding.txtPanelTitle.text = it.title
            panelViewBinding.viewDetailItem.removeAllViews()
            it.objects?.forEach { infoObject ->
                val itemViewBinding = ViewFeeRuleItemBinding.inflate(layoutInflater, null, false)
                // With an empty name the title stays blank, and the bold "title" styling is
                // skipped even when the type is "title".
                if (infoObject.name.isNullOrEmpty()) {
                    itemViewBinding.txtRuleItemTitle.text = ""
                } else {
                    itemViewBinding.txtRuleItemTitle.text = infoObject.name
                    // For "title" items, textSize is set in sp with 12dp of top padding, and the
                    // plain text is then replaced by a bold span over the whole name.
                    if ("title" == infoObject.type) {
                        itemViewBinding.txtRuleItemTitle.textSize = 16F
                        itemViewBinding.txtRuleItemTitle.setPadding(
                            0,
                            DisplayUtil.dp2px(mContext, 12f),
                            0,
                            0
                        )
                        val ruleObjectStr = SpannableString(infoObject.name)
                        ruleObjectStr.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            ruleObjectStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        itemViewBinding.txtRuleItemTitle.setText(ruleObjectStr)
                    }
                }
                // This clears any right-hand drawable first, so the info icon and the
                // tap-for-remark dialog appear only on items that have a remark.
                ViewUtil.clearRightDrawable(itemViewBinding.txtRuleItemTitle)
                if (!infoObject.remark.isNullOrEmpty()) {
                    ViewUtil.setRightDrawable(
                        mContext,
                        itemViewBinding.txtRuleItemTitle,
                        R.mipmap.icon_info_s
                    )
                    itemViewBinding.txtRuleItemTitle.setOnClickListener {
                        DialogUtils.showConfirmDialog(
                            mContext,
                            "温馨提示",
                            infoObject.remark, null, null, "我知道了", null, true
                        )
                    }
                }
                // The value is rendered as HTML, with link taps routed to urlClickListener. The
                // "arr" and "longtext" branches below then hide this view and show the value their
                // own way.
                if (!infoObject.value.isNullOrEmpty()) {
                    HtmlUtils.fromHtmlCustom(
                        itemViewBinding.txtRuleItemValue,
                        infoObject.value,
                        urlClickListener
                    )
                }
                if ("arr" == infoObject.type) {
                    itemViewBinding.txtRuleItemValue.setVisibility(View.GONE)
                    itemViewBinding.lyContent.removeAllViews()
                    // For "arr", the value must be a JSON array of strings. A parse result of null
                    // adds no lines, but the empty item view is still added below.
                    val urls = JsonConversion.fromJsonType<List<String>>(
                        infoObject.value,
                        object : TypeToken<List<String>>() {}.type
                    )
                    urls?.forEachIndexed { index, urlStr ->
                        val itemViewTxtBinding =
                            ViewFeeRuleTxtBinding.inflate(layoutInflater, null, false)
                        // Entries after the first that contain a paragraph tag get 8dp of top
                        // padding, so the first line stays flush with the item top.
                        if (index != 0 && urlStr.contains("<p")) {
                            itemViewTxtBinding.tvName.setPadding(0, DisplayUtil.dp2px(mContext, 8f), 0, 0)
                        }
                        HtmlUtils.fromHtmlCustom(
                            itemViewTxtBinding.tvName,
                            BaseUtils.htmlToText(urlStr),
                            urlClickListener
                        )
                        itemViewBinding.lyContent.addView(itemViewTxtBinding.root)
                    }
                    panelViewBinding.viewDetailItem.addView(itemViewBinding.root)
                } else if ("table" == infoObject.type) {
                    // A table panel hides its divider line. Only the table view is added, never
                    // itemViewBinding, so a malformed value leaves the panel without this item.
                    panelViewBinding.viewLine.visibility = View.GONE
                    val ruleTableInfo =
                        JsonConversion.fromJson(infoObject.value, RuleTableInfo::class.java)
                    // A table needs both a header and rows. If rows is null, rules is null and
                    // nothing is drawn, even when the header is present.
                    if (ruleTableInfo != null && ruleTableInfo.header != null) {
                        val rules = ruleTableInfo.rows?.toMutableList()
                        rules?.apply {
                            // The header goes in as row 0. For header [A, B] and rows [[1, 2]],
                            // the table draws [A, B] then [1, 2], and only index 0 gets the
                            // bg_color background.
                            add(0, ruleTableInfo.header!!)
                        }
                        rules?.apply {
                            val viewFeeRuleTableBinding =
                                ViewFeeRuleTableBinding.inflate(layoutInflater, null, false)
                            forEachIndexed { index, it ->
                                val itemTableRowRow =
                                    ItemTablerowViewBinding.inflate(layoutInflater, null, false)
                                if (index == 0) {
                                    itemTableRowRow.root.setBackgroundColor(
                                        mContext.resources.getColor(
                                            R.color.bg_color
                                        )
                                    )
                                }
                                it.forEach { valueStr ->
                                    val values = ItemTablerowLabelTxtBinding.inflate(
                                        layoutInflater,
                                        null,
                                        false
                                    )
                                    // Each cell is half the screen width minus 30dp. On a 1080px
                                    // screen at density 3 that is 540 − 90 = 450px, so two cells
                                    // fit per row.
                                    values.tvLabel.width =
                                        DisplayUtil.getScreenWidth(requireActivity()) / 2 - DisplayUtil.dp2px(
                                            mContext,
                                            30f
                                        )
                                    values.tvLabel.text = valueStr
                                    itemTableRowRow.itvTablerow.addView(values.root)
                                }
                                viewFeeRuleTableBinding.tablelayout.addView(itemTableRowRow.root)
                            }
                            panelViewBinding.viewDetailItem.addView(viewFeeRuleTableBinding.root)
                        }
                    }
                } else if ("longtext" == infoObject.type) {
                    // For "longtext", the plain value view is hidden and the expandable text view
                    // is filled inside post, after layout, when its measured width is known.
                    itemViewBinding.txtRuleItemValue.setVisibility(View.GONE)

                    val tvLongContent = itemViewBinding.tvLongContent
                    tvLongContent?.apply {
                        visibility = View.VISIBLE
                        // 延迟一点确保布局完成
                        post {
                            // 按控件宽度额外加6dp
                            tvLongContent.initWidth(tvLongContent.width + DisplayUtil.dp2px(mContext, 6f))
                            // The text starts collapsed to three lines, and tapping it opens a
                            // dialog with the full value.
                            tvLongContent.setMaxLines(3)
                            tvLongContent.setHasAnimation(true)
                            tvLongContent.setCloseInNewLine(true)
                            tvLongContent.setOriginalText(infoObject.value)
                            tvLongContent.setOnClickListener {
                                DialogUtils.showCancelableConfirmDialog(
                                    mContext,
                                    "提示",
                                    infoObject.value, null, null, "确定", null, true, true
                                )
                            }
                        }
                    }
                    panelViewBinding.viewDetailItem.addView(itemViewBinding.root)

                } else {
                    // Any other type keeps only the HTML value rendered above.
                    panelViewBinding.viewDetailItem.addView(itemViewBinding.root)
                }
            }
            binding.viewContent.addView(panelViewBinding.root)
        }
    }

    /**
     * These are the substrings urlClickListener looks for in link URLs to decide where a tap
     * leads.
     */
    private val actionCity = "action_city"
    private val actionCarCity = "action_car_city"
    private val actionMap = "action_map"
    private val httpPrefix = "http"
    private val actionClaim = "action_claim"
    private val actionMerchantResource = "action_general_resource_merchant"
    /**
     * These are substring checks run in order. A link containing "http" anywhere goes to the web
     * view only when none of the action checks before it matched.
     */
    private val urlClickListener = HtmlUtils.OnUrlClickListener { url: String ->
        if (url.contains(actionCity)) {
            ConsumeProviderUtils.openFeeCityList(
                requireContext(), UrlUtils.getQueryParam(
                    if (WebViewUtils.getInstance().isHttpUrl(url)) url else "http://" + url, "groupId"
                )
            )
        } else if (url.contains(actionMap)) {
            val urlLocal = if (WebViewUtils.getInstance().isHttpUrl(url)) url else "http://" + url
            val longitude = UrlUtils.getQueryParam(urlLocal, "longitude")
            val latitude = UrlUtils.getQueryParam(urlLocal, "latitude")
            // A missing or empty range becomes "0". A value such as "abc" makes toInt throw, and
            // the catch turns it into 0, so openFeeMap always gets an Int.
            val range = UrlUtils.getQueryParam(urlLocal, "range").let {
                if (it.isNullOrEmpty()) "0" else it
            }
            val rangInt: Int = try {
                range.toInt()
            } catch (e: Exception) {
                0
            }
            ConsumeProviderUtils.openFeeMap(requireContext(), latitude, longitude, rangInt)
        } else if (url.contains(actionCarCity)) {
            // This uses the same scheme prefixing as the city case, but reads rule_id instead of
            // groupId.
            ConsumeProviderUtils.openTripCityList(
                requireContext(),
                UrlUtils.getQueryParam(
                    if (WebViewUtils.getInstance().isHttpUrl(url)) url else "http://" + url,
                    "rule_id"
                )
            )
        } else if (url.contains(actionClaim)) {
            UserProvider.openQuotaCouponList(
                mContext,
                UrlUtils.getQueryParam(
                    if (WebViewUtils.getInstance().isHttpUrl(url)) url else "http://" + url,
                    "rule_id"
                )
            )
        } else if (url.contains(actionMerchantResource)) {
            // This link carries no parameters; the store list is opened with this fragment's own
            // ruleId.
            StoreListActivity.start(mContext, ruleId)
        } else if (url.contains(httpPrefix)) {
            // A link that matches none of the checks and has no "http" in it is ignored.
            WebViewActivity.start(mContext, url)
        }
    }

    private fun requestDetail() {
        basePageHelper.showLoading()
        // This relies on initData having set ruleId from the arguments before any request or
        // retry.
        viewModel.loadFeeRuleInfo(ruleId!!)
    }

    private fun initData() {
        ruleId = arguments?.getString(KEY_RULE_ID)
        Logger.i(TAG, "initData  ruleId : $ruleId")
        // The fragment is passed as the lifecycle owner, and both callbacks dismiss loading before
        // showing either content or the error state.
        viewModel.ruleInfo.observe(this, object : IStateObserver<FeeRuleDetailResult> {
            override fun onError(
                code: String?,
                jsonStr: String?,
                msg: String?
            ) {
                basePageHelper.dismissLoading()
                getBasePageHelper().showError(msg)
            }

            override fun onSuccess(
                data: FeeRuleDetailResult?,
                jsonStr: String?,
                msg: String?
            ) {
                basePageHelper.dismissLoading()
                // If data or plates is null, loading is dismissed and the previously shown views
                // stay as they are.
                data?.plates?.apply {
                    showInfo(this)
                }
            }
        })
        // The first load is sent only after the observer is registered.
        requestDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the RichText state tied to this fragment when it is destroyed.
        RichText.clear(this)
    }

    companion object {
        private const val TAG = "FeeRuleFragment"
        private const val KEY_RULE_ID = "Key_rule_id"

        /**
         * Putting ruleId in the argument bundle keeps it available when the system recreates the
         * fragment; null is stored as is.
         */
        fun newInstance(ruleId: String?): FeeRuleFragment {
            val fragment = FeeRuleFragment()
            val args = Bundle()
            args.putString(KEY_RULE_ID, ruleId)
            fragment.arguments = args
            return fragment
        }
    }
}
