/*
 * Checks OCR-read invoices against the server and saves the chosen ones, and reports both outcomes
 * through two StateLiveData fields that the screen observes. ocrCheckInvoice posts one bean to the
 * ocrCheck endpoint through RequestUtils. A request error, or any answer that is not a successful
 * normal-status invoice, becomes a status "0" entity that carries the caller's own bean with the
 * warning status and a reason, so the screen gets that invoice back either way. saveInvoice runs
 * in a coroutine and sends the items, plus the optional user and org ids, to
 * InvoiceApiService.saveInvoices.
 */
package com.rensarix.fino.invoice.ui.ocr

import com.rensarix.fino.base.http.OnRequestListener
import com.rensarix.fino.base.http.RequestUtils
import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.constant.Constant
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceSaveStateBean
import com.rensarix.fino.invoice.model.dto.InvoiceSaveDTO
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import io.reactivex.Flowable

class OcrResultViewModel : MvBaseViewModel() {

    var invoiceLiveData = StateLiveData<InvoiceBean>()
    var saveStateLiveData = StateLiveData<InvoiceSaveStateBean>()

    /**
     * Changes the caller's bean in place and sends it back to the screen, so the invoice that was
     * submitted is the one shown with the warning.
     */
    private fun postVerifyFailed(invoiceBean: InvoiceBean, msg: String?) {
        val entity = ResponEntity<InvoiceBean>()
        // Status "0" (SUCCESS) hands the screen the bean, marked as a warning below.
        entity.status = "0"
        invoiceBean.enterStatus = Constant.warnStatus
        invoiceBean.verifyReason = msg
        entity.data = invoiceBean
        invoiceLiveData.value = entity
    }

    /** Answers arrive on the main thread and are set, not posted: posted answers of several invoices would collapse into the last. */
    fun ocrCheckInvoice(invoiceBean: InvoiceBean) {
        RequestUtils.getInstance().execute(object : OnRequestListener<InvoiceBean>() {
            override fun onError(t: Throwable) {
                postVerifyFailed(invoiceBean, "查验失败")
            }

            override fun createFlowable(): Flowable<*> {
                return RequestUtils.getInstance().post<InvoiceBean>(
                        "/invoice/api/app/invoice/ocrCheck", invoiceBean, this)
            }

            override fun onSuccess(response: ResponEntity<InvoiceBean>) {
                // The server's answer is passed through unchanged only when the request succeeded,
                // data is present and its enterStatus equals Constant.normalStatus. Every other
                // answer is rewritten as a warning.
                if (response.IsSuccess() && response.data != null && Constant.normalStatus == response.data?.enterStatus) {
                    invoiceLiveData.value = response
                } else {
                    // The server's own verifyReason is used when it sent one. The fixed text is
                    // used only when it is null.
                    val msg = response.data?.verifyReason ?: "查验失败"
                    postVerifyFailed(invoiceBean, msg)
                }
            }
        })
    }

    fun saveInvoice(list: List<InvoiceSaveDTO>, realUserId: String?, realOrgId: String?){
        launch {
            requestIntoLiveData(this,saveStateLiveData){
                // realUserId and realOrgId are added only when they are non-empty, so a null or ""
                // id leaves its key out of the map entirely instead of sending it as a blank
                // value.
                val map = hashMapOf<String,Any>()
                map["items"] = list
                if (realUserId.isNullOrEmpty().not()){
                    map["realUserId"] = realUserId!!
                }
                if (realOrgId.isNullOrEmpty().not()){
                    map["realOrgId"] = realOrgId!!
                }
                val service = createService(InvoiceApiService::class.java)
                service.saveInvoices(map)
            }
        }
    }
}
