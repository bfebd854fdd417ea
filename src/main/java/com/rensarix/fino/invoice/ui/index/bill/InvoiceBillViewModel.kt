/*
 * Fetches one page of shared invoice bills into a single state live data that the fragment
 * observes. Each request posts its result or error to that same holder, which getBillList exposes.
 */
package com.rensarix.fino.invoice.ui.index.bill

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.InvoiceBillInfo
import com.rensarix.fino.invoice.service_api.InvoiceApiService

class InvoiceBillViewModel : MvBaseViewModel() {

    private val billList = StateLiveData<CommonPageData<InvoiceBillInfo>>()

    /**
     * pageNum comes from the caller's pager, and nothing here limits concurrent requests.
     */
    fun getInvoiceBillList(pageNum: Int){
        launch {
            requestIntoLiveData(this, billList) {
                createService(InvoiceApiService::class.java).getInvoiceShareBillList(pageNum)
            }
        }
    }

    fun getBillList(): StateLiveData<CommonPageData<InvoiceBillInfo>> {
        return billList
    }
}
