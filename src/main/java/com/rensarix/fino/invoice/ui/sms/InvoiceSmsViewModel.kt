/*
 * Sends SMS text with an optional user id to the invoice API's recognizeInvoiceSms call from a
 * launched coroutine, handing the request to requestIntoLiveData so its state lands in
 * invoiceResult for observers.
 */
package com.rensarix.fino.invoice.ui.sms

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.InvoiceResultBean
import com.rensarix.fino.invoice.service_api.InvoiceApiService

class InvoiceSmsViewModel : MvBaseViewModel() {
    val invoiceResult: StateLiveData<InvoiceResultBean> = StateLiveData()

    fun sendInvoiceSms(content: String, userId: String?) {
        launch {
            // mapOf keeps the "realUserId" key even when userId is null, so the request map always
            // carries both keys.
            val map = mapOf("content" to content, "realUserId" to userId)
            requestIntoLiveData(invoiceResult) {
                createService(InvoiceApiService::class.java)
                    .recognizeInvoiceSms(map)
            }
        }
    }
}
