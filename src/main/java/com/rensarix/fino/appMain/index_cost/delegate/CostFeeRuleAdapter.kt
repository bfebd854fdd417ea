/*
 * Binds each fee-rule row of a cost index list: the title, a description block, the card-issue
 * status, a bind-card action, a nested list of bills without invoices that can load more pages,
 * and a strip of resource icons. convertItem builds one card-issue UI state per bind and uses it
 * for visibility, labels and click routing. The resource strip takes one of three shapes: two
 * fixed payment icons when is_all_resource is set, labeled icons when the ungrouped group has
 * fewer than three resources, or a two-column grid of at most four cells whose last cell may show
 * a combined logo. The nested bill adapter is cached in the RecyclerView's tag so that
 * loadMoreOrder can find it and refill it. loadMoreOrder pages through bills in the adapter's
 * MainScope and updates the bean's page number, bill list and has-more flag.
 */
package com.rensarix.fino.appMain.index_cost.delegate

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensarix.fino.R
import com.rensarix.fino.appMain.index_cost.FeeResourceGroupDialog
import com.rensarix.fino.appMain.index_cost.helper.ActionType
import com.rensarix.fino.appMain.index_cost.helper.CostCardIssueUiHelper
import com.rensarix.fino.appMain.index_cost.helper.TipType
import com.rensarix.fino.base.adapters.BaseQuickBindingAdapter
import com.rensarix.fino.base.adapters.BaseVBViewHolder
import com.rensarix.fino.base.func.FuncAliPayCodeRequest
import com.rensarix.fino.base.func.FuncFeeServiceTip
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.image_support.utils.ImageLoader
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.DisplayUtil
import com.rensarix.fino.base.utils.DoubleClickUtils
import com.rensarix.fino.base.utils.ImmediateBindUpWalletHelper
import com.rensarix.fino.base.utils.ReturnInvoiceConfigUtils
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.consume.activity.AlipayCodeGuideActivity
import com.rensarix.fino.consume.activity.FeeResourceDetailActivity
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.consume.utils.RuleUtils
import com.rensarix.fino.databinding.ItemIndexFeeruleCostBinding
import com.rensarix.fino.databinding.ViewFeeTxtItemBinding
import com.rensarix.fino.invoice.ui.index.InvoiceListActivity
import com.rensarix.fino.user.activity.ConsumerBillDetailActivity
import com.rensarix.fino.user.activity.QuotaCardInfoActivity
import com.rensarix.fino.user.activity.QuotaInfoActivity
import com.rensarix.fino.user.dialog.CardNumberVerifyDialog
import com.rensarix.fino.user.helper.CardIssueRouteHelper
import com.rensarix.fino.user.helper.CardMerchantRouteHelper
import com.rensarix.fino.user.server_api.UserApiServer
import com.orhanobut.hawk.Hawk
import com.othershe.combinebitmap.CombineBitmap
import com.othershe.combinebitmap.layout.WechatLayoutManager
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The CoroutineScope is delegated to MainScope, so coroutines started with launch in loadMoreOrder
 * run on the main dispatcher and are tied to this adapter's scope.
 */
class CostFeeRuleAdapter : BaseQuickBindingAdapter<ItemIndexFeeruleCostBinding, FeeRuleBean>(), CoroutineScope by MainScope() {

    companion object {
        /**
         * Number of grid cells shown when a rule has three or more resources; index
         * GRID_ICON_LIMIT - 1 (the fourth cell) is where grid filling stops.
         */
        private const val GRID_ICON_LIMIT = 4
    }

    /**
     * Row views are recycled, so the method hides the bill list and the more-row and clears lyFee
     * before filling them again, which keeps a previous row's content from staying visible.
     */
    override fun convertItem(holder: BaseVBViewHolder<ItemIndexFeeruleCostBinding>, feeRuleBean: FeeRuleBean) {

        // Computed once per bind; every click lambda below captures this instance, so clicks act
        // on the state from the last bind.
        val cardIssueUiState = CostCardIssueUiHelper.buildUiState(feeRuleBean)
        holder.binding.apply {
            tvTitle.text  = feeRuleBean.rule_name
            // The !! makes a layout without ly_desc fail at once with a NullPointerException
            // instead of skipping the description.
            val lyDesc = holder.itemView.findViewById<LinearLayout>(R.id.ly_desc)!!
            RuleUtils.setRuleDataView(holder.itemView.context,lyDesc,feeRuleBean,true)

            tvIssueStatus.setVisibility(if (cardIssueUiState.showIssueStatus) View.VISIBLE else View.GONE)
            tvIssueStatus.text = cardIssueUiState.issueStatusText
            // The same isIssueFailed flag picks both the error or warning text color and the
            // matching background drawable.
            tvIssueStatus.setTextColor(holder.itemView.context.getColor(if (cardIssueUiState.isIssueFailed) com.rensarix.fino.base.R.color.color_error else com.rensarix.fino.base.R.color.color_warning))
            tvIssueStatus.setBackgroundResource(
                if (cardIssueUiState.isIssueFailed) R.drawable.bg_index_card_issue_status_error else R.drawable.bg_index_card_issue_status
            )
            // Routing: benefit_type 2 with bind_status 2 opens card info; benefit_type 2 with any
            // other bind_status routes only when interceptItemClick is set, and otherwise the
            // click does nothing; any other benefit_type opens quota info.
            holder.itemView.setOnThrottledClickListener {
                if (feeRuleBean.benefit_type == 2){
                    if (feeRuleBean.bind_status == 2){
                        QuotaCardInfoActivity.start(holder.itemView.context,feeRuleBean.rule_id)
                    } else {
                        if (cardIssueUiState.interceptItemClick) {
                            CardIssueRouteHelper.checkLatestAndRoute(context, feeRuleBean.rule_id)
                        }
                    }

                }else {
                    QuotaInfoActivity.launch(holder.itemView.context,feeRuleBean.rule_id)
                }

            }
            // The title defaults to 180dp. apply_type 4 or 5 narrows it to 110dp, and under the
            // same condition tvClaim is shown.
            tvTitle.setMaxWidth(DisplayUtil.dpToPx(holder.itemView.context, 180f))
            //是否需要显示未开票等数据
            val isNeedReturnInvoice = ReturnInvoiceConfigUtils.isNeedReturnInvoice()

            if (feeRuleBean.apply_type == 4 || feeRuleBean.apply_type == 5){
                tvTitle.setMaxWidth(DisplayUtil.dpToPx(holder.itemView.context, 110f))
            }

            tvClaim.setVisibility(if (feeRuleBean.apply_type == 4 || feeRuleBean.apply_type == 5 )View.VISIBLE else View.GONE)
            //未开发票账单
            val un_invoice_bill_orders = feeRuleBean.un_invoice_bill_orders

            // Both are hidden first and shown only when invoice return is enabled and there are
            // unbilled orders, so a recycled row without orders shows no stale list.
            recyclerView.setVisibility(View.GONE)
            lyOrderMore.setVisibility(View.GONE)
            if (isNeedReturnInvoice){
                if (!un_invoice_bill_orders.isNullOrEmpty()){
                    recyclerView.setVisibility(View.VISIBLE)
                    lyOrderMore.setVisibility(View.VISIBLE)
                    recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
                    // The adapter and its two listeners are created only the first time for this
                    // RecyclerView and are then reused on every rebind. loadMoreOrder reads the
                    // same tag to refresh the list after paging.
                    var orderAdapter: CostIndexOrderAdapter? = recyclerView.tag as? CostIndexOrderAdapter
                    if (orderAdapter == null) {
                        orderAdapter = CostIndexOrderAdapter()
                        recyclerView.tag = orderAdapter
                        // A row click opens the bill detail with that bill's transaction_type.
                        // Rapid repeat taps are dropped by DoubleClickUtils before the cast to
                        // ConsumerBillInfo.
                        orderAdapter.setOnItemClickListener { adapter, view, position ->
                            if (DoubleClickUtils.isRapidClick()) return@setOnItemClickListener
                            val consumerBillInfo: ConsumerBillInfo =
                                adapter.getItem(position) as ConsumerBillInfo
                            ConsumerBillDetailActivity.launch(holder.itemView.context,consumerBillInfo,consumerBillInfo.transaction_type)
                        }

                        // A child-view click opens the invoice list for that bill, entered with
                        // the ENTER_CONSUMER_BILL marker.
                        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
                            if (DoubleClickUtils.isRapidClick()) return@setOnItemChildClickListener
                            val consumerBillInfo: ConsumerBillInfo =
                                adapter.getItem(position) as ConsumerBillInfo
                            InvoiceListActivity.toActivity(holder.itemView.context,"ENTER_CONSUMER_BILL",consumerBillInfo)
                        }
                    }
                    recyclerView.setAdapter(orderAdapter)
                    // The adapter gets the bean's own list, which is the list that loadMoreOrder
                    // later clears or appends to.
                    orderAdapter.setList(feeRuleBean.un_invoice_bill_orders)
                }
            }
            // This overrides the visibility set above: the more-row follows
            // un_invoice_bill_orders_has_data, not whether the list is empty. For example, with
            // invoice return enabled, no orders and has_data true, the list stays hidden while the
            // more-row is shown.
            lyOrderMore.setVisibility((if (isNeedReturnInvoice && feeRuleBean.un_invoice_bill_orders_has_data) View.VISIBLE else View.GONE))
            // Set on every bind, replacing the previous listener, so loading always uses the
            // currently bound holder and bean.
            lyOrderMore.setOnThrottledClickListener {
                //加载账单
                loadMoreOrder(holder,feeRuleBean)
            }
            lyBindCard.setOnThrottledClickListener {
                // The identity action takes priority. Otherwise, when syncAndJump returns true,
                // the card-number dialog is skipped.
                if (cardIssueUiState.showIdentityAction) {
                    CardIssueRouteHelper.checkLatestAndRoute(context, feeRuleBean.rule_id)
                } else {
                    if (ImmediateBindUpWalletHelper.syncAndJump(context, feeRuleBean.card_info_url)) {
                        return@setOnThrottledClickListener
                    }
                    // The verify dialog receives the rule's id, name and card_info_url, mapped
                    // into a CardQuotaInfo, and is opened with the binding_card label.
                    CardNumberVerifyDialog(context, CardQuotaInfo().apply {
                        id = feeRuleBean.rule_id
                        billName = feeRuleBean.rule_name
                        tokenInfoURL = feeRuleBean.card_info_url
                    }, "binding_card").show()
                }
            }
            // The button label depends on actionType. The tip is the identity text for
            // TipType.IDENTITY_DEFAULT, and otherwise an HTML string rendered with Html.fromHtml.
            if (cardIssueUiState.showBindAction){
                lyBindCard.setVisibility(View.VISIBLE)
                tvBindAction.text = if (cardIssueUiState.actionType == ActionType.COMPLETE_IDENTITY) {
                    holder.itemView.context.getString(R.string.index_card_complete_identity)
                } else {
                    holder.itemView.context.getString(R.string.index_card_bind_now)
                }
                tvBindTips.text =  when (cardIssueUiState.tipType) {
                    TipType.IDENTITY_DEFAULT -> holder.itemView.context.getString(R.string.index_card_identity_tip)
                    else -> Html.fromHtml(holder.itemView.context.getString(R.string.card_bind_tips))
                }
            } else {
                lyBindCard.setVisibility(View.GONE)
            }
            // Card rules whose state hides resources clear the icon strip and hide the bill list
            // and more-row even if invoice data exists. The early return also skips all
            // resource-strip building below.
            if (feeRuleBean.benefit_type == 2 && !cardIssueUiState.showResourceContent) {
                lyFee.removeAllViews()
                recyclerView.setVisibility(View.GONE)
                lyOrderMore.setVisibility(View.GONE)
                return
            }
            //是否所有资源 如果是固定显示两个支付宝 并且 点击处理 特殊处理
            if (feeRuleBean.is_all_resource){
                // Clears the strip, then adds one item per AliPayType in declaration order, so the
                // scan icon comes before the code icon.
                lyFee.removeAllViews()
                // 先添加AliPayTypel图标
                for (type in AliPayType.values()) {
                    // 创建ViewFeeItem实例
                    val viewFeeItem = ViewFeeTxtItemBinding.inflate(LayoutInflater.from(context))
                    viewFeeItem.tvName.setVisibility(View.GONE)
                    // 设置图片加载
                    viewFeeItem.imgIcon.setImageURI("res://mipmap/" + type.icon)
                    // 设置LayoutParams
                    val params = ConstraintLayout.LayoutParams(
                        DisplayUtil.dpToPx(holder.itemView.context, 42f),  // 设置你想要的宽度
                        DisplayUtil.dpToPx(holder.itemView.context, 42f) // 设置你想要的高度
                    )
                    // Constraining both left and right to the parent centers the 42dp square icon
                    // horizontally at the top of the item.
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID // 对齐父容器
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID // 对齐父容器
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID // 对齐父容器
                    // 设置图片大小

                    viewFeeItem.imgIcon.setLayoutParams(params)

                    // 添加点击事件
                    viewFeeItem.root.setOnThrottledClickListener {
                        // Each icon starts its own flow, and both begin with
                        // FuncAliPayCodeRequest.checkOrgPay.
                        when (type) {
                            AliPayType.ALIPAY_SCAN -> {
                                // The scan flow passes REDIRECT_INVOICE. The callback returns the
                                // content and a dsscheme flag, and a null content ends the flow
                                // without any action.
                                FuncAliPayCodeRequest.checkOrgPay(
                                    viewFeeItem.root.context,
                                    FuncAliPayCodeRequest.REDIRECT_INVOICE
                                ) { alipayCodeContent, dsscheme ->
                                    if (alipayCodeContent != null) {
                                        // With dsscheme "1" the known prefix is stripped, the rest
                                        // is URL-decoded and opened with ACTION_VIEW. For example,
                                        // prefix + "a%3Ab" becomes "a%3Ab" and then "a:b". Any
                                        // other dsscheme opens the raw content in WebViewActivity.
                                        if ("1" == dsscheme) {
                                            var targetUrl: String = alipayCodeContent
                                            if (alipayCodeContent.startsWith("https://ds.alipay.com/?scheme=")) {
                                                targetUrl = alipayCodeContent.replace(
                                                    "https://ds.alipay.com/?scheme=",
                                                    ""
                                                )
                                            }
                                            // Decoding errors and a missing handler for the URI
                                            // are caught and only printed, so the tap simply does
                                            // nothing.
                                            try {
                                                val intent = Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(URLDecoder.decode(targetUrl, "UTF-8"))
                                                )
                                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work
                                                // even when the item's context is not an Activity.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                viewFeeItem.root.context.startActivity(intent)
                                            } catch (e: java.lang.Exception) {
                                                e.printStackTrace()
                                            }
                                        } else {
                                            WebViewActivity.start(
                                                viewFeeItem.root.context,
                                                alipayCodeContent
                                            )
                                        }
                                    }
                                }
                            }

                            AliPayType.ALIPAY_CODE -> {
                                // The code flow calls checkOrgPay without a redirect type and then
                                // shows the fee service tip. The guide or web view opens only from
                                // inside the tip's callback.
                                FuncAliPayCodeRequest.checkOrgPay(
                                    viewFeeItem.root.context
                                ) { alipayCodeContent, dsscheme ->
                                    FuncFeeServiceTip.getFeeServiceTip(
                                        viewFeeItem.root.context,
                                        null,
                                        "付款码"
                                    ) {
                                        // The Hawk flag defaults to false, so the guide screen
                                        // opens until KEY_ALIPAY_CODE_GUIDE holds true; the flag
                                        // is only read here. After that the content opens directly
                                        // in the web view.
                                        if (!Hawk.get(
                                                "KEY_ALIPAY_CODE_GUIDE",
                                                false
                                            )
                                        ) {
                                            AlipayCodeGuideActivity.start(
                                                viewFeeItem.root.context,
                                                alipayCodeContent,
                                                null
                                            )
                                        } else {
                                            WebViewActivity.start(
                                                viewFeeItem.root.context,
                                                alipayCodeContent
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // 将ViewFeeItem视图添加到布局中
                    holder.binding.lyFee.addView(viewFeeItem.root)
                }
            } else {
                //规则
                val listGroup = feeRuleBean.resource_groups
                // Null or empty groups leave the strip empty and end the bind.
                if (listGroup == null || listGroup.isEmpty()) {
                    lyFee.removeAllViews()
                    return
                }
                
                lyFee.removeAllViews()
                
                // Only the first group with a null, empty or "0" id feeds the strip. If there is
                // no such group, or its resources are null, the bind ends with lyFee already
                // cleared. Groups with other ids appear only in FeeResourceGroupDialog.
                val firstGroup = listGroup.firstOrNull { it.id.isNullOrEmpty() || it.id == "0" }
                val listResource = firstGroup?.resources ?: return
                // 创建GridLayout视图
                val gridLayout = GridLayout(holder.itemView.context)
                // A new two-column grid is built on every bind but is attached only when there are
                // at least three resources.
                gridLayout.columnCount = 2
                gridLayout.alignmentMode = GridLayout.ALIGN_MARGINS

                // 清空之前的资源列表
                gridLayout.removeAllViews()

                val count = listResource.size
                for (i in 0 until count) {
                    val resourceItem = listResource[i]
                    val fgi = ViewFeeTxtItemBinding.inflate(LayoutInflater.from(context))
                    val imgIcon = fgi.imgIcon
                    // The logo is requested for every item. For the fourth grid cell, a combined
                    // image may replace it below.
                    ImageLoader.displayImage(resourceItem.logo, imgIcon)
                    // With fewer than three resources, each one becomes a labeled 12sp item added
                    // directly to lyFee with its own click. With three or more, icons go into the
                    // grid and no name is shown.
                    if (listResource.size < 3){
                        fgi.tvName.text = resourceItem.name
                        fgi.tvName.setTextSize(12f)
                        lyFee.addView(fgi.root)
                        fgi.root.setOnThrottledClickListener {
                            // For benefit_type 2, a true result from
                            // CardMerchantRouteHelper.openDetail ends handling. Otherwise resource
                            // types 3, 4 and 5 open the resource detail, and all other types call
                            // FuncGetMallParams with the rule and resource ids.
                            if (feeRuleBean.benefit_type == 2 &&
                                CardMerchantRouteHelper.openDetail(context, resourceItem)
                            ) {
                                return@setOnThrottledClickListener
                            }
                            if (!(resourceItem.type == 3 || resourceItem.type == 4 || resourceItem.type == 5)){
                                FuncGetMallParams.getUrlParam(context,feeRuleBean.rule_id,resourceItem.id,null,null)
                            }else{
                                // 其他资源
                                val feeGroupInfo = FeeGroupInfo().apply {
                                    type = resourceItem.type
                                    id = resourceItem.id
                                    ruleId =  feeRuleBean.rule_id
                                }
                                FeeResourceDetailActivity.start(context,feeGroupInfo)
                            }
                        }

                    }else {
                        fgi.tvName.visibility = View.GONE
                        fgi.root.setPadding(
                            DisplayUtil.dpToPx(holder.itemView.context, 0f),
                            DisplayUtil.dpToPx(holder.itemView.context, 4f),
                            DisplayUtil.dpToPx(holder.itemView.context, 4f),
                            DisplayUtil.dpToPx(holder.itemView.context, 0f)
                        )
                        // This gray background and padding is applied again for each grid item
                        // with the same values, so the result does not depend on the item count.
                        lyFee.setBackgroundResource(R.drawable.bg_invoice_gray)
                        lyFee.setPadding(
                            DisplayUtil.dpToPx(holder.itemView.context, 8f),
                            DisplayUtil.dpToPx(holder.itemView.context, 4f),
                            DisplayUtil.dpToPx(holder.itemView.context, 4f),
                            DisplayUtil.dpToPx(holder.itemView.context, 8f)
                        )
                        gridLayout.addView(fgi.root)
                        // A tap anywhere on the grid opens a dialog listing only groups with a
                        // non-empty id other than "0", the opposite of the firstGroup filter. The
                        // cast requires the row's context to be an AppCompatActivity.
                        gridLayout.setOnThrottledClickListener {
                            val feeGroupDetailDialog = FeeResourceGroupDialog.newInstance(
                                ArrayList(listGroup.filter { !it.id.isNullOrEmpty() && it.id != "0" }),
                                feeRuleBean.rule_id,
                                feeRuleBean.rule_name,
                                feeRuleBean.benefit_type == 2
                            )
                            feeGroupDetailDialog.show((context as AppCompatActivity).supportFragmentManager, "FeeResourceGroupDialog")
                        }
                        //特殊处理 图标
                        if (i == GRID_ICON_LIMIT - 1){
                            if (listResource.size < 5) break
                            try {
                                // The combined image uses up to four non-blank logos of the
                                // resources from the fourth on. If all of them are blank, the
                                // fourth resource's own logo is used instead.
                                val merchantLogos = listResource.drop(GRID_ICON_LIMIT - 1)
                                    .mapNotNull { it.logo?.takeIf { logo -> logo.isNotBlank() } }
                                    .take(GRID_ICON_LIMIT)
                                    .toTypedArray()
                                // If every logo from the fourth resource on is blank, the fourth
                                // resource's own logo is used. With seven resources and item 5
                                // blank, the logos of items 3, 4 and 6 are combined.
                                if (merchantLogos.isEmpty()) {
                                    imgIcon.setImageURI(listResource[GRID_ICON_LIMIT - 1].logo)
                                } else {
                                    // Draws the logos as one 32-size composite with 3-wide
                                    // transparent gaps, arranged by WechatLayoutManager, into the
                                    // fourth cell's imgIcon.
                                    CombineBitmap.init(context)
                                    .setLayoutManager(WechatLayoutManager())
                                    .setSize(32)
                                    .setGap(3)
                                    .setGapColor(context.resources.getColor(R.color.transparent))
                                    .setUrls(*merchantLogos)
                                    .setImageView(imgIcon)
                                    .build()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // On any failure the fourth resource's logo is used. The size
                                // check always holds here, because this code runs only when there
                                // are at least five resources.
                                if (listResource.isNotEmpty() && listResource.size > GRID_ICON_LIMIT - 1) {
                                    imgIcon.setImageURI(listResource[GRID_ICON_LIMIT - 1].logo)
                                }
                            }
                            // The grid is attached here and the method returns, so the attach
                            // after the loop does not add the same grid a second time.
                            lyFee.addView(gridLayout)
                            return
                        }
                    }
                }
                // Reached with three resources, which never reach index 3, or four resources,
                // which break at index 3.
                if (listResource.size >= 3){
                    lyFee.addView(gridLayout)
                }
            }
        }

    }
    enum class AliPayType(var icon: Int) {
        ALIPAY_SCAN(R.mipmap.icon_index_scan2),
        ALIPAY_CODE(R.mipmap.icon_index_code)
    }

    /**
     * Requests page pageNum of size 10, filtered to non-refunded bills that have
     * relate_invoice_flag 1. The rule id is sent in a one-element list under bill_token_id for
     * benefit_type 2 and under consume_rule_id otherwise.
     */
    private fun loadMoreOrder(holder: BaseVBViewHolder<ItemIndexFeeruleCostBinding>,feeRuleBean: FeeRuleBean,){
        launch {
            // The loading dialog is shown with the row's context, and both the failure path and
            // the success path dismiss it.
            holder.itemView.context.let { appContext ->
                ActionLoadingDialogUtil.showLoading(appContext)
            }
            requestWithCallbacks(block = {
                val params = mutableMapOf<String, Any>()
                params["page_num"] = feeRuleBean.pageNum
                params["page_size"] = 10
                params[if (feeRuleBean.benefit_type == 2) "bill_token_id" else "consume_rule_id"] = listOf(feeRuleBean.rule_id)
                params["is_filter_refunded"] = true
                params["relate_invoice_flag"] = 1

                createService(
                    UserApiServer::class.java
                ).getConsumerDataItemList(params)
            }, onFailed = { baseResp ->
                ActionLoadingDialogUtil.dismissLoading()
                ToastUtils.showLong(baseResp.msg)
            }, onSuccess = {
                ActionLoadingDialogUtil.dismissLoading()
                if (it?.items != null) {
                    // The adapter is read from the tag set in convertItem. If the list was never
                    // shown, the tag is empty and the bean's list is updated without refreshing a
                    // view.
                    val orderAdapter: CostIndexOrderAdapter? =
                        holder.binding.recyclerView.tag as? CostIndexOrderAdapter
                    // Page 1 replaces the list and later pages append to it. For example, page 1
                    // stores 10 items and page 2 adds its items after them. If the bean's list is
                    // null, the new items are not stored.
                    if (feeRuleBean.pageNum == 1) {
                        (feeRuleBean.un_invoice_bill_orders as? MutableList)?.clear()
                    }
                    (feeRuleBean.un_invoice_bill_orders as? MutableList)?.addAll(it.items)
                    orderAdapter?.setList(feeRuleBean.un_invoice_bill_orders)
                }

                if (it?.page?.isLast ?: false) {
                    feeRuleBean.un_invoice_bill_orders_has_data = false
                    holder.binding.lyOrderMore.visibility = View.GONE
                }else{
                    // pageNum lives on the bean, so paging continues from the same point after the
                    // row is rebound.
                    feeRuleBean.pageNum += 1
                }
            })
        }
    }
}
