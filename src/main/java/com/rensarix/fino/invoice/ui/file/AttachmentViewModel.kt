/*
 * Sends a payment order's attachment URL list to the invoice service, with requestIntoLiveData
 * delivering the outcome into uploadResult for the screen to observe.
 */
package com.rensarix.fino.invoice.ui.file

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.service_api.InvoiceApiService

class AttachmentViewModel : MvBaseViewModel() {

     val uploadResult = StateLiveData<Any>()

     fun uploadAttachment(payOrderId:String,list:List<String>) {
         launch {
             requestIntoLiveData(uploadResult){
                 // Both fields go in one map argument, and the list is sent as given, even when it
                 // is empty.
                 val args = mutableMapOf<String,Any>(
                     "pay_order_id" to payOrderId ,
                     "attachment_list" to list)

                 createService(InvoiceApiService::class.java).saveOrUpdateOrderAttachment(args)
             }
         }
     }
}
