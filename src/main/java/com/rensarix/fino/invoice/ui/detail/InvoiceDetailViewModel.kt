/*
 * Backs an invoice detail screen. Each public method launches a request to InvoiceApiService and
 * puts the result into a StateLiveData that the screen observes. Detail, linked bill URL and
 * recheck results each have their own holder. Reject and cancel both write to actionResult.
 * Related data is built differently: three list requests run as flows, are merged into one
 * InvoiceRelatedDataInfo and are wrapped by hand.
 */
package com.rensarix.fino.invoice.ui.detail

import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestFlowResponse
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceRelatedDataInfo
import com.rensarix.fino.invoice.service_api.InvoiceApiService
import com.rensarix.fino.invoice.ui.index.InvoiceListViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class InvoiceDetailViewModel : InvoiceListViewModel() {
    var invoiceDetail = StateLiveData<InvoiceBean>()
    /**
     * Shared by rejectInvoiceShareInfo and cancelInvoiceShare, so an observer can't tell from the
     * value alone which action produced it.
     */
    val actionResult = StateLiveData<Any>()

    /**
     *  请求关联单据数据
     */
    val billDetail = StateLiveData<Map<String, Any>>()

    fun getBillDetail(invoiceId: String) {
        launch {
            requestIntoLiveData(this, billDetail) {
                createService(InvoiceApiService::class.java).getInvoiceRelateBillUrl(invoiceId)
            }
        }
    }

    fun getInvoiceDetail(invoiceId: String) {
        launch {
            requestIntoLiveData(this, invoiceDetail) {
                createService(InvoiceApiService::class.java).getInvoiceDetail(invoiceId)
            }
        }
    }

    /**
     * 获取关联单据信息
     */
    val relatedData = StateLiveData<InvoiceRelatedDataInfo>()

    fun getInvoiceRelatedData(invoiceId: String) {
        // Created once per call, and the combine lambda fills and returns this same instance on
        // every emission. A list whose response or items are null keeps its default value.
        val infoData = InvoiceRelatedDataInfo()
        launch {
            // combine emits only after all three flows have emitted at least once, then again
            // whenever any one of them emits.
            val combineFlow = combine(
                requestFlowResponse {
                    val map = mutableMapOf<String, Any>(
                        "selectType" to "INITIATED",
                        "pageSize" to "1000"
                    )
                    map["invoiceId"] = invoiceId

                    // Unlike the two requests below, this one uses camelCase keys and a page size
                    // of 1000.
                    createService(InvoiceApiService::class.java).getBillList(request = map)
                },
                requestFlowResponse {
                    val map = mapOf<String, Any>(
                        "page_size" to "99",
                        "page_num" to "1",
                        "invoice_id" to invoiceId
                    )
                    // Only page 1 with up to 99 purchase orders is requested, so anything beyond
                    // that is not fetched. The consumer bill request below uses the same limit.
                    createService(InvoiceApiService::class.java).getPurchaseOrderList(
                        request = map
                    )
                },
                requestFlowResponse {
                    val map = mapOf<String, String>(
                        "invoice_id" to invoiceId,
                        "page_size" to "99",
                        "page_num" to "1"
                    )
                    createService(InvoiceApiService::class.java).getConsumerBillList(params = map)
                }
            ) { response1, response2, response3 ->
                response1?.data?.items?.apply {
                    infoData.listBill = this
                }
                response2?.data?.items?.apply {
                    infoData.listPurchaseOrder = this
                }
                response3?.data?.items?.apply {
                    infoData.listConsumer = this
                }
                infoData
            }.catch {
                //处理异常
                relatedData.value = null
            }.collect { collect ->
                val response = ResponEntity<InvoiceRelatedDataInfo>()
                // The wrapper and its status "0" are built locally, because the combined result
                // has no single server response of its own.
                response.data = collect
                response.status = "0"
                relatedData.value = response
            }
        }
    }

    /**
     *  请求重新查验结果
     */
    val recheckResult = StateLiveData<Map<String, Any>>()

    fun recheckInvoice(invoiceId: String?, flowId: String?) {
        launch {
            requestIntoLiveData(this, recheckResult) {
                // Either id may be null and is put into the request map unchanged.
                val map = mapOf("invoiceId" to invoiceId, "flowId" to flowId)
                createService(InvoiceApiService::class.java).checkInvoiceAgain(data = map)
            }
        }
    }

    /**
     * 拒绝发票分享
     */
    fun rejectInvoiceShareInfo(invoiceId: String) {
        launch {
            requestIntoLiveData(this, actionResult) {
                val body = mapOf("invoiceId" to invoiceId)
                createService(InvoiceApiService::class.java).rejectInvoiceShare(body)
            }
        }
    }

    /**
     * 取消发票分享
     */
    fun cancelInvoiceShare(invoiceId: String) {
        launch {
            requestIntoLiveData(this, actionResult) {
                val body: Map<String, String?> = mapOf("invoiceId" to invoiceId)
                createService(InvoiceApiService::class.java).cancelInvoiceShare(body)
            }
        }
    }
}
