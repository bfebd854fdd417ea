/*
 * Exposes three StateLiveData channels for the UI to observe, and fills them from invoice API
 * calls. Each public method starts work through launchRequest and passes a channel to
 * requestIntoLiveData, whose block builds an InvoiceApiService and makes one call. OCR correction
 * and manual input both write to invoiceState, so an observer cannot tell from the channel which
 * call produced a value. Delete and batch save each have their own channel.
 */
package com.rensarix.fino.invoice.ui.input.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceSaveStateBean
import com.rensarix.fino.invoice.model.dto.InvoiceSaveDTO
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import kotlin.jvm.JvmField

/**
 * 单个发票
 */
class EditInvoiceViewModel: MvBaseViewModel(){

    /**
     *  保存发票返回的信息
     */
    @JvmField
    var saveInvoiceState = StateLiveData<InvoiceSaveStateBean>()

    /**
     *  添加单个发票，OCR矫正
     */
    @JvmField
    var invoiceState = StateLiveData<InvoiceBean>()

    /**
     *  删除发票返回的结果
     */
    @JvmField
    val deleteState = StateLiveData<Map<String, Any>>()

    /**
     * 删除单个发票
     */
    fun deleteInvoice(invoiceId: String) {
        launchRequest {
            requestIntoLiveData(this, deleteState) {
                // The single id is wrapped in a one-element list under "ids", so a single delete
                // goes out as a list-shaped request.
                val params = mapOf(
                    "ids" to mutableListOf(invoiceId)
                )

                createService(InvoiceApiService::class.java).removeInvoice(params)
            }
        }
    }


    /**
     *  OCR识别后保存
     */
    fun ocrOtherCorrect(param: Map<String, Any>){
        launchRequest {
            // This shares invoiceState with saveInputInvoiceInfo.
            requestIntoLiveData(this, invoiceState) {
                createService(InvoiceApiService::class.java).correctOcrInvoice(param)
            }
        }
    }

    /**
     *    手动输入发票
     */
    fun saveInputInvoiceInfo(param: Map<String, Any>){
        launchRequest {
            requestIntoLiveData(this, invoiceState) {
                createService(InvoiceApiService::class.java).saveHandInputInvoice(param)
            }
        }
    }

    /**
     *  保存发票
     */
    fun saveInvoice(list: List<InvoiceSaveDTO>, realUserId: String?, realOrgId: String?) {
        launchRequest{
            requestIntoLiveData(this, saveInvoiceState) {
                val hashMap = HashMap<String, Any>()
                // "items" is always sent, even when the list is empty.
                hashMap["items"] = list
                // A null or empty id leaves its key out of the map, so null ("!!" cannot throw
                // here) and "" are sent the same way.
                if (realUserId.isNullOrEmpty().not()) hashMap["realUserId"] = realUserId!!
                if (realOrgId.isNullOrEmpty().not()) hashMap["realOrgId"] = realOrgId!!

                createService(InvoiceApiService::class.java).saveInvoices(hashMap)
            }

        }
    }
}
