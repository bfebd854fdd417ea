/*
 * Loads pages of selectable users and sends approval and invoice-share requests through
 * FlowApiService. Each method launches a coroutine and hands its service call to
 * requestIntoLiveData, along with the StateLiveData that should carry the result. Both user
 * lookups report into personsState, so its observers receive pages from either query.
 */
package com.rensarix.fino.flow.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.UserBean
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.flow.entity.dto.BillApprovalDTO
import com.rensarix.fino.flow.servce_api.FlowApiService
import java.util.HashMap
import kotlin.jvm.JvmField

class SelectPersonsViewModel : MvBaseViewModel() {
    @JvmField
    var personsState = StateLiveData<CommonPageData<UserBean>>()
    @JvmField
    var ccUsersState = StateLiveData<Any>()
    private val shareInvoiceState = StateLiveData<Any>()

    /**
     * Sends approvalDTO to approveFlowBill, and the outcome goes to ccUsersState.
     */
    fun getCcUsers(approvalDTO: BillApprovalDTO) {
        launch {
            requestIntoLiveData(this, state = ccUsersState) {
                createService(FlowApiService::class.java).approveFlowBill(approvalDTO)
            }
        }
    }

    fun getShareInvoiceState(): StateLiveData<Any> {
        return shareInvoiceState
    }

    /**
     * Always sends status "1", is_deep true and page_num. Each filter is added only when it is
     * non-blank, so a keyword of null, "" or " " leaves the keyword key out entirely.
     */
    fun getPersonsList(pageNum: Int, keyword: String?, orgIds: String?, deptIds: String?) {
        val paramsMap = HashMap<String, Any>()
        paramsMap["status"] = "1"
        paramsMap["is_deep"] = true
        paramsMap["page_num"] = pageNum
        if (!keyword.isNullOrBlank()) {
            paramsMap["keyword"] = keyword
        }
        if (!orgIds.isNullOrBlank()) {
            paramsMap["org_ids"] = orgIds
        }
        if (!deptIds.isNullOrBlank()) {
            paramsMap["dept_ids"] = deptIds
        }

        // 分页大小总是存在
        paramsMap["page_size"] = "50"
        // The map is finished before launch, so the request lambda captures every parameter.
        launch {
            requestIntoLiveData(this, personsState) {
                createService(FlowApiService::class.java)
                    .getOrgUsers(paramsMap)
            }
        }
    }


    /**
     * 获取转交用户列表
     */
    fun getTransferUserList(pageNum: Int, keyword: String?, ruleId: String?) {
        // Unlike getPersonsList, ruleId and keyword are passed on unchecked, even when null or
        // blank.
        launch {
            requestIntoLiveData(this, personsState) {
                createService(FlowApiService::class.java).getTransferUserList(ruleId, keyword, pageNum)
            }
        }
    }

    /**
     * 分享发票到其他用户（单个或多个）
     */
    fun shareInvoiceInner(ids: List<String>, userBean: UserBean) {
        launch {
            requestIntoLiveData(this, state = getShareInvoiceState()) {
                // All ids go in one request, with the recipient's id and real_name.
                val map = mapOf(
                    "invoiceIds" to ids,
                    "userId" to userBean.id,
                    "userName" to userBean.real_name
                )
                createService(FlowApiService::class.java).shareInvoiceInner(map)
            }
        }
    }
}
