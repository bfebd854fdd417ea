/*
 * Loads the user's organization information into organizeInfo and switches the active organization
 * by id into selectResult. Each request runs in its own launch through requestIntoLiveData, and
 * the two methods share no state.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.ViewOrgnizeInfoResp
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.server_api.UserApiServer

/**
 * @desc 选择公司
 */
class SelectCompanyViewModel : MvBaseViewModel() {


    /**
     * Both holders are var, so assigning a new one leaves any existing observers attached to the
     * old object.
     */
    var organizeInfo = StateLiveData<ViewOrgnizeInfoResp>()
    var selectResult = StateLiveData<Map<String, String>>()

    /**
     * 加载用户组织架构信息
     */
    fun loadUserOrganizeInfo() {
        launch {
            requestIntoLiveData(this, organizeInfo) {
                createService(UserApiServer::class.java).getViewOrganizations()
            }
        }
    }


    fun selectOrganize(org_id: String) {
        launch {
            requestIntoLiveData(this, selectResult) {
                val map = mapOf(("org_id" to org_id))
                createService(UserApiServer::class.java).switchOrganization(map)
            }
        }
    }
}
