/*
 * Declares consume-order and org-arch-center HTTP endpoints as Retrofit suspend functions whose
 * paths come from ConsumeUrl constants. Each call returns its decoded ResponEntity wrapper or
 * throws: HttpException on a non-2xx status and IOException on network failure. @Query arguments
 * passed as null are left out of the URL, so nullable ids and jump or redirect types drop out of
 * the request instead of being sent empty.
 */
package com.rensarix.fino.consume.servce_api

import com.rensarix.fino.base.commonAction.ActionObject
import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.FeeRuleDetailResult
import com.rensarix.fino.consume.entity.CheckPayResult
import com.rensarix.fino.consume.entity.FeeGroupInfo
import com.rensarix.fino.consume.entity.FeeGroupInfos
import com.rensarix.fino.consume.entity.FeeRuleBean
import com.rensarix.fino.consume.entity.OfficeAddressInfo
import com.rensarix.fino.consume.entity.PayInfo
import com.rensarix.fino.consume.entity.PayResourceResult
import com.rensarix.fino.consume.entity.PersonalPayStatusInfo
import com.rensarix.fino.consume.entity.ResourceRuleInfo
import com.rensarix.fino.consume.entity.RuleDescInvoiceInfo
import com.rensarix.fino.consume.entity.RuleDescInvoiceInfoResponse
import com.rensarix.fino.consume.entity.StoreInfo
import com.rensarix.fino.consume.entity.ValueInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ConsumeApiService {
    /**
     * 根据权益获取规则列表
     */
    @GET(ConsumeUrl.API_FEE_LIST)
    suspend fun getFeeList(@Query("resource_info_id") resource_info_id: String,
                           @Query("filter_quota_zero") filter_quota_zero: Int = 2,
                           @Query("un_invoice_flag") un_invoice_flag: Int = 2,
                           @Query("rule_status") rule_status: Int = 1,
                           @Query("resource_flag") resource_flag: Int = 1,
                           @Query("have_quota_no_relation_flag") have_quota_no_relation_flag: Int = 1,
                           @Query("page_size") page_size: Int = 1000,
                           @Query("page_num") page_num: Int = 1
    ): ResponEntity<CommonPageData<FeeRuleBean>>


    /**
     * 根据权益ID获取规则列表
     */
    @GET(ConsumeUrl.API_RESOURCE_RULE_LIST)
    suspend fun getResourceRuleList(@Path("resource_info_id") resource_id: String?): ResponEntity<CommonPageData<ResourceRuleInfo>>

    /**
     * 根据权益分组获取权益列表
     */
    @GET(ConsumeUrl.API_FEE_GROUP_LIST)
    suspend fun getFeeGroupList(@Query("resource_group_id") id: String,@Query("jump_type") jumpType : Int?): ResponEntity<FeeGroupInfos>

    /**
     * 查询场景规则列表
     */
    @GET(ConsumeUrl.API_FEE_RULE_LIST)
    suspend fun getFeeRuleList(): ResponEntity<CommonPageData<FeeRuleBean>>

    /**
     * 查询商家列表
     */
    @POST(ConsumeUrl.API_STORE_LIST)
    suspend fun getStoreList(@Body map: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<CommonPageData<StoreInfo>>

    /**
     * 获取组织下的办公地址列表
     */
    @GET(ConsumeUrl.SERVER_OFFICE_ADDRESS_LIST)
    suspend fun getOfficeAddress(
        @Query("org_id") orgId: String,
        @Query("page_size") pageSize: Int = 1000,
        @Query("page_num") pageNum: Int = 1
    ): ResponEntity<CommonPageData<OfficeAddressInfo>>

    /**
     * 获取规则行程页面，对应列表
     */
    @GET(ConsumeUrl.API_TRIP_CITY)
    suspend fun getTripCity(@Path("id") id: String): ResponEntity<CommonPageData<ValueInfo>>

    /**
     * 根据规则ID和资源id 进行操作 重定向 ，例如跳转到alipay 页面 .
     */
    @GET(ConsumeUrl.API_ORG_ALIPAY)
    suspend fun getOrgAlipayRedirect(@Query("rule_id") rule_id: String?, @Query("resource_id")resource_id: String? ,@Query("redirect_type")redirect_type : Int?): ResponEntity<ActionObject>

    /**
     * 获取规则领取优惠券
     */
    @GET(ConsumeUrl.API_RULE_COUPON)
    suspend fun getRuleCoupon(@Path("id") id: String?): ResponEntity<FeeRuleDetailResult>
    /**
     * 根据规则ID。获取使用当前规则发票的专项信息及品类页面
     */
    @GET(ConsumeUrl.API_RULE_DESC_INVOICE_LIST)
    suspend fun getRuleDescInvoiceList(@Query("rule_id") rule_id: String): ResponEntity<CommonPageData<RuleDescInvoiceInfo>>

    /**
     * 根据权益ID获取使用说明及发票说明
     */
    @GET(ConsumeUrl.API_RULE_DESC_INVOICE_DETAIL)
    suspend fun getUseDescInvoiceDesc(@Query("resource_id") resourceId: String?): ResponEntity<RuleDescInvoiceInfoResponse>
    @POST(ConsumeUrl.Server_Check_pay)
    suspend fun checkPay(@Body map: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<CheckPayResult>



    /**
     * 获取员工第三方支付状态
     */
    @POST(ConsumeUrl.SERVER_THIRD_PAY_RESULT)
    suspend fun getPersonalPayStatus(@Body param: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<PersonalPayStatusInfo>
    /**
     * 员工第三方支付
     * Server_Pay_With_user
     */
    @POST(ConsumeUrl.Server_Pay_With_user)
    suspend fun startPersonalPay(@Body map: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<PayInfo>

    /**
     * 根据权益id:resourceId_ruleId get 这个resource-rule-point  权益规则关联点的信息
     */
    @GET(ConsumeUrl.API_RESOURCE_DETAIL)
    suspend fun getResourceDetail(@Query("resource_id") resource_id: String?): ResponEntity<FeeGroupInfo>

    /**
     * 配合权益进行第三方支付
     */
    @POST(ConsumeUrl.Server_Pay_With_resources)
    suspend fun payWithResources(@Body map: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<PayResourceResult>

}
