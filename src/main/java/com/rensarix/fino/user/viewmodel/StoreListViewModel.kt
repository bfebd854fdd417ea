/*
 * Fetches SceneCategoryInfo for a rule id and pushes the request state into one shared
 * StateLiveData.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.SceneCategoryInfo
import com.rensarix.fino.user.server_api.UserApiServer

/**
 *  商户列表
 *
 */
class StoreListViewModel : MvBaseViewModel() {

    /**
     * Every loadStoreList call posts into this same field, so observers see the latest request's
     * state.
     */
    val sceneCategoryInfo = StateLiveData<SceneCategoryInfo>()

    /**
     *  获取场景分类信息
     *
     */
    fun loadStoreList(ruleId: String?) {
        launch {
            requestIntoLiveData(sceneCategoryInfo) {
                // ruleId is passed through unchanged, including null.
                createService(UserApiServer::class.java).getGeneralResource(ruleId)
            }
        }
    }
}
