/*
 * Loads a paged list of bank names from UserApiServer and publishes it through bankNameList for
 * observers; each loadBankNames call sends one request.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.BankNameBean
import com.rensarix.fino.user.server_api.UserApiServer

class BankNameViewModel : MvBaseViewModel() {
    var bankNameList = StateLiveData<CommonPageData<BankNameBean>>()

    /**
     * url is forwarded as the first argument of getBankNameList, and a null bank or keyword is
     * passed on unchanged.
     */
    fun loadBankNames(url:String, bank:String?, keyword:String?) = launch {
        requestIntoLiveData(bankNameList) {
            // the keyword is sent for both search parameters
            createService(UserApiServer::class.java).getBankNameList(url, bank,keyword,keyword)
        }
    }
}
