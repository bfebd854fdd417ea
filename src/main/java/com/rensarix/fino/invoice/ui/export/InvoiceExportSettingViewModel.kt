/*
 * Sends an invoice export request and publishes its map result through exportResult, which the
 * screen observes. exportInvoice starts a coroutine, and requestIntoLiveData runs the
 * exportCustomInvoices call on the InvoiceApiService, routing its outcome into that StateLiveData.
 */
package com.rensarix.fino.invoice.ui.export

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.dto.InvoiceExportDTO
import com.rensarix.fino.invoice.service_api.InvoiceApiService

class InvoiceExportSettingViewModel : MvBaseViewModel() {

    val exportResult: StateLiveData<Map<String,Any>> = StateLiveData()

    /**
     * 导出发票
     */
    fun exportInvoice(invoiceExportInfo: InvoiceExportDTO){
        launch {
            requestIntoLiveData(this, exportResult){
                createService(InvoiceApiService::class.java).exportCustomInvoices(invoiceExportInfo)
            }
        }
    }


}
