/*
 * Sends the consumer bill list and multi-invoice relation requests and publishes each response
 * through its own StateLiveData, which the screen observes instead of receiving return values.
 * Each load method launches a coroutine, builds a parameter map, creates the UserApiServer service
 * and passes the call to requestIntoLiveData with its target LiveData. The bill list reuses the
 * caller's filter object, turning it into a map before rewriting amounts and dates into the units
 * the server expects.
 */
package com.rensarix.fino.user.viewmodel

import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.model.ConsumerRelateInvoiceResult
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.ConsumerDataItemInfo
import com.rensarix.fino.user.entity.ConsumerFilterInfo
import com.rensarix.fino.user.server_api.UserApiServer

class ConsumerBillViewModel : MvBaseViewModel() {
    val billList = StateLiveData<ConsumerDataItemInfo<ConsumerBillInfo>>()
    val relateInvoice = StateLiveData<ConsumerRelateInvoiceResult>()

    fun loadConsumeRelateInvoice(invoice_id: String?, is_check_invoice: Boolean?, pay_order_id: List<String>?) {
        launch {
            requestIntoLiveData(this, relateInvoice) {
                val params = HashMap<String, Any?>()
                // pay_order_id is sent only when it has at least one entry, while invoice_id and
                // is_check_invoice are put in even when null.
                if (!pay_order_id.isNullOrEmpty()){
                    params["pay_order_id"] = pay_order_id
                }
                params["invoice_id"] = invoice_id
                params["is_check_invoice"] = is_check_invoice
                params["is_ignore_submit"] = true
                params["relate_mode"] = 1
                val api = createService(UserApiServer::class.java)
                api.relateMultiInvoice(params)
            }
        }
    }

    fun loadConsumerBillList(filterInfo: ConsumerFilterInfo, pageNum: Int) {
        launch {
            requestIntoLiveData(this, billList) {
                // Writes the page into the caller's filterInfo, so that object keeps this page
                // number after the call.
                filterInfo.page_num = pageNum
                val params: MutableMap<String, Any> = JsonConversion.fromJsonType<Map<String, Any>>(
                    JsonConversion.toJson(filterInfo),
                    object : TypeToken<Map<String, Any>>() {}.type
                ).toMutableMap()
                // 金额（元）换算为分
                if (!filterInfo.max_amount.isNullOrEmpty()) {
                    // Converts yuan to fen: "12.345" becomes 1234.5 and toBigInteger truncates it
                    // to 1234, sent as "1234"; a non-numeric string throws here, outside the try
                    // below.
                    params["max_amount"] = filterInfo.max_amount!!.toBigDecimal().movePointRight(2).toBigInteger().toString()
                }
                if (!filterInfo.min_amount.isNullOrEmpty()) {
                    params["min_amount"] = filterInfo.min_amount!!.toBigDecimal().movePointRight(2).toBigInteger().toString()
                }
                try {
                    // 毫秒时间戳转为秒
                    if (!filterInfo.begin_date.isNullOrEmpty()) {
                        // Integer division turns "1500" into 1; if toLong fails, the key keeps the
                        // serialized filter value, and end_date is not converted when begin_date
                        // fails.
                        params["begin_date"] = filterInfo.begin_date!!.toLong().div(1000)
                    }
                    if (!filterInfo.end_date.isNullOrEmpty()) {
                        params["end_date"] = filterInfo.end_date!!.toLong().div(1000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val api = createService(UserApiServer::class.java)
                api.getConsumerDataItemList(params)
            }
        }
    }
}
