/*
 * Backs the user index screen by fetching counts, quotas, menu and organization data. Each load
 * method starts a coroutine through `launch`, builds a `UserApiServer` with `createService`, and
 * hands one endpoint call to `requestIntoLiveData`, which fills the matching `StateLiveData` field
 * for the view to observe. The methods share no state and can be called in any order or repeated.
 * The visible-organizations list is the exception: it is not exposed as LiveData but written to
 * Hawk storage under a key for the current user.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.httpUtils.requestWithCallbacks
import com.rensarix.fino.base.model.AppMenuConfigInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.MailCountInfo
import com.rensarix.fino.base.model.UserOrgnizeResp
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.base.user.UserManagerUtils
import com.rensarix.fino.user.entity.OrderCountInfo
import com.rensarix.fino.user.entity.PurchaseTaskStatusMetricsInfo
import com.rensarix.fino.user.entity.UserQuotaResult
import com.rensarix.fino.user.server_api.UserApiServer
import com.orhanobut.hawk.Hawk

class UserIndexViewModel : MvBaseViewModel() {
    var userQuota = StateLiveData<UserQuotaResult>()

    var userOrganize = StateLiveData<UserOrgnizeResp>()

    var orderCount = StateLiveData<CommonPageData<OrderCountInfo>>()

    val mailCount = StateLiveData<MailCountInfo>()

    val purchaseTaskCount = StateLiveData<PurchaseTaskStatusMetricsInfo>()

    val appMenuConfig = StateLiveData<AppMenuConfigInfo>()


    /**
     * 查询 App 端菜单列表
     */
    fun loadAppMenuConfig() {
        launch {
            requestIntoLiveData(this, appMenuConfig) {
                createService(UserApiServer::class.java).getUserMenuList()
            }
        }
    }


    fun loadMailAccount() {
        launch {
            requestIntoLiveData(this, mailCount) {
                createService(UserApiServer::class.java).getMailAccount()
            }
        }
    }

    fun loadOrderCount() {
        launch {
            requestIntoLiveData(this, orderCount) {
                createService(UserApiServer::class.java).getOrderCount()
            }
        }
    }

    fun loadPurchaseTaskCount() {
        launch {
            // The metrics endpoint is called with an empty map of parameters.
            requestIntoLiveData(this, purchaseTaskCount) {
                createService(UserApiServer::class.java).getPurchaseTaskStatusMetrics(
                    emptyMap()
                )
            }
        }
    }

    /**
     * Despite its name, this fills `userOrganize`, not a user-info field; `loadUserOrganizeInfo`
     * below does not touch `userOrganize`.
     */
    fun getUserInfo() {
        launch {
            requestIntoLiveData(this, userOrganize) {
                createService(UserApiServer::class.java).getUserOrganizeInfo()
            }
        }
    }

    fun loadUserQuota() {
        launch {
            requestIntoLiveData(this, userQuota) {
                createService(UserApiServer::class.java).getUserQuota()
            }
        }
    }

    fun loadUserOrganizeInfo() {
        launch {
            // The result reaches no LiveData here, so observers are not notified; it is only
            // cached.
            requestWithCallbacks({
                createService(UserApiServer::class.java).getViewOrganizations()
            }, onSuccess = {
                UserManagerUtils.getInstance().userInfo?.let {userInfo->
                    if (it != null && userInfo != null) {
                        // The key is the user id followed by "ORG_LIST", so each user's list is
                        // stored separately. If there is no current user or no result, nothing is
                        // written.
                        Hawk.put("${userInfo.user_id}ORG_LIST", it)
                    }
                }
            })
        }
    }
}
