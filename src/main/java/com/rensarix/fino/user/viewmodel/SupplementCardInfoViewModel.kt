/*
 * Holds three StateLiveData fields that the UI reads through getters and fills by sending
 * UserApiServer requests inside launchRequest: a name and ID card check, a card quota lookup by
 * bill ID, and a supplement submit. Only loadCardDetail passes loadingState along with its live
 * data; the other two requests use requestIntoLiveData.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.httpUtils.requestWithLoading
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.IdCardTwoElementCheckResult
import com.rensarix.fino.user.server_api.UserApiServer

class SupplementCardInfoViewModel : MvBaseViewModel() {

    private val cardQuota = StateLiveData<CardQuotaInfo>()

    private val idCardCheck = StateLiveData<IdCardTwoElementCheckResult>()

    private val submitResult = StateLiveData<Any>()

    fun checkIdCardTwoElement(name: String, certId: String) {
        launchRequest {
            requestIntoLiveData(idCardCheck) {
                // The map keys are the field names sent to the server, so renaming them changes
                // the request.
                createService(UserApiServer::class.java).checkIdCardTwoElement(
                    mapOf(
                        "real_name" to name,
                        "id_card_no" to certId
                    )
                )
            }
        }
    }

    /**
     * Returns the same live data object, so observers see every later result of loadCardDetail.
     */
    fun getCardQuota() = cardQuota

    fun loadCardDetail(billId: String) {
        launchRequest {
            requestWithLoading(cardQuota, loadingState) {
                createService(UserApiServer::class.java).getCardQuotaDetail(
                    mapOf("billId" to billId)
                )
            }
        }
    }

    fun getIdCardCheck() = idCardCheck

    fun getSubmitResult() = submitResult

    /**
     * Nothing here makes this wait for checkIdCardTwoElement, so any required order must be kept
     * by the caller.
     */
    fun submitSupplement(billId: String, name: String, certId: String) {
        launchRequest {
            requestIntoLiveData(submitResult) {
                // These keys differ from the ones in checkIdCardTwoElement for the same name and
                // certId values, so each map is changed on its own.
                createService(UserApiServer::class.java).supplementUserBill(
                    mapOf(
                        "billId" to billId,
                        "billOwnerNm" to name,
                        "billOwnerCertifId" to certId
                    )
                )
            }
        }
    }
}
