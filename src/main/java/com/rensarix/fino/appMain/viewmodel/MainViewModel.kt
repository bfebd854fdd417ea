/*
 * Loads two configuration payloads, the user menu list and the app config, each into its own
 * StateLiveData. Each fetch method starts work through the inherited launch and passes the service
 * call to requestIntoLiveData together with the field it targets.
 */
package com.rensarix.fino.appMain.viewmodel

import com.rensarix.fino.appMain.servce_api.AppApiService
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.AppMenuConfigInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.server_api.UserApiServer

class MainViewModel : MvBaseViewModel() {

    /**
     * Target of fetchBillConfig; it shares the AppMenuConfigInfo type with appMenuConfig.
     */
    val billConfig = StateLiveData<AppMenuConfigInfo>()
    val appMenuConfig = StateLiveData<AppMenuConfigInfo>()

    /**
     * 获取App菜单
     */
    fun fetchAppMenuConfig() {
        launch {
            requestIntoLiveData(appMenuConfig) {
                createService(UserApiServer::class.java).getUserMenuList()
            }
        }
    }

    /***
     * 查询账单配置信息
     */
    fun fetchBillConfig() {
        launch {
            requestIntoLiveData(billConfig) {
                createService(AppApiService::class.java).getAppConfig()
            }
        }
    }

}
