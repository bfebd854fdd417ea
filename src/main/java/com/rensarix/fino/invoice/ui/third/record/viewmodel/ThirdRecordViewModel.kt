/*
 * Loads pages of third-party invoice import records and sends a mail-forward request, both through
 * the invoice API service. Each method starts a coroutine with launch and passes its service call
 * to requestIntoLiveData with its own state holder. The record list and the forward result are
 * therefore observed separately.
 */
package com.rensarix.fino.invoice.ui.third.record.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.ThirdInvoiceRecordBean
import com.rensarix.fino.invoice.service_api.InvoiceApiService

class ThirdRecordViewModel : MvBaseViewModel() {
    /**
     * 三方发票记录列表
     */
    var pages: StateLiveData<CommonPageData<ThirdInvoiceRecordBean>> = StateLiveData()

    /**
     * 邮箱发票转发结果
     */
    val mailForwardResult: StateLiveData<Any> = StateLiveData()

    /**
     * 请求三方发票记录
     * @param pageNum  页码
     * @param sourceList 数据来源列表
     */
    fun getThirdImportList(pageNum: Int, sourceList: String?) {
        launch {
            requestIntoLiveData(pages) {
                val service = createService(InvoiceApiService::class.java)
                // sourceList may be null and is passed through as is, ahead of pageNum.
                service.getThirdInvoiceImportPage(sourceList, pageNum)
            }
        }
    }

    /**
     * 请求邮箱发票转发
     * @param mailAddress 邮箱地址
     * @param mailMessageId 邮件 ID
     */
    fun mailForward(mailAddress: String, mailMessageId: String) {
        launch {
            requestIntoLiveData(mailForwardResult) {
                // These two keys make up the map handed to forwardMailMessage.
                val map = mapOf(
                    "mailAddress" to mailAddress,
                    "mailMessageId" to mailMessageId
                )
                val service = createService(InvoiceApiService::class.java)
                service.forwardMailMessage(map)
            }
        }
    }

}
