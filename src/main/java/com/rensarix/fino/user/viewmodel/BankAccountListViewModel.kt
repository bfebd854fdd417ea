/*
 * Keeps two observable states for bank-account screens. `bankListData` receives account lists,
 * either from a direct list request or rebuilt from a user's info. `operationResult` receives
 * delete outcomes. Each public method launches a coroutine and posts the result into one of these
 * `StateLiveData` fields, so views observe the fields rather than awaiting calls.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.BankAccountBean
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.server_api.UserApiServer

class BankAccountListViewModel : MvBaseViewModel() {
    var bankListData = StateLiveData<CommonPageData<BankAccountBean>>()
    var operationResult = StateLiveData<Any>()
    fun getBankList(url: String, keyword: String?, orgId: String?) {
        launch {
            requestIntoLiveData(bankListData) {
                val param = mutableMapOf<String, Any>()
                // Asks for page 1 with a page size of 10000, so one call returns the whole list
                // instead of paging.
                param["page_num"] = "1"
                param["page_size"] = "10000"
                // A null or blank keyword or org id is left out of the map, so the server gets no
                // filter rather than an empty one.
                keyword?.let {
                    if (it.isNotBlank()) {
                        param["keyword"] = it
                    }
                }
                orgId?.let {
                    if (it.isNotBlank()) {
                        param["org_id"] = it
                    }
                }
                createService(UserApiServer::class.java).getBankAccountList(url, param)
            }
        }
    }

    fun deleteBank(id: String) {
        launch {
            requestIntoLiveData(operationResult) {
                val param = mutableMapOf<String, Any>()
                param["bid"] = id
                createService(UserApiServer::class.java).deleteBankInfo(param)
            }
        }
    }

    // Loads the user's info and republishes its bank accounts as a page of the bank list.
    fun getProxyUserBankList(userId: String) {
        launch {
            requestWithCallbacks(
                {
                    createService(UserApiServer::class.java).getUserInfo(userId)
                },
                {
                    // On failure, only the status and msg are copied into an empty response, so
                    // observers see the error with no data.
                    val response = ResponEntity<CommonPageData<BankAccountBean>>()
                    response.status = it.status
                    response.msg = it.msg
                    bankListData.value = response
                },
                {
                    // On success, the response is built locally: status is set to "0", and
                    // `it?.banks` becomes the page items, which are null when the user info is
                    // null.
                    val response = ResponEntity<CommonPageData<BankAccountBean>>()
                    val pageDatas = CommonPageData<BankAccountBean>()
                    pageDatas.items = it?.banks
                    response.status = "0"
                    response.data = pageDatas
                    bankListData.value = response
                }
            )
        }
    }
}
