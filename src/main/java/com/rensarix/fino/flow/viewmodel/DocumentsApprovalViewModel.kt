/*
 * Exposes approval-flow requests to a view layer. Each public function starts work through
 * launchRequest, builds a FlowApiService with createService and routes the call's outcome into its
 * own StateLiveData for observers. The functions share no state besides these live data fields,
 * and no call depends on another.
 */
package com.rensarix.fino.flow.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.flow.entity.ApprovalResultBean
import com.rensarix.fino.flow.entity.CommonDataInfo
import com.rensarix.fino.flow.entity.dto.BillApprovalDTO
import com.rensarix.fino.flow.servce_api.FlowApiService

class DocumentsApprovalViewModel : MvBaseViewModel() {
    var approvalResult = StateLiveData<ApprovalResultBean>()
    var singleApprovalResult = StateLiveData<Any>()
    val opinionList = StateLiveData<CommonDataInfo<String>>()
    fun batchApprovalBill(
        ids: List<String>?,
        opinion: String?,
        operateType: String,
    ) {
        launchRequest {
            requestIntoLiveData(approvalResult) {
                val map = hashMapOf<String, Any>()
                // The ids and opinion keys are left out of the request map when null or empty,
                // while operateType is always put in.
                if (!ids.isNullOrEmpty()) {
                    map["ids"] = ids
                }
                if (!opinion.isNullOrEmpty()) {
                    map["opinion"] = opinion
                }
                map["operateType"] = operateType
                (createService(FlowApiService::class.java)).batchApproveBills(map)
            }
        }
    }

    /**
     * operateType is passed to getOpinion unchanged, even when null, and the result goes to
     * opinionList.
     */
    fun getOpinionList(operateType: String?, ) {
        launchRequest {
            requestIntoLiveData(opinionList) {createService(FlowApiService::class.java).getOpinion(operateType)
                }
        }
    }
    fun singleApprovalBill(approvalDTO: BillApprovalDTO) {
        launchRequest {
            requestIntoLiveData(singleApprovalResult) {(createService(FlowApiService::class.java)).approveBill(approvalDTO)}
        }
    }

    val addOpinionResult = StateLiveData<Any>()
    fun addOpinion(operateType: String?,list:List<String>?) {
        launchRequest {
            requestIntoLiveData(addOpinionResult) {
                // Unlike batchApprovalBill, both keys are put in the map even when their values
                // are null.
                createService(FlowApiService::class.java).submitOpinion(mapOf("opinions" to list, "operateType" to operateType))
            }
        }
    }



}
