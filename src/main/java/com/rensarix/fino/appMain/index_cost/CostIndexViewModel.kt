/*
 * Builds the cost-control home page: after the banner request, the fee list, shortcut groups, trip
 * info and recent invoices are fetched in turn, each left empty when it fails, and combined into
 * one IndexBean carrying the banner reply's status. loadMessageCount passes the unread-count reply
 * on as it is.
 */
package com.rensarix.fino.appMain.index_cost

import com.rensarix.fino.appMain.index.homeEntity
import com.rensarix.fino.appMain.index.optional
import com.rensarix.fino.appMain.model.entity.IndexBean
import com.rensarix.fino.appMain.servce_api.AppApiService
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.DataCommonResponseBean
import com.rensarix.fino.invoice.service_api.InvoiceApiService

/**
 * 费控版首页：轮播图、金刚区、行程、我的额度（权益卡与规则）、我的发票合成一个 IndexBean
 */
class CostIndexViewModel : MvBaseViewModel() {
    val indexInfoLiveData = StateLiveData<IndexBean>()
    val messageCountLiveData = StateLiveData<DataCommonResponseBean<Any>>()

    fun refresh() {
        launch {
            requestIntoLiveData(this, indexInfoLiveData) {
                val api = createService(AppApiService::class.java)
                // Fetched outside optional, so its failure is not turned into an empty section.
                val banners = api.getBannerList()
                // A card row carries its benefit_type only on the group, so it is copied onto the row.
                val feeRules = optional { api.getCostFeeList() }?.items?.mapNotNull { group ->
                    (group.card ?: group.rule)?.apply { benefit_type = group.benefit_type }
                }
                // feeRules holds each group's card, or its rule when the group has no card, and
                // skips groups with neither; a rule also gets the group's benefit_type. Groups
                // [card A, rule R, empty] give [A, R].
                homeEntity(banners, IndexBean(
                    listBanner = banners.data?.items,
                    listApply = optional { api.getDiamondResourceGroup() }?.items,
                    tripInfo = optional { api.getTripOrderList(HashMap()) },
                    listFeeRule = feeRules,
                    listInvoice = optional { createService(InvoiceApiService::class.java).getRecentInvoiceList() }?.items,
                ))
            }
        }
    }

    fun loadMessageCount() {
        launch {
            requestIntoLiveData(this, messageCountLiveData) {
                createService(AppApiService::class.java).getUnreadCount()
            }
        }
    }
}
