/*
 * Builds the welfare home page: getIndexInfo requests the banners, then the other sections one
 * after another in the same coroutine, and puts them into one IndexBean whose reply status is the
 * banner reply's. getMessageCount passes the unread-count reply straight to its LiveData.
 */
package com.rensarix.fino.appMain.index

import com.rensarix.fino.appMain.model.entity.IndexBean
import com.rensarix.fino.appMain.servce_api.AppApiService
import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.DataCommonResponseBean
import kotlinx.coroutines.CancellationException

/**
 * 福利版首页：轮播图、金刚区、行程、费用规则合成一个 IndexBean；轮播图请求的结果决定成败，其余各项取不到时为空
 */
class IndexViewModel : MvBaseViewModel() {
    val indexInfoLiveData = StateLiveData<IndexBean>()
    val messageCountLiveData = StateLiveData<DataCommonResponseBean<Any>>()

    fun getIndexInfo() {
        launch {
            requestIntoLiveData(this, indexInfoLiveData) {
                val api = createService(AppApiService::class.java)
                // Not wrapped in optional, so a thrown banner request leaves this block instead of
                // becoming an empty section.
                val banners = api.getBannerList()
                // If the banner reply failed, homeEntity drops the whole bean, so sections that
                // were fetched successfully are discarded with it.
                homeEntity(banners, IndexBean(
                    listBanner = banners.data?.items,
                    listApply = optional { api.getDiamondResourceGroup() }?.items,
                    tripInfo = optional { api.getTripOrderList(HashMap()) },
                    listFeeRule = optional { api.getFeeRuleList() }?.items,
                ))
            }
        }
    }

    fun getMessageCount() {
        launch {
            requestIntoLiveData(this, messageCountLiveData) {
                createService(AppApiService::class.java).getUnreadCount()
            }
        }
    }
}

/** The data of a successful reply, or null when the section can't be had. */
internal suspend fun <T> optional(block: suspend () -> ResponEntity<T>): T? = try {
    // A failed reply yields null just as a thrown one does, so the section comes out empty either
    // way.
    block().let { if (it.IsSuccess()) it.data else null }
} catch (e: CancellationException) {
    // Rethrown so that coroutine cancellation still propagates instead of turning into an empty
    // section.
    throw e
} catch (e: Exception) {
    null
}

/** A home reply carrying the status of the request that decides the page, with the assembled bean. */
internal fun <T> homeEntity(lead: ResponEntity<*>, bean: T): ResponEntity<T> =
    ResponEntity(lead.httpRespCode, lead.status, lead.msg, if (lead.IsSuccess()) bean else null)
