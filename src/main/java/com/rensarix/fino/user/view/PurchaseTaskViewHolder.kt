/*
 * Binds one purchase task row: it fills text fields and visibility from a PurchaseTaskInfo, styles
 * the progress bar and wires two click handlers. The action button's label and behaviour both come
 * from permission_actions, and relating orders takes priority over submitting or resubmitting.
 * Submitting launches a coroutine on the holder's MainScope that shows a loading dialog and calls
 * submitPurchaseTask. If the server returns a check warning, the user is asked to confirm and the
 * request is sent again with ignore_check set to 1. Tapping the row opens a web page chosen by
 * task_status.
 */
package com.rensarix.fino.user.view

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rensarix.baselibrary.utils.DateUtils
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.dialog.DialogUtils
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.WebExtParamInfo
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.PriceUtils
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.base.utils.setOnThrottledClickListener
import com.rensarix.fino.base.view.ProgressBarView
import com.rensarix.fino.base.webview.WebViewActivity
import com.rensarix.fino.user.R
import com.rensarix.fino.user.activity.PurchaseOrderRelationActivity
import com.rensarix.fino.user.adapter.PurchaseTaskAdapter
import com.rensarix.fino.user.entity.PurchaseRelateOrderEvent
import com.rensarix.fino.user.entity.PurchaseTaskInfo
import com.rensarix.fino.user.server_api.UserApiServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PurchaseTaskViewHolder(view: View) : BaseViewHolder(view), CoroutineScope by MainScope() {

    /**
     * ignoreCheck is 0 on the first attempt. The confirm dialog's positive button calls this
     * method again with 1, so the same task is re-sent asking the server to skip the check that
     * produced the warning.
     */
    private fun submitPurchaseTask(context: Context,adapter: PurchaseTaskAdapter,taskInfo: PurchaseTaskInfo,ignoreCheck: Int = 0,) {
        launch {
            // The loading dialog is shown before the request, and both the failure and success
            // callbacks dismiss it.
            ActionLoadingDialogUtil.showLoading(context)

            requestWithCallbacks({
                createService(UserApiServer::class.java).submitPurchaseTask(mapOf("purchase_task_id" to taskInfo.id,"ignore_check" to ignoreCheck))
            }, {
                ActionLoadingDialogUtil.dismissLoading()
                // On failure the server's msg is shown as is.
                ToastUtils.showLong(it.msg)
            }, {
                ActionLoadingDialogUtil.dismissLoading()
                // A null success payload only dismisses the loader, with no toast and no event.
                it?.also { map ->
                    val checkWarning = map["check_warning"] as? String ?: ""
                    if (checkWarning.isNotEmpty()) {
                        // 确认后忽略校验重新提交
                        DialogUtils.showConfirmDialog(context, "提示", checkWarning, "取消", null, "确定", { dialog, _ ->
                            submitPurchaseTask(context, adapter, taskInfo, 1)
                            dialog.dismiss()
                        }, true)
                    } else {
                        ToastUtils.showLong("提交成功")
                        // Posted only on success without a warning, so EventBus subscribers can
                        // react to the submitted task.
                        EventBus.getDefault().post(PurchaseRelateOrderEvent())
                    }
                }
            })
        }
    }

    fun bindTaskInfo(item: PurchaseTaskInfo, adapter: PurchaseTaskAdapter, isShowBottomLine: Boolean) {
        val permissionActions = item.permission_actions
        // 是否有权限
        val hasPermissionActionsString: Boolean = permissionActions?.isNotEmpty() ?: false

        // 关联采购单
        val relateOrderText = permissionActions?.firstOrNull { it == "RELATE_ORDER" }

        // 提交审批
        val submitText = permissionActions?.firstOrNull { it == "SUBMIT_TASK" }

        // 重新提交
        val reSubmitText = permissionActions?.firstOrNull { it == "RESUBMIT_TASK" }

        // 按钮显示点击将执行的操作，无操作时隐藏
        val actionText = if (relateOrderText != null) "关联采购单" else if (submitText != null) "提交审批" else if (reSubmitText != null) "重新提交" else null

        setText(R.id.tv_task_code, "单号:${item.task_number}")
            .setText(R.id.tv_task_time, "采购日期:${DateUtils.formatSeconds(item.purchase_date?.toLong() ?: 0L, "yyyy-MM-dd")}")
            .setText(R.id.tv_task_amount, PriceUtils.getInstance().formatPrice(item.total_quota_amount,17,17))
            .setText(R.id.tv_count, item.total_count.toString())
            .setText(R.id.tv_progress, "${item.task_progress}%")
            .setText(R.id.tv_related_purchase_count, "已关联${item.rel_order}笔采购单")
            .setVisible(R.id.tv_related_purchase_count, item.rel_order > 0)
            .setGone(R.id.tv_status, item.task_update_count <= 0)
            .setGone(R.id.tv_task_status, item.task_status == null || item.task_status != 2)
            .setGone(R.id.tv_task_return_reason, item.task_status == null || item.task_status != 4)
            .setGone(R.id.view_line_bottom,  item.rel_order <= 0  || !hasPermissionActionsString)
            .setGone(R.id.ly_bottom, item.rel_order <= 0)
            .setText(R.id.tv_related_purchase_orders_btn, actionText)
            .setGone(R.id.tv_related_purchase_orders_btn, actionText == null)


        itemView.run {
            getView<ProgressBarView>(R.id.progressBar).apply {
                // Both gradient stops use the same theme colour, which gives a solid fill.
                setGradientColors(listOf( context.resources.getColor(com.rensarix.fino.base.R.color.theme_color), context.resources.getColor(com.rensarix.fino.base.R.color.theme_color)).toIntArray())
                // A null progress is drawn as 0.
                setProgress(item.task_progress?.toFloat() ?: 0f)
                setShowText(false)
                setStrokeWidth(10f)
            }
        }

        // 有关联权限时打开关联页，否则有提交权限时提交任务
        getView<View>(R.id.tv_related_purchase_orders_btn).setOnThrottledClickListener {
            // Uses the same priority as actionText, so the click matches the label.
            if (!relateOrderText.isNullOrEmpty()) {
                PurchaseOrderRelationActivity.startActivity(itemView.context, item.id)
            } else if (!submitText.isNullOrEmpty() || !reSubmitText.isNullOrEmpty()) {
                submitPurchaseTask(itemView.context, adapter, item)
            }
        }

        itemView.setOnThrottledClickListener {
            // By default this opens the task detail page with extra web params. Statuses 2 and 3
            // switch to the bill apply page keyed by task_flow_id and pass no extra params.
            var url = BaseUrl.getPurchaseTaskDetailUrl(item.id)
            var show: WebExtParamInfo? = WebExtParamInfo("#0557FF", true)
            when (item.task_status) {
                2 -> {
                    url = BaseUrl.getBillApplyUrl(item.task_flow_id)
                    show = null
                }

                3 -> {
                    url = BaseUrl.getBillApplyUrl(item.task_flow_id)
                    show = null
                }
            }
            WebViewActivity.start(itemView.context,  url, show )
        }

    }

}
