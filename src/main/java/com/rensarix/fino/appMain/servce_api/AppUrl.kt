/*
 * Holds the compile-time path strings that AppApiService passes to its annotations. They must be
 * const val to be legal annotation arguments. Each path starts with "/", so Retrofit resolves it
 * from the root of the base URL's host.
 */
package com.rensarix.fino.appMain.servce_api

object AppUrl {
    const val publicBannersUrl = "/app-ctrl-mng/api/public/banners"
    const val bannerListUrl = "/app-ctrl/api/v1/app/banner:list"
    const val diamondResourceGroupUrl = "/consume-order/api/v1/diamond/resource_group"
    const val notifyListUrl = "/notify-center/api/v1/notify/list"//消息列表
    const val notifyReadUrl = "/notify-center/api/v1/notify/read" // 已读消息
    const val notifyCountUrl = "/notify-center/api/v1/notify/count"// 获取未读消息数
    const val appConfigUrl = "/app-ctrl/api/v1/app/config" // APP配置
    const val travelListUrl = "/business-user-travel/api/user/travel-list" // 行程列表
    const val logoListUrl = "/app-ctrl/api/v1/app/logo:list" // LOGO列表
    const val operationDetailUrl = "/app-ctrl/api/operation/detail" //商家基本信息
    const val productListUrl = "/app-ctrl/api/operation/product-list" //商品列表
    const val feeRuleListUrl = "/consume-order/api/v1/rule:list" // 商家权益列表
    const val benefitHomeListUrl = "/consume-order/api/v1/benefit/home/list" // 商家补贴
    const val benefitHomeDetailUrl = "/consume-order/api/v1/benefit/home/detail" // 商家信用
    /**
     * Unlike the other entries, this value is a dotted configuration key rather than a request
     * path.
     */
    const val launchAdsKey = "mall.cfg.launch-ads"
}
