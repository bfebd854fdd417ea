/*
 * Fetches the first page of fee rules for a resource id and, based on the caller's type string and
 * how many rules come back, shows a rule-picking dialog, opens a fee rule, requests an Alipay URL,
 * starts the resource detail screen or builds a mall URL. getFeeListRequest is the single network
 * path: it shows a loading dialog, launches a coroutine on the main scope and hands the returned
 * page to a callback. getFeeList and getHomeFeeList supply that callback. The context must be an
 * AppCompatActivity, because it is cast for the finishing check and for the fragment manager that
 * hosts the dialogs.
 */
package com.rensarix.fino.consume.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.rensarix.fino.base.func.FuncGetMallParams
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.provider.UserProvider
import com.rensarix.fino.base.utils.ActionLoadingDialogUtil
import com.rensarix.fino.base.utils.ToastUtils
import com.rensarix.fino.consume.activity.FeeResourceDetailActivity
import com.rensarix.fino.consume.dialog.FeeRuleDialog
import com.rensarix.fino.consume.dialog.RuleSelectDialog
import com.rensarix.fino.consume.entity.FeeGroupBtnInfo
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.consume.servce_api.ConsumeApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object FunFeeList : CoroutineScope {
    /**
     * MainScope runs launched work on the main dispatcher, so callbacks can touch views and start
     * dialogs directly.
     */
    private val scope = MainScope()

    /**
     * These strings are passed as getFeeList's type. FEE_DATA is never compared explicitly, so it,
     * like any unknown value, takes the default branch.
     */
    const val FEE_DATA = "FEE_DATA"
    const val FEE_RULE = "FEE_RULE"
    const val ALI_SCAN = "ALI_SCAN"
    const val RESOURCE_DETAIL = "RESOURCE_DETAIL"
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private fun getFeeListRequest(
        context: Context,
        id: String?,
        method: (CommonPageData<FeeRuleBean>?) -> Unit
    ) {
        // A null id does nothing at all: no loading dialog, no request and no callback.
        id?.let {
            ActionLoadingDialogUtil.showLoading(context)
            launch {
                // Only page 1 is requested, so rules beyond the first page never reach the
                // branching below.
                requestWithCallbacks(
                    {
                        createService(ConsumeApiService::class.java).getFeeList(
                            id,
                            page_num = 1
                        )
                    },
                    {
                        ActionLoadingDialogUtil.dismissLoading()
                        ToastUtils.showLong(it.msg)
                    },
                    {
                        // When the activity is closing, the callback is skipped so no dialog or
                        // activity start is attempted on it.
                        if ((context as AppCompatActivity).isFinishing) return@requestWithCallbacks
                        ActionLoadingDialogUtil.dismissLoading()
                        method.invoke(it)
                    }
                )
            }
        }
    }

    fun getFeeList(
        context: Context,
        type: String,
        id: String?,
        logoUrl: String? = null,
        info: FeeGroupBtnInfo? = null
    ) {
        getFeeListRequest(context, id) {
            // return@also leaves only this lambda, which here has the same effect as
            // return@getFeeListRequest since nothing follows it.
            it?.items.also { rule ->
                if (null != rule && rule.isNotEmpty()) {
                    // For FEE_RULE, several rules open RuleSelectDialog. A single rule opens the
                    // rule through UserProvider when info.type is 6, and otherwise requests an
                    // Alipay URL.
                    if (type == FEE_RULE) {
                        if (rule.size > 1) {
                            val dialog = RuleSelectDialog.newInstance(ArrayList(rule), info)
                            dialog.showSafely((context as AppCompatActivity).supportFragmentManager)
                        } else {
                            if (info?.type == 6) {
                                UserProvider.openFeeRule(context, rule[0]?.rule_id)
                                return@also
                            }
                            FunGetOrgAliPayParams.getOrgAliPayUrl(
                                context,
                                rule[0]?.rule_id,
                                info?.id,
                                info?.type
                            )
                        }
                        return@getFeeListRequest
                    }
                    // This is a plain if rather than else if, but the FEE_RULE branch has already
                    // returned, so the two never both run.
                    if (type == ALI_SCAN) {
                        //阿里自助收款
                        if (rule.size > 1) {
                            // With several rules, the Alipay request is deferred until the user
                            // picks one. The listener's rule id replaces rule[0]'s.
                            FeeRuleDialog.newInstance(ArrayList(rule), id, logoUrl).apply {
                                setListener { ruleBean ->
                                    FunGetOrgAliPayParams.getOrgAliPayUrl(
                                        context,
                                        ruleBean?.rule_id,
                                        info?.id,
                                        info?.type
                                    )
                                }
                            }.showSafely((context as AppCompatActivity).supportFragmentManager)
                            return@getFeeListRequest
                        } else {
                            val bean = rule[0]
                            FunGetOrgAliPayParams.getOrgAliPayUrl(
                                context,
                                bean?.rule_id,
                                info?.id,
                                info?.type
                            )
                        }
                        return@getFeeListRequest
                    } else if (type == RESOURCE_DETAIL) {
                        // 缴费资源
                        if (rule.size > 1) {
                            // Picking a rule starts the detail screen. For example, with info.type
                            // 3 and two rules, choosing the second gives a FeeGroupInfo with type
                            // 3, this id and that rule's rule_id. A null info gives type 0.
                            FeeRuleDialog.newInstance(ArrayList(rule), id, logoUrl).apply {
                                setListener { ruleBean ->
                                    val group = FeeGroupInfo()
                                    group.type = info?.type ?: 0
                                    group.id = id
                                    group.ruleId = ruleBean?.rule_id
                                    FeeResourceDetailActivity.start(context, group)
                                }
                            }.showSafely((context as AppCompatActivity).supportFragmentManager)
                        } else {
                            val bean = rule[0]
                            val group = FeeGroupInfo()
                            group.type = info?.type ?: 0
                            group.id = id
                            group.ruleId = bean?.rule_id
                            FeeResourceDetailActivity.start(context, group)
                        }
                        return@getFeeListRequest
                    }
                    // Default path: several rules show FeeRuleDialog with no listener set here,
                    // and one rule goes straight to the mall URL with its rule_id.
                    if (rule.size > 1) {
                        FeeRuleDialog.newInstance(ArrayList(rule), id, logoUrl)
                            .showSafely((context as AppCompatActivity).supportFragmentManager)
                    } else {
                        val bean = rule[0]
                        FuncGetMallParams.getUrlParam(
                            context,
                            bean?.rule_id,
                            id,
                            null,
                            null,
                        )
                    }
                } else {
                    // A null page or an empty list still navigates. RESOURCE_DETAIL opens the
                    // detail screen with no ruleId, and every other type builds the mall URL with
                    // a null rule id.
                    if (type == RESOURCE_DETAIL) {
                        val group = FeeGroupInfo()
                        group.type = info?.type ?: 0
                        group.id = id
                        FeeResourceDetailActivity.start(context, group)
                    } else {
                        FuncGetMallParams.getUrlParam(context, null, id, null, null)
                    }
                }
            }
        }
    }

    /**
     * Behaves like getFeeList's default branch, without the type-specific handling.
     */
    fun getHomeFeeList(context: Context, resourceId: String?, logoUrl: String?) {
        getFeeListRequest(context, resourceId) {
            // it.items is checked for null before isNotEmpty, so a null page and an empty list
            // both reach the else branch.
            if (null != it?.items && it.items.isNotEmpty()) {
                if (it.items.size > 1) {
                    FeeRuleDialog.newInstance(ArrayList(it.items), resourceId, logoUrl)
                        .showSafely((context as AppCompatActivity).supportFragmentManager)
                } else {
                    val bean = it.items[0]
                    FuncGetMallParams.getUrlParam(
                        context,
                        bean?.rule_id,
                        resourceId,
                        null,
                        null,
                    )
                }
            } else {
                // With no rules, the mall URL is built from the resource id alone.
                FuncGetMallParams.getUrlParam(context, null, resourceId, null, null)
            }
        }
    }
}
