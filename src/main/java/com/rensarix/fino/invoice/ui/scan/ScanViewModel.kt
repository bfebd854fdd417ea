/*
 * Backs the invoice scan screen with two network calls whose results land in observable state
 * holders: recognizeContent posts to recognizeResult and checkQrcodeInvoice posts to
 * invoiceBeanLiveData. Each call builds a service with createService, wraps the request in
 * requestIntoLiveData and runs it inside launchRequest from the base view model.
 */
package com.rensarix.fino.invoice.ui.scan

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceResultBean
import com.rensarix.fino.invoice.service_api.InvoiceApiService

class ScanViewModel : MvBaseViewModel() {

    public var invoiceBeanLiveData = StateLiveData<InvoiceBean>()
    public val recognizeResult = StateLiveData<InvoiceResultBean>()

    /**
     * Sends the raw text with the user id; a null userId stays in the map as a null value. The
     * outcome is posted to recognizeResult.
     */
    fun recognizeContent(content: String?, userId: String?) {
        launchRequest {
            requestIntoLiveData(recognizeResult) {
                val map = mapOf("content" to content, "realUserId" to userId)
                createService(InvoiceApiService::class.java).recognizeInvoiceContent(map)
            }
        }
    }

    /**
     * Works like recognizeContent, but sends the scanned code under the key qrcode; a null code or
     * user id still goes into the map as a null value.
     */
    fun checkQrcodeInvoice(code: String?, realUserId: String?) {
        launchRequest {

            requestIntoLiveData(invoiceBeanLiveData) {
                val map = mapOf("qrcode" to code, "realUserId" to realUserId)
                createService(InvoiceApiService::class.java).checkInvoiceQrcode(map)
            }
        }
    }
}
