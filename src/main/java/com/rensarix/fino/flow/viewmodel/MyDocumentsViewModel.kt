/*
 * Fetches a page of bills from an endpoint chosen by the caller, filtered by a BillFilterInfo,
 * into billLiveData. It also marks a single bill as read. Both methods run inside launchRequest
 * and requestIntoLiveData and create a fresh FlowApiService on each call.
 */
package com.rensarix.fino.flow.viewmodel

import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.flow.entity.BillFilterInfo
import com.rensarix.fino.flow.servce_api.FlowApiService

class MyDocumentsViewModel : MvBaseViewModel() {
    var billLiveData = StateLiveData<CommonPageData<BillBean>>()

    /**
     * url selects which bill list endpoint is queried, so one method serves several lists that
     * share the same filter model.
     */
    fun getBillList(url: String, info: BillFilterInfo?) {
        launchRequest {
            requestIntoLiveData(billLiveData) {
                // The filter is turned into JSON and read back as a map, so each field name as
                // JsonConversion writes it becomes a request parameter key.
                val params = JsonConversion.fromJsonType<Map<String, Any>>(
                    JsonConversion.toJson(info),
                    object : TypeToken<Map<String, Any>>() {}.type
                )
                val service = createService(FlowApiService::class.java)
                service.getBillList(url, params)
            }
        }
    }

    fun readBill(billId: String) {
        launchRequest {
            // No LiveData is given, so the mark-read result is published nowhere.
            requestIntoLiveData {
                // The service takes a map, so the bill id is wrapped as its single "id" entry.
                val map = mapOf("id" to billId )
                val service = createService(FlowApiService::class.java)
                service.markBillRead(map)
            }
        }
    }

}
