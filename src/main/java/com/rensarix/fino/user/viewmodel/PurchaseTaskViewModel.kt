/*
 * Loads one page of purchase tasks from the user API into taskData, which the screen observes.
 * fetchPurchaseTaskList runs inside launchRequest and passes requestIntoLiveData a block whose
 * service call targets taskData.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.PurchaseTaskInfo
import com.rensarix.fino.user.server_api.UserApiServer

class PurchaseTaskViewModel: MvBaseViewModel() {

    val taskData = StateLiveData<CommonPageData<PurchaseTaskInfo>>()

    /**
     * pageNum and taskStatusList may be null and go into the map as given; is_read defaults to 0.
     */
    fun fetchPurchaseTaskList(pageNum: Int?,taskStatusList: List<Int>?,is_read:Int=0) {
        launchRequest {
            requestIntoLiveData(this, taskData) {
                // The page size is fixed at 20 for every request, and callers cannot change it.
                val param = mapOf(
                    "task_status" to taskStatusList, "is_read" to is_read,
                    "page_num" to pageNum,
                    "page_size" to 20
                )
                createService(UserApiServer::class.java).getPurchaseTaskList(param)
            }
        }
    }

}
