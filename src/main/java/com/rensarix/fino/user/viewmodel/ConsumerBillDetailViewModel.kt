/*
 * View model for one consumer bill's screen: it fetches the bill detail, its linked invoices and
 * related bills, and unlinks an invoice. Each request method runs its API call through
 * launchRequest and puts the reply into its own StateLiveData, which the view reads through the
 * matching getter. The four holders are independent, so the calls can be made in any order.
 */
package com.rensarix.fino.user.viewmodel

import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.httpUtils.requestWithLoading
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.CommonDataInfo
import com.rensarix.fino.user.entity.OrderInvoiceInfo
import com.rensarix.fino.user.server_api.UserApiServer

class ConsumerBillDetailViewModel : MvBaseViewModel() {

    private val consumerBillDetail = StateLiveData<CommonDataInfo<ConsumerBillInfo>>()

    fun getConsumerBillDetail() = consumerBillDetail


    private val orderInvoiceList = StateLiveData<CommonDataInfo<OrderInvoiceInfo>>()

    fun getOrderInvoiceList() = orderInvoiceList

    private val delInvoiceResult = StateLiveData<Any>()

    fun getDelInvoiceResult() = delInvoiceResult

    private val relationBillList = StateLiveData<CommonPageData<BillBean>>()

    fun getRelationBillList() = relationBillList

    /**
     * Only this request also passes loadingState. The nullable ids are forwarded to the API
     * unchanged.
     */
    fun fetchConsumerBillDetail(url: String, payOrderId: String?, orderId: String?, serviceId: String?) {
        launchRequest {
            requestWithLoading(getConsumerBillDetail(), loadingState) {
                createService(UserApiServer::class.java).getConsumerBillData(url, payOrderId, orderId, serviceId)
            }
        }
    }

    fun deleteConsumeInvoice(payOrderId: String?, orderId: String?, invoiceId: String?) {
        launchRequest {
            requestWithLoading(getDelInvoiceResult()) {
                // The body uses snake_case keys, and null ids stay in the map as null values.
                val requestBody = mapOf("pay_order_id" to payOrderId,
                    "invoice_id" to invoiceId, "order_id" to orderId)
                createService(UserApiServer::class.java).unrelateInvoice(requestBody)
            }
        }
    }

    fun loadOrderInvoiceList(url: String, payOrderId: String) {
        launchRequest {
            requestWithLoading(getOrderInvoiceList()) {
                createService(UserApiServer::class.java).getOrderInvoiceData(url, payOrderId)
            }
        }
    }

    fun loadRelationBillList(url: String, payOrderId: String) {
        launchRequest {
            // This call uses requestIntoLiveData instead of requestWithLoading, unlike the other
            // three.
            requestIntoLiveData(getRelationBillList()) {
                // The body fixes selectType to INITIATED and asks for up to 1000 bills. No page
                // number is sent, and only this one call is made.
                val requestBody = mapOf("selectType" to "INITIATED",
                    "pageSize" to "1000",
                    "consumePayOrderId" to payOrderId)
                createService(UserApiServer::class.java).getBillList(url, requestBody)
            }
        }
    }
}
