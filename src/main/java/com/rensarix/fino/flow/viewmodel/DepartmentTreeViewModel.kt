/*
 * Fetches an organization tree and the users within selected organizations or departments, and
 * publishes each result to its own StateLiveData. Both methods build a parameter map inside
 * launchRequest and call FlowApiService. The tree request goes through requestWithLoading together
 * with loadingState. The user search cancels any earlier search still running, so personsData
 * reflects only the latest call.
 */
package com.rensarix.fino.flow.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.httpUtils.requestWithLoading
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.UserBean
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.flow.entity.CompanyBean
import com.rensarix.fino.flow.servce_api.FlowApiService
import kotlinx.coroutines.Job

class DepartmentTreeViewModel : MvBaseViewModel() {

    /**
     * Only getPersonsList reads or replaces this job, and tree requests are never cancelled
     * through it.
     */
    private var personsJob: Job? = null
    var companyData = StateLiveData<CompanyBean>()
    var personsData = StateLiveData<CommonPageData<UserBean>>()

    fun getDepartmentTreeList(orgId: String?) {
        launchRequest {
            requestWithLoading(companyData, loadingState) {
                val map = HashMap<String, Any>()
                // With a null or blank orgId the map stays empty, so the tree is requested with no
                // id or type.
                if (!orgId.isNullOrBlank()) {
                    map["id"] = orgId
                    map["type"] = "NODE_TYPE_ORG"
                }
                createService(FlowApiService::class.java).getOrganizationTree(map)
            }
        }
    }

    fun getPersonsList(keyword: String?, orgIds: String?, deptIds: String?) {
        // Drop the result of any earlier search still in flight
        personsJob?.cancel()
        // The job is stored so the next call can cancel it, which keeps a slower earlier search
        // from writing over a newer one in personsData.
        personsJob =
            launchRequest {
                requestIntoLiveData(personsData) {
                    val map = HashMap<String, Any>()
                    map["status"] = "1"
                    // A keyword of only spaces gets neither these flags nor the keyword key,
                    // because this check uses isNullOrEmpty while the one below uses
                    // isNullOrBlank.
                    if (keyword.isNullOrEmpty()) {
                        map["is_deep"] = false
                        map["not_org_deep"] = true
                        map["need_dept_deep"] = false
                    }
                    map["page_num"] = "1"
                    if (!keyword.isNullOrBlank()) {
                        map["keyword"] = keyword
                    }
                    if (!orgIds.isNullOrBlank()) {
                        map["org_ids"] = orgIds
                    }
                    if (!deptIds.isNullOrBlank()) {
                        map["dept_ids"] = deptIds
                    }
                    // Asking for page 1 with a page size of 9999 requests the matching users in a
                    // single page.
                    map["page_size"] = "9999"

                    createService(FlowApiService::class.java)
                        .getOrgUsers(map)
                }
            }
    }
}
