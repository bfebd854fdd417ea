/*
 * Loads purchase orders for a filter, loads the orders tied to a purchase task, and links orders
 * to a task, each through UserApiServer. Each public method launches a coroutine, builds a request
 * map and passes the call to requestIntoLiveData, which posts the outcome into one of three
 * StateLiveData holders that the UI reads through the getters. Filter fields are rewritten before
 * sending: pay-time bounds become day-aligned epoch seconds and amounts become scaled integer
 * strings.
 */
package com.rensarix.fino.user.viewmodel

import com.google.gson.reflect.TypeToken
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.PurchaseOrderInfo
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.user.entity.PurchaseOrderFilterInfo
import com.rensarix.fino.user.server_api.UserApiServer
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId

class PurchaseOrderViewModel : MvBaseViewModel() {

    /**
     * Each holder receives the result of exactly one request method, so observers of one never see
     * another call's data.
     */
    private val purchaseOrderList = StateLiveData<CommonPageData<PurchaseOrderInfo>>()
    private val relateResult = StateLiveData<Any>()
    private val taskPurchaseOrderList = StateLiveData<CommonPageData<CommonActionInfo>>()


    fun getPurchaseOrderListData() = purchaseOrderList
    fun getRelateResult() = relateResult
    fun getTaskPurchaseOrderList() = taskPurchaseOrderList


    fun loadPurchaseOrderList(
        filterInfo: PurchaseOrderFilterInfo,
        pageNum: Int?
    ) {
        launch {
            requestIntoLiveData(this, getPurchaseOrderListData()) {
                // This changes the caller's filter, and the serialized map below picks up
                // page_num.
                filterInfo.page_num = pageNum
                // Round-tripping the filter through JSON turns every serialized field into a map
                // key; the assignments below then overwrite the raw values.
                val map: MutableMap<String, Any> = JsonConversion.fromJsonType<Map<String, Any>>(
                    JsonConversion.toJson(filterInfo),
                    object : TypeToken<Map<String, Any>>() {}.type
                ).toMutableMap()

                // min_pay_time holds epoch milliseconds; it is moved back to midnight of that day
                // in the device zone and sent in seconds, so the whole first day is included.
                if (!filterInfo.min_pay_time.isNullOrEmpty()) {
                    map["min_pay_time"] = filterInfo.min_pay_time.let {
                        val zone = ZoneId.systemDefault()
                        Instant.ofEpochMilli(it!!.toLong()).atZone(zone)
                            .toLocalDate()
                            .atStartOfDay(zone)
                            .toEpochSecond()
                    }
                }

                // Moved to LocalTime.MAX of its day; toEpochSecond drops the fraction, so the
                // bound is 23:59:59 local.
                if (!filterInfo.max_pay_time.isNullOrEmpty()) {
                    map["max_pay_time"] = filterInfo.max_pay_time.let {
                        val zone = ZoneId.systemDefault()
                        Instant.ofEpochMilli(it!!.toLong()).atZone(zone)
                            .toLocalDate()
                            .atTime(LocalTime.MAX)
                            .atZone(zone)
                            .toEpochSecond()
                    }
                }

                // Example: "12.345" becomes 1234.5 after movePointRight, and toBigInteger
                // truncates it to "1234".
                if (!filterInfo.max_total_amount.isNullOrEmpty()) {
                    // 金额（元）换算为分
                    map["max_total_amount"] = filterInfo.max_total_amount!!.toBigDecimal().movePointRight(2).toBigInteger().toString()
                }

                if (!filterInfo.min_total_amount.isNullOrEmpty()) {
                    map["min_total_amount"] = filterInfo.min_total_amount!!.toBigDecimal().movePointRight(2).toBigInteger().toString()
                }

                // Fixed page size, replacing any page_size value from the filter.
                map["page_size"] = 20
                createService(UserApiServer::class.java).getPurchaseOrderList(map)
            }
        }
    }


    fun queryTaskPurchaseOrderList(taskId: String?) {
        launch {
            requestIntoLiveData(this, getTaskPurchaseOrderList()) {
                val map = mapOf(
                    "purchase_task_id" to taskId
                )
                createService(UserApiServer::class.java).getTaskPurchaseOrderList(map)
            }
        }
    }

    /**
     * All order ids are sent as one list in a single request; the response lands in relateResult
     * untyped.
     */
    fun relateOrderToPurchase(taskId: String, orderIdList: List<String>) {
        launch {
            requestIntoLiveData(this, getRelateResult()) {
                val map = mapOf(
                    "purchase_task_id" to taskId,
                    "purchase_order_id" to orderIdList
                )
                createService(UserApiServer::class.java).relatePurchaseOrder(map)
            }
        }
    }
}
