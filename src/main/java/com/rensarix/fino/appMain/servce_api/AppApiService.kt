/*
 * Declares the Retrofit suspend endpoints for home banners and resources, notifications, trips,
 * bills, merchant data, products and logout. Each call returns its payload inside ResponEntity,
 * and list calls usually wrap rows in CommonPageData. Most paths come from AppUrl constants.
 * getBannerList instead takes its path through @Url with a default, so a caller can pass a
 * different full URL. @JvmSuppressWildcards stops Kotlin adding wildcard types to generics such as
 * Map<String, Any>, which Retrofit would otherwise see in the method signatures.
 */
package com.rensarix.fino.appMain.servce_api

import com.rensarix.fino.appMain.model.AvailableQuotaInfo
import com.rensarix.fino.appMain.model.FeeRuleGroupInfo
import com.rensarix.fino.appMain.model.ShopInfo
import com.rensarix.fino.appMain.model.ShopProductInfo
import com.rensarix.fino.appMain.model.entity.IndexValueInfo
import com.rensarix.fino.appMain.model.entity.MessageInfo
import com.rensarix.fino.appMain.model.entity.TripOrderInfo
import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.model.AppMenuConfigInfo
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.CommonBanner
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.invoice.model.DataCommonResponseBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 业务API
 */
@JvmSuppressWildcards
interface AppApiService {


    /*
    获取Banner
     */
    @GET
    suspend fun getBannerList(@Url url:String = AppUrl.publicBannersUrl): ResponEntity<CommonPageData<CommonBanner>>


    /*
    金刚区资源组
     */
    @GET(AppUrl.diamondResourceGroupUrl)
    suspend fun getDiamondResourceGroup(): ResponEntity<CommonPageData<IndexValueInfo>>


    /**
     * 消息列表
     */
    @GET(AppUrl.notifyListUrl)
    suspend fun getMessageList(@QueryMap param: Map<String, Any>): ResponEntity<CommonPageData<MessageInfo>>

    /**
     * 已读消息
     */
    @POST(AppUrl.notifyReadUrl)
    suspend fun markNotifyRead(@Body param: Map<String, Any>): ResponEntity<Any>

    /**
     * 获取未读消息数
     */
    @GET(AppUrl.notifyCountUrl)
    suspend fun getUnreadCount(): ResponEntity<DataCommonResponseBean<Any>>


    /**
     * 行程
     */
    @POST(AppUrl.travelListUrl)
    suspend fun getTripOrderList(@Body param: Map<String, Any>): ResponEntity<TripOrderInfo>

    /**
     * 我的账单
     */
    @GET("/finobill/api/app/flow/pageList")
    suspend fun getBillFlowList(
        @Query("selectType") selectType: String,
        @Query("page_size") pageSize: String
    ): ResponEntity<CommonPageData<BillBean>>

    /**
     * Uses the same path and query names as getBillFlowList, so both produce the same request for
     * the same arguments. Each pageSize is sent as a string query value, for example page_size=20.
     */
    @GET("/finobill/api/app/flow/pageList")
    suspend fun getBillFlowPageList(
        @Query("selectType") selectType: String,
        @Query("page_size") pageSize: String
    ): ResponEntity<CommonPageData<BillBean>>

    //app 配置
    @GET(AppUrl.appConfigUrl)
    suspend fun getAppConfig(): ResponEntity<AppMenuConfigInfo>

    //商家基本信息
    @POST(AppUrl.operationDetailUrl)
    suspend fun getShopDetail(@Body param: Map<String, Any>): ResponEntity<CommonPageData<ShopInfo>>

    //商家权益
    @GET(AppUrl.feeRuleListUrl)
    suspend fun getFeeRuleList(@Query("home_req_flag") home_req_flag: Int = 1,
                               @Query("filter_quota_zero") filter_quota_zero: Int = 1,
                               @Query("un_invoice_flag") un_invoice_flag: Int = 1,
                               @Query("rule_status") rule_status: Int = 1,
                               @Query("resource_flag") resource_flag: Int = 2,
                               @Query("have_quota_no_relation_flag") have_quota_no_relation_flag: Int = 1,
                               @Query("page_size") page_size: Int = 1000,
                               @Query("page_num") page_num: Int = 1): ResponEntity<CommonPageData<FeeRuleBean>>

    //商家补贴
    @GET(AppUrl.benefitHomeListUrl)
    suspend fun getCostFeeList(@Query("page_size") page_size: Int = 1000,
                               @Query("page_num") page_num: Int = 1): ResponEntity<CommonPageData<FeeRuleGroupInfo>>

    //商家信用 限额
    @GET(AppUrl.benefitHomeDetailUrl)
    suspend fun getAvailableQuota(): ResponEntity<AvailableQuotaInfo>

    // 获取商品列表
    @POST(AppUrl.productListUrl)
    suspend fun getProductList(@Body param: Map<String, Any>): ResponEntity<CommonPageData<ShopProductInfo>>


    //退出登录
    @POST("/auth-center/api/v1/users:logout")
    suspend fun logout(): ResponEntity<Any>

    /**
     * Returns the same CommonPageData<IndexValueInfo> shape as getDiamondResourceGroup, so both
     * lists can be parsed and shown the same way. The fee-rule and subsidy calls above default to
     * page_num 1 with page_size 1000, which fetches one large page.
     */
    @GET(AppUrl.logoListUrl)
    suspend fun getLogoList(): ResponEntity<CommonPageData<IndexValueInfo>>


}
