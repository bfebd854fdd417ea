/*
 * Loads a fee resource's detail by turning several service calls into flows, merging their results
 * into one FeeResourceInfo, and posting it on resourceState wrapped in a ResponEntity. Each public
 * method launches a coroutine, builds its requests through requestFlowResponse, and joins them
 * with combine. If any of those flows throws, null is posted instead of a wrapped result. Status
 * "0" marks a loaded resource and "-10001" one whose detail payload is missing. Both methods post
 * to the same resourceState, so observers see whichever call posted last.
 */
package com.rensarix.fino.consume.viewmodel

import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestFlowResponse
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.consume.entity.FeeResourceInfo
import com.rensarix.fino.consume.servce_api.ConsumeApiService
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class FeeResourceDetailViewModel:MvBaseViewModel() {

    /**
     * Shared output of both loaders; a null value means an exception was caught in the flow chain.
     */
    val resourceState = StateLiveData<FeeResourceInfo>()

    /**
     * 加载资源详情信息
     */
    fun getFeeResourceDetail(rule_id: String?, resource_id: String?,
                             city_id:Int?,longitude:String?,latitude:String?) {
        launch {
            // Created once per call and filled inside the combine lambda, so any later emission
            // overwrites fields on this same object.
            val resourceInfo = FeeResourceInfo()
            val resourceResponse = requestFlowResponse { createService(ConsumeApiService::class.java).getResourceDetail(resource_id) }
            val storeResponse = requestFlowResponse {
                // Requests page 1 with a page size of 5, so storeList holds only that first page
                // while storeCount takes the server's total.
                val map:Map<String,Any?> = mapOf(
                    Pair("rule_id",rule_id),
                    Pair("resource_id",resource_id),
                    Pair("city_id", city_id),
                    Pair("longitude",longitude),
                    Pair("latitude",latitude),
                    Pair("page_size", 5),
                    Pair("page_num", 1),
                )
                createService(ConsumeApiService::class.java).getStoreList(map)
            }
            val ruleDescResponse = requestFlowResponse {
                createService(ConsumeApiService::class.java).getUseDescInvoiceDesc(resource_id)
            }

            // combine emits only after each of the three flows has emitted at least once, so a
            // flow that completes empty means collect never runs.
            combine(resourceResponse, storeResponse, ruleDescResponse) { detailEntity, storeEntity, ruleDescEntity ->
                detailEntity.data?.let { resourceInfo.feeGroupInfo = it }
                storeEntity.data?.let {
                    it.items?.let { items ->
                        resourceInfo.storeList=items
                        // Set only when items is non-null, so a response carrying a total but no
                        // items leaves both storeList and storeCount unset.
                        resourceInfo.storeCount=storeEntity.data?.page?.total
                    }
                }
                ruleDescEntity.data?.let {
                    resourceInfo.use_desc = it.use_desc
                    resourceInfo.invoice_desc = it.invoice_desc
                }
                resourceInfo
            }.catch {
                resourceState.setValue(null)
            }.collect {
                    val resourceEntity = ResponEntity<FeeResourceInfo>()
                    resourceEntity.data = it
                    resourceEntity.status = "0"
                    // Detail data alone decides this, e.g. a null detail with store items and
                    // descriptions present still yields "-10001".
                    if (it.feeGroupInfo == null) {
                        resourceEntity.status = "-10001"
                    }
                    resourceState.setValue(resourceEntity)
            }
        }

    }


    /**
     * 加载无店铺的资源详情
     */
    fun getFeeResourceNoStoreDetail(resource_id:String?) {
        launch {
            val resourceInfo = FeeResourceInfo()
            val resourceResponse = requestFlowResponse { createService(ConsumeApiService::class.java).getResourceDetail(resource_id) }
            val ruleDescResponse = requestFlowResponse {
                createService(ConsumeApiService::class.java).getUseDescInvoiceDesc(resource_id)
            }

            resourceResponse.combine(ruleDescResponse){ detailEntity, ruleDescEntity ->
                detailEntity.data?.let { resourceInfo.feeGroupInfo = it }
                // Keeps the detail response's message so it can be shown when that response has no
                // data.
                resourceInfo.msg=detailEntity.msg
                ruleDescEntity.data?.let {
                    resourceInfo.use_desc = it.use_desc
                    resourceInfo.invoice_desc = it.invoice_desc
                }
                resourceInfo
            }.catch {
                resourceState.setValue(null)
            }.collect {
                val resourceEntity = ResponEntity<FeeResourceInfo>()
                resourceEntity.data = it
                resourceEntity.status = "0"
                if (it.feeGroupInfo == null) {
                    // Unlike the store variant, this path copies the server message into the
                    // entity for display.
                    resourceEntity.msg=it.msg
                    resourceEntity.status = "-10001"
                }
                resourceState.setValue(resourceEntity)
            }
        }

    }
}
