/*
 * Manages adding, updating and deleting a user's bank accounts, and looking up bank names by card
 * id, through UserApiServer. Each public method passes one API call, together with its own
 * StateLiveData field, to requestIntoLiveData inside launchRequest.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.BankAccountBean
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.BankNameBean
import com.rensarix.fino.user.server_api.UserApiServer

class AddBankAccountViewModel : MvBaseViewModel() {
    /**
     * Each of the four fields is the target of exactly one method: upDataBank, addBank, deleteBank
     * and getBankNameList in that order.
     */
    var upDataBankState = StateLiveData<Any>()
    var addBankState = StateLiveData<Any>()
    var deleteBankState = StateLiveData<Any>()
    var bankNameListState = StateLiveData<CommonPageData<BankNameBean>>()

    fun addBank(info: BankAccountBean) {
        launchRequest {
            requestIntoLiveData(this, addBankState) {
                // The service is created on every call; this class keeps no reference to it.
                createService(UserApiServer::class.java).addBankInfo(info)
            }
        }
    }

    fun deleteBank(id: String) {
        launchRequest {
            requestIntoLiveData(this, deleteBankState) {
                // The id is sent under the key "bid", so deleteBank("7") sends {"bid": "7"}.
                val params = mutableMapOf<String, Any>()
                params["bid"] = id
                createService(UserApiServer::class.java).deleteBankInfo(params)
            }
        }
    }

    fun getBankNameList(cardId: String) {
        launchRequest {
            requestIntoLiveData(this, bankNameListState) {
                createService(UserApiServer::class.java).getBankNameByCardId(cardId)
            }
        }
    }

    fun upDataBank(info: BankAccountBean) {
        launchRequest {
            requestIntoLiveData(this, upDataBankState) {
                createService(UserApiServer::class.java).updateBankInfo(info)
            }
        }
    }
}
