/*
 * Keeps one StateLiveData per invoice request and fills each one from a coroutine started with
 * launch. In that coroutine, requestIntoLiveData wraps a block that builds the request parameters
 * and calls an InvoiceApiService made by createService. Screens observe these fields and call the
 * matching method. Each call builds its own service and parameters, so the methods share no state
 * apart from the LiveData fields.
 */
package com.rensarix.fino.invoice.ui.index

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.CompanyBean
import com.rensarix.fino.base.model.ConsumerRelateInvoiceResult
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceResultBean
import com.rensarix.fino.invoice.model.dto.InvoiceFilterDTO
import com.rensarix.fino.invoice.service_api.InvoiceApiService

/**
 * 发票列表和筛选ViewModel
 */
open class InvoiceListViewModel : MvBaseViewModel() {

    /**
     * Filled by getInvoiceList. The page number sent is the one the caller passes in, so paging
     * state lives with the caller.
     */
    var invoiceList: StateLiveData<CommonPageData<InvoiceBean>> = StateLiveData()

    /**
     * 删除结果
     */
    var deleteResult: StateLiveData<Map<String, Any>> = StateLiveData()

    var companyTitleList: StateLiveData<CommonPageData<CompanyBean>> = StateLiveData()

    var consumeRelateInvoice: StateLiveData<ConsumerRelateInvoiceResult> = StateLiveData()

    /**
     * 发票批量张数和金额校验
     */
    val invoiceBillCheckAmount = StateLiveData<InvoiceResultBean>()

    /**
     * Result of getPurchaseRelateInvoice, typed as Any, so observers get no fixed model.
     */
    val purchaseRelateInvoice: StateLiveData<Any> = StateLiveData()

    //发票关联采购单
    fun getPurchaseRelateInvoice(purchaseOrderId: String, invoiceIdList: List<String>) {
        launch {
            requestIntoLiveData(purchaseRelateInvoice) {
                // The ids go under invoice_id as a list, not joined into one string, whereas
                // getInvoiceBillCheckAmount takes its ids as a single String.
                val params = mapOf(
                    "purchase_order_id" to purchaseOrderId,
                    "invoice_id" to invoiceIdList
                )
                createService(InvoiceApiService::class.java).saveOrderInvoice(params)
            }
        }
    }

    /**
     * 批量发票删除
     */
    fun deleteInvoice(list: List<String?>) {
        launch {
            requestIntoLiveData(deleteResult) {
                val service = createService(InvoiceApiService::class.java)
                // Null entries in list are kept in the map under ids.
                val params = mapOf("ids" to list)
                service.removeInvoice(params)
            }
        }
    }


    //加载公司抬头
    fun getCompanyTitleList(orgId: String?) {
        launch {
            requestIntoLiveData(companyTitleList) {
                val service = createService(InvoiceApiService::class.java)
                service.getCompanyTitleListByOrgId(orgId)
            }
        }
    }

    fun getConsumeMultiRelateInvoice(invoice_id: String?, is_check_invoice: Boolean?,
                                     pay_order_id: List<String>?) {
        launch {
            requestIntoLiveData(consumeRelateInvoice) {
                val params = HashMap<String, Any?>()
                // pay_order_id is added only when the list has at least one element. invoice_id
                // and is_check_invoice are always put, even when they are null, so the map may
                // hold null values.
                if (pay_order_id != null && pay_order_id.isNotEmpty())
                    params.put("pay_order_id", pay_order_id)
                params.put("invoice_id", invoice_id)
                params.put("is_check_invoice", is_check_invoice)
                val service = createService(InvoiceApiService::class.java)
                // Both relate methods call the same service method; they differ only in the path
                // and in which keys they set.
                service.getConsumeRelateInvoice("/third-consume-order/api/v1/invoice/multiRelateInvoice", params)
            }
        }
    }

    /**
     * This posts to the same consumeRelateInvoice LiveData as getConsumeMultiRelateInvoice, so
     * whichever call finishes last sets what observers see.
     */
    fun getConsumeRelateInvoice(orderId: String?, payOrderId: String?, is_check_invoice: Boolean?, listId: List<String>?) {
        launch {
            requestIntoLiveData(consumeRelateInvoice) {
                val params = HashMap<String, Any?>()
                // Empty or null ids are left out of the map.
                if(!TextUtils.isEmpty(payOrderId)) params.put("pay_order_id", payOrderId)
                if(!TextUtils.isEmpty(orderId)) params.put("order_id", orderId)
                // Here invoice_id carries the listId list, while getConsumeMultiRelateInvoice puts
                // a single String under that key.
                params.put("invoice_id", listId)
                params.put("is_check_invoice", is_check_invoice)
                val service = createService(InvoiceApiService::class.java)
                service.getConsumeRelateInvoice("/third-consume-order/api/v1/invoice/relateInvoice", params)
            }
        }
    }

    /**
     * 查询列表
     * @param pageNum Int
     */
    fun getInvoiceList(url: String?, pageNum: Int, info: InvoiceFilterDTO) {
        launch {
            requestIntoLiveData(invoiceList) {
                // Writes into the caller's filter object itself, so the DTO keeps this page after
                // the call; a pageNum of 3 becomes the string "3".
                info.page_num = "" + pageNum
                // Serializes the DTO to JSON and parses it back as Map<String, Any>, so its fields
                // become the request parameters.
                val param = JsonConversion.fromJsonType(
                    JsonConversion.toJson(info),
                    object :
                        TypeToken<Map<String, Any>>() {}.type) as Map<String, Any>

                val service = createService(InvoiceApiService::class.java)
                // url comes from the caller, so one method can serve whichever list endpoint the
                // screen picks.
                service.getInvoicePageByUrl(url, param)
            }
        }
    }

    /**
     * 发票张数和金额校验，根据所选的发票ID
     * @param ids String
     */
    fun getInvoiceBillCheckAmount(ids: String) {
        launch {
            requestIntoLiveData(invoiceBillCheckAmount) {
                val service = createService(InvoiceApiService::class.java)
                service.checkInvoiceBillAmount(ids)
            }
        }
    }
}
