/*
 * Holds the mail list state and fills it by requesting one page of mail messages for a mail id
 * from InvoiceApiService.
 */
package com.rensarix.fino.invoice.ui.mail.list

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.MailBean
import com.rensarix.fino.invoice.service_api.InvoiceApiService

class MailListViewModel : MvBaseViewModel() {
    var mailListState = StateLiveData<CommonPageData<MailBean>>()

    fun loadMailList(mailId: String, pageNum: Int) {
        // Each call starts a new request. Every result lands in the same mailListState that the
        // list screen observes.
        launch {
            requestIntoLiveData(this, mailListState) {
                createService(InvoiceApiService::class.java).getMailMessageList(pageNum, mailId)
            }
        }
    }
}
