/*
 * Requests one page of forwarding records for a mail item from the invoice API inside launch,
 * handing the call to requestIntoLiveData with pages as its target.
 */
package com.rensarix.fino.invoice.ui.third.record.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.MailBean
import com.rensarix.fino.invoice.service_api.InvoiceApiService

class MailForwardRecordViewModel : MvBaseViewModel() {

    val pages = StateLiveData<CommonPageData<MailBean>>()

    fun getMailForwardRecord(mailId: String, page: Int) {
        // Each call starts a new request, and page is passed through unchanged.
        launch {
            requestIntoLiveData(pages) {
                val service = createService(InvoiceApiService::class.java)
                service.getMailForwardList(mailId, page)
            }
        }
    }
}
