/*
 * Exposes two StateLiveData streams that MessageListActivity observes: one for pages of messages
 * and one for mark-read results. Each request runs inside launch, builds a fresh parameter map and
 * calls AppApiService through createService. requestIntoLiveData posts the outcome into the
 * matching stream.
 */
package com.rensarix.fino.appMain.message

import com.rensarix.fino.appMain.model.entity.MessageInfo
import com.rensarix.fino.appMain.servce_api.AppApiService
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData

class MessageListViewModel : MvBaseViewModel() {
    var messageListState = StateLiveData<CommonPageData<MessageInfo>>()
    var messageReadState = StateLiveData<Any>()

    //消息列表
    fun requestMessageList(pageNum: Int, keyword: String?) {
        launch {
            requestIntoLiveData(this, messageListState) {
                val map = HashMap<String, Any>()
                // Every page asks for all statuses from the mobile client type, 20 items per page.
                // page_size is sent as a string while page_num is sent as an Int.
                map["status"] = "NotifyMsgStatus_ALL"
                map["client_type"] = "NotifyMsgClientType_MOBILE"
                map["page_size"] = "20"
                map["page_num"] = pageNum
                // Blank keywords such as "  " are left out, so they behave the same as no search.
                if (!keyword.isNullOrBlank()) {
                    map["keyword"] = keyword
                }
                createService(AppApiService::class.java).getMessageList(map)
            }
        }
    }

    fun requestMessageRead(id: String?, hasAll: Boolean) {
        launch {
            requestIntoLiveData(this, messageReadState) {
                val map = HashMap<String, Any>()
                // A row tap with id "a1" sends {id=a1, hasAll=false}. Mark-all sends only
                // {hasAll=true}.
                if (!id.isNullOrEmpty()) map["id"] = id
                map["hasAll"] = hasAll
                createService(AppApiService::class.java).markNotifyRead(map)
            }
        }
    }
}
