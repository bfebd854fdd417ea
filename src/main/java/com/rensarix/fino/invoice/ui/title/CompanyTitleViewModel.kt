/*
 * Loads the company title list for a user and organization and publishes the result as observable
 * state. loadCompanyTitleList runs the API call inside launchRequest, and requestAndShowLoading
 * reports the outcome to companyTitleListState while driving loadingLiveData.
 * CompanyTitleListActivity observes that state through getCompanyTitleListState.
 */
package com.rensarix.fino.invoice.ui.title

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestAndShowLoading
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.CompanyTitleInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.invoice.service_api.InvoiceApiService

class CompanyTitleViewModel : MvBaseViewModel() {

    private val companyTitleListState = StateLiveData<CommonPageData<CompanyTitleInfo>>()

    fun loadCompanyTitleList(orgId: String) {
        launchRequest {
            requestAndShowLoading(companyTitleListState, loadingLiveData) {
                // The user id is read inside the request block, so it reflects the user stored
                // when the request runs.
                val userId = UserManagerUtils.getInstance().userInfo.user_id
                createService(InvoiceApiService::class.java).getCompanyTitleListByUser(userId, orgId)
            }
        }
    }

    fun getCompanyTitleListState() = companyTitleListState
}
