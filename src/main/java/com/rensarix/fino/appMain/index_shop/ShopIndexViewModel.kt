/*
 * Builds the shop home page from the banner reply plus optional shortcut and shop-resource
 * sections, with the banner reply's status deciding success. Recommended products come separately
 * by page, and the unread count separately too, each straight into its own LiveData.
 */
package com.rensarix.fino.appMain.index_shop

import com.rensarix.fino.appMain.index.homeEntity
import com.rensarix.fino.appMain.index.optional
import com.rensarix.fino.appMain.model.ShopProductInfo
import com.rensarix.fino.appMain.model.entity.IndexBean
import com.rensarix.fino.appMain.servce_api.AppApiService
import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.httpUtils.createService
import com.rensarix.fino.base.httpUtils.requestIntoLiveData
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.mv.MvBaseViewModel
import com.rensarix.fino.base.mv.StateLiveData
import com.rensarix.fino.invoice.model.DataCommonResponseBean

/**
 * 商城版首页：轮播图、金刚区与运营页组件合成一个 IndexBean；推荐商品按页另取
 */
@Suppress("UNCHECKED_CAST")
class ShopIndexViewModel : MvBaseViewModel() {
    val indexInfo = StateLiveData<IndexBean?>()
    val messageCount = StateLiveData<DataCommonResponseBean<Any?>?>()
    val shopProductList = StateLiveData<CommonPageData<ShopProductInfo>?>()

    fun loadIndexInfo() {
        launch {
            requestIntoLiveData(this, indexInfo) {
                val api = createService(AppApiService::class.java)
                val banners = api.getBannerList()
                // The explicit IndexBean? type makes the reply's type match the nullable indexInfo
                // LiveData.
                homeEntity<IndexBean?>(banners, IndexBean(
                    listBanner = banners.data?.items,
                    listApply = optional { api.getDiamondResourceGroup() }?.items,
                    shopResourceList = optional { api.getShopDetail(HashMap()) }?.items,
                ))
            }
        }
    }

    fun loadMessageCount() {
        launch {
            requestIntoLiveData(this, messageCount) {
                // The cast only changes generic types, which are erased at run time, so it never
                // fails here; this is what the class-wide unchecked suppression covers.
                createService(AppApiService::class.java).getUnreadCount() as ResponEntity<DataCommonResponseBean<Any?>?>
            }
        }
    }

    fun loadShopProductList(pageNum: Int, resourceId: String?) {
        launch {
            requestIntoLiveData(this, shopProductList) {
                val param = HashMap<String, Any>()
                param["page_num"] = pageNum
                // Page size is always 20; resource_id is added only when given, so a null id
                // leaves the key out rather than sending null.
                param["page_size"] = 20
                resourceId?.let { param["resource_id"] = it }
                createService(AppApiService::class.java).getProductList(param) as ResponEntity<CommonPageData<ShopProductInfo>?>
            }
        }
    }
}
