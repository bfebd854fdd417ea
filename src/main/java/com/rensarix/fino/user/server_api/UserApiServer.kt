/*
 * Declares the Retrofit service through which the user module reaches its backend. Retrofit builds
 * the implementation at runtime, and each suspend method performs one HTTP call and returns the
 * decoded body wrapped in ResponEntity. Parameters travel in one of three ways: as a loose map
 * (query string or request body), as single @Query or @Path values, or through a caller-supplied
 * @Url that replaces the annotation's path. The interface holds no state, so each method stands
 * alone. Endpoints cover orders and consumer bills, invoices, bank accounts, login and
 * organizations, quota rules and transfers, and purchase tasks.
 */
package com.rensarix.fino.user.server_api

import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.model.AppMenuConfigInfo
import com.rensarix.fino.base.model.BankAccountBean
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.CompanyTitleInfo
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.model.ConsumerRelateInvoiceResult
import com.rensarix.fino.base.model.FeeControlTipsInfo
import com.rensarix.fino.base.model.FeeRuleDetailResult
import com.rensarix.fino.base.model.MailCountInfo
import com.rensarix.fino.base.model.OrderBillInfo
import com.rensarix.fino.base.model.OrderKey
import com.rensarix.fino.base.model.PurchaseOrderInfo
import com.rensarix.fino.base.model.UserInfo
import com.rensarix.fino.base.model.UserOrgnizeResp
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.base.model.ViewOrgnizeInfoResp
import com.rensarix.fino.user.entity.BankNameBean
import com.rensarix.fino.user.entity.CardLoginInfo
import com.rensarix.fino.user.entity.ClaimResultInfo
import com.rensarix.fino.user.entity.CommonDataInfo
import com.rensarix.fino.user.entity.ConsumerDataItemInfo
import com.rensarix.fino.user.entity.CouponInfo
import com.rensarix.fino.user.entity.IdCardTwoElementCheckResult
import com.rensarix.fino.user.entity.LoginResult
import com.rensarix.fino.user.entity.MerchantDetailResult
import com.rensarix.fino.user.entity.OrderCountInfo
import com.rensarix.fino.user.entity.OrderInfo
import com.rensarix.fino.user.entity.OrderInvoiceInfo
import com.rensarix.fino.user.entity.PurchaseTaskInfo
import com.rensarix.fino.user.entity.PurchaseTaskStatusMetricsInfo
import com.rensarix.fino.user.entity.QuotaCardInfo
import com.rensarix.fino.user.entity.QuotaDetailResp
import com.rensarix.fino.user.entity.QuotaTransferInfo
import com.rensarix.fino.user.entity.SceneCategoryInfo
import com.rensarix.fino.user.entity.UserQuotaInfo
import com.rensarix.fino.user.entity.UserQuotaResult
import com.rensarix.fino.user.entity.UserQuotaResultInfo
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Without this annotation, Kotlin emits Map<String, Any?> parameters to the JVM as Map<String, ?
 * extends Object>. Retrofit rejects wildcard types when it parses a method, so every map-typed
 * parameter below depends on this.
 */
@JvmSuppressWildcards
interface UserApiServer {

    /**
     * Retrofit turns each map entry into name=value with toString() on the value. It throws when
     * the map itself or any value in it is null, so callers must leave such keys out even though
     * the type allows null.
     */
    @GET("/consume-order/api/v1/order/list")
    suspend fun getOrderListPage(@QueryMap param: Map<String, Any?>?): ResponEntity<CommonPageData<OrderInfo>>

    @GET("/consume-order/api/v1/order/list")
    suspend fun getOrderList(@QueryMap param: Map<String, Any?>?): ResponEntity<CommonPageData<OrderInfo>>

    @POST("/consume-order/api/v1/order:confirm")
    suspend fun confirmOrder(@Body map: Map<String, Any?>?): ResponEntity<Any>

    /**
     * This DELETE carries its arguments in the query string, not a body, and follows the same null
     * rules as the query maps above.
     */
    @DELETE("/consume-order/api/v1/order")
    suspend fun deleteOrder(@QueryMap map: Map<String, Any?>?): ResponEntity<Any>

    @GET("/finobill/api/app/consumerOrder/findByUserId")
    suspend fun getOrderBillByUserId(@QueryMap map: Map<String, Any?>?): ResponEntity<CommonPageData<OrderBillInfo>>

    @GET
    suspend fun getConsumerBillList(
        @Url url: String,
        @Query("pay_order_id") payOrderId: String?,
        @Query("service_id") serviceId: String?
    ): ResponEntity<CommonPageData<ConsumerBillInfo>>

    /**
     * Same call pattern as getConsumerBillList, but it adds order_id and decodes a single-data
     * wrapper (CommonDataInfo) rather than a page.
     */
    @GET
    suspend fun getConsumerBillData(
        @Url url: String,
        @Query("pay_order_id") payOrderId: String?,
        @Query("order_id") orderId: String?,
        @Query("service_id") serviceId: String?
    ): ResponEntity<CommonDataInfo<ConsumerBillInfo>>

    @POST("/third-consume-order/api/v1/orderPayV2/list")
    suspend fun getConsumerDataItemList(@Body map: Map<String, Any?>): ResponEntity<ConsumerDataItemInfo<ConsumerBillInfo>>

    @POST("/consume-order/api/v1/order/info")
    suspend fun getOrderInfo(@Body map: Map<String, Any?>?): ResponEntity<OrderInfo>

    /**
     * Links invoices to a pay order. relateMultiInvoice below uses another endpoint on the same
     * invoice service and decodes the same result type.
     */
    @POST("/third-consume-order/api/v1/invoice/relatePayOrder")
    suspend fun relatePayOrderInvoice(@Body map: Map<String, Any?>): ResponEntity<ConsumerRelateInvoiceResult>

    @POST("/third-consume-order/api/v1/invoice/multiRelateInvoice")
    suspend fun relateMultiInvoice(@Body map: Map<String, Any?>): ResponEntity<ConsumerRelateInvoiceResult>

    @POST("/third-consume-order/api/v1/invoice/unrelateInvoice")
    suspend fun unrelateInvoice(@Body map: Map<String, Any?>?): ResponEntity<Any>

    /**
     * Here payOrderId is non-null, so the pay_order_id parameter is always present in the request.
     */
    @GET
    suspend fun getOrderInvoiceData(
        @Url url: String,
        @Query("pay_order_id") payOrderId: String
    ): ResponEntity<CommonDataInfo<OrderInvoiceInfo>>

    @GET("/invoice/api/app/mail/account/spEmail")
    suspend fun getMailAccount(): ResponEntity<MailCountInfo>

    /**
     * Kotlin fills in the default url at the call site before Retrofit sees the call. Omitting it
     * sends the request to the flow page list, while passing a value sends it elsewhere with the
     * same query map.
     */
    @GET
    suspend fun getBillList(
        @Url url: String = "/finobill/api/app/flow/pageList",
        @QueryMap map: Map<String, Any?>
    ): ResponEntity<CommonPageData<BillBean>>

    @POST("/cbs-user-bill-center/api/v1/user-bill/list")
    suspend fun getCardQuotaList(
        @Body body: Map<String, Any?>,
    ): ResponEntity<CommonPageData<CardQuotaInfo>>

    @POST("/cbs-user-bill-center/api/v1/user-bill/detail")
    suspend fun getCardQuotaDetail(
        @Body body: Map<String, Any?>,
    ): ResponEntity<CardQuotaInfo>

    /**
     * Both the URL and the filters come from the caller. A null map fails here in the same way as
     * a null query map on the order list.
     */
    @GET
    suspend fun getBankAccountList(
        @Url url: String,
        @QueryMap map: Map<String, Any?>?
    ): ResponEntity<CommonPageData<BankAccountBean>>

    @GET("/auth-center/api/v1/users:view/organizations")
    suspend fun getViewOrganizations(): ResponEntity<ViewOrgnizeInfoResp>

    @GET("/auth-center/api/v1/users/staff")
    suspend fun getUserOrganizeInfo(): ResponEntity<UserOrgnizeResp>

    /**
     * addBankInfo and updateBankInfo send the same BankAccountBean to one path. Only the HTTP
     * method (POST or PUT) tells the server whether to create or update.
     */
    @POST("/auth-center/api/v1/users/bank/info")
    suspend fun addBankInfo(@Body param: BankAccountBean): ResponEntity<Any>

    @PUT("/auth-center/api/v1/users/bank/info")
    suspend fun updateBankInfo(@Body param: BankAccountBean): ResponEntity<Any>

    /**
     * Deletion is a POST to a ":delete" path rather than a DELETE, so the identifying fields go in
     * the JSON body.
     */
    @POST("/auth-center/api/v1/users/bank/info:delete")
    suspend fun deleteBankInfo(@Body param: Map<String, Any>): ResponEntity<Any>

    /**
     * Paging values are strings with defaults. A call with only a URL and three nulls sends just
     * page_num=1&page_size=1000, because the null bank, keyword and name are skipped.
     */
    @GET
    suspend fun getBankNameList(@Url url: String,
                                @Query("bank") bank: String?,
                                @Query("keyword") keyword: String?,
                                @Query("name") name: String?,
                                @Query("page_num") pageNum:String = "1",
                                @Query("page_size") pageSize: String = "1000"): ResponEntity<CommonPageData<BankNameBean>>


    @GET("/invoice/api/app/taxRisk/queryBankName")
    suspend fun getBankNameByCardId(@Query("cardId") cardId: String): ResponEntity<CommonPageData<BankNameBean>>

    /**
     * The response is an untyped map, so callers must read the expected key and cast its value
     * themselves.
     */
    @GET("/auth-center/api/v1/users:has/password/pay")
    suspend fun hasPayPassword(): ResponEntity<Map<String, Any>>

    @POST("/org-supplier-center/api/yqf/merchant/detail")
    suspend fun getMerchantDetail(@Body param: Map<String, Any>): ResponEntity<MerchantDetailResult>

    @POST("/cbs-user-bill-center/api/v1/user-bill/supplement")
    suspend fun supplementUserBill(@Body param: Map<String, Any?>): ResponEntity<Any>

    /**
     * The token arrives as an untyped map. Callers pick out the field they need by key.
     */
    @POST("/cbs-user-bill-center/api/v1/user-bill/bill-token")
    suspend fun getBillToken(@Body param: Map<String, Any?>): ResponEntity<Map<String, Any>>

    /**
     * login, loginPhone, loginStaff and loginByUrl all decode LoginResult, so the caller can
     * process the result the same way whichever path was used.
     */
    @POST("/auth-center/api/v1/users:login")
    suspend fun login(@Body param: Map<String, Any?>?): ResponEntity<LoginResult>

    @GET("/org-arch-center/api/v1/users/staff")
    suspend fun getUserInfo(@Query("id") id: String): ResponEntity<UserInfo>

    @POST("/auth-center/api/v1/users:login/phone")
    suspend fun loginPhone(@Body param: Map<String, Any?>?): ResponEntity<LoginResult>

    @GET("/consume-order/api/v1/order/alert")
    suspend fun getOrderAlert(): ResponEntity<OrderKey>

    @GET("/consume-order/api/v1/orderCount")
    suspend fun getOrderCount(): ResponEntity<CommonPageData<OrderCountInfo>>

    /**
     * With the default null, rule_id is left out of the query entirely.
     */
    @GET("/consume-order/api/v1/resource/general")
    suspend fun getGeneralResource(@Query("rule_id") ruleId: String? = null): ResponEntity<SceneCategoryInfo>

    /**
     * The endpoint is chosen by the caller at run time, and the body must be non-null.
     */
    @POST
    suspend fun loginByUrl(
        @Url url: String,
        @Body param: Map<String, Any?>
    ): ResponEntity<LoginResult>

    @POST("/auth-center/api/v1/users:bind/open/info")
    suspend fun bindOpenInfo(@Body param: Map<String, Any?>): ResponEntity<Any>

    @POST("/auth-center/api/v1/users:unbind/open/info")
    suspend fun unbindOpenInfo(@Body param: Map<String, Any?>): ResponEntity<Any>

    @GET("/org-arch-center//api/v1/title:byUser")
    suspend fun getCompanyTitleList(@Query("user_id") userId: String, @Query("org_id") orgId: String): ResponEntity<CommonPageData<CompanyTitleInfo>>

    /**
     * The response is a plain string-to-string map rather than a model class.
     */
    @POST("/auth-center/api/v1/users:switch/organization")
    suspend fun switchOrganization(@Body param: Map<String, Any?>?): ResponEntity<Map<String, String>>

    /**
     * The Int arguments are written as decimal text, for example
     * quota_mode=1&page_num=1&page_size=10.
     */
    @GET("/consume-order/api/v1/rule:list/status")
    suspend fun getUserQuotaList(
        @Query("quota_mode") quotaMode: Int,
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int
        ): ResponEntity<UserQuotaResultInfo>

    /**
     * checkStaffLogin and checkCardLogin both return CardLoginInfo, which lets the caller inspect
     * an account before the matching login call.
     */
    @POST("/auth-center/api/v1/users:check/staff")
    suspend fun checkStaffLogin(@Body param: Map<String, Any?>): ResponEntity<CardLoginInfo>

    @POST("/auth-center/api/v1/users:check/card")
    suspend fun checkCardLogin(@Body param: Map<String, Any?>): ResponEntity<CardLoginInfo>

    @POST("/auth-center/api/v1/users:login/staff")
    suspend fun loginStaff(@Body param: Map<String, Any?>): ResponEntity<LoginResult>

    @POST("/cbs-user-bill-center/api/v1/user-bill/bind")
    suspend fun bindUserBill(@Body param: Map<String, Any?>): ResponEntity<Any>

    /**
     * getQuotaDetailPage and postQuotaDetailList decode the same paged type. The caller chooses
     * between them by whether its URL expects a query string or a JSON body.
     */
    @GET
    suspend fun getQuotaDetailPage(@Url url: String,
                                   @QueryMap param: Map<String, Any?>): ResponEntity<CommonPageData<QuotaDetailResp>>

    @POST
    suspend fun postQuotaDetailList(@Url url: String,
                                    @Body param: Map<String, Any?>): ResponEntity<CommonPageData<QuotaDetailResp>>

    /**
     * Retrofit percent-encodes the path value, so an id of "a/b" becomes "a%2Fb" and stays within
     * a single path segment.
     */
    @GET("/consume-order/api/v2/rule:show/{id}")
    suspend fun getFeeRuleDetail(@Path("id") ruleId: String): ResponEntity<FeeRuleDetailResult>

    /**
     * The body must be non-null at run time even though the type allows null.
     */
    @POST("/third-consume-order/api/v1/web/feeControl/multiCheck")
    suspend fun checkFeeControlTips(@Body param: Map<String, Any?>?): ResponEntity<CommonPageData<FeeControlTipsInfo>>

    @POST("/consume-order/api/v1/quota/transfer")
    suspend fun transferQuota(@Body body: Map<String, Any?>?): ResponEntity<QuotaTransferInfo>

    /**
     * Only page_size has a default. For example, getQuotaTransferRecord(1, 2) sends
     * query_type=1&page_num=2&page_size=20.
     */
    @GET("/consume-order/api/v1/quota/transfer/record")
    suspend fun getQuotaTransferRecord(
        @Query("query_type") transferType: Int,
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int = 20
    ): ResponEntity<CommonPageData<QuotaTransferInfo>>

    /**
     * getUserQuotaDetail uses "rule:detail", while getFeeRuleDetail uses the v2 "rule:show". Both
     * take the rule id as a path segment.
     */
    @GET("/consume-order/api/v1/rule:detail/{id}")
    suspend fun getUserQuotaDetail(
        @Path("id") ruleId: String
    ): ResponEntity<UserQuotaInfo>

    /**
     * Same paging defaults as the transfer record, minus a type filter.
     */
    @GET("/consume-order/api/v1/quota/exchange/record")
    suspend fun getQuotaCardExchangeRecord(
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int = 20
    ): ResponEntity<CommonPageData<QuotaCardInfo>>

    /**
     * The Map<String, Any> type forbids null values, so every field the caller sends carries a
     * value.
     */
    @POST("/consume-order/api/v1/quota/exchange")
    suspend fun exchangeQuota(@Body param: Map<String, Any>): ResponEntity<Any>

    /**
     * The ClaimResultInfo returned here pairs with getClaimDetailList, which lists coupons for a
     * claim id.
     */
    @POST("/consume-order/api/v1/rule:claim")
    suspend fun claimRule(@Body param: Map<String, Any?>?): ResponEntity<ClaimResultInfo>

    @GET("/consume-order/api/v1/rule:claim_detail/{id}")
    suspend fun getClaimDetailList(@Path("id") id: String): ResponEntity<CommonPageData<CouponInfo>>

    /**
     * The response is an untyped map, so callers pull the built URL out by key.
     */
    @POST("/consume-order/api/v1/jumpUrl:build")
    suspend fun buildJumpUrl(@Body param: Map<String, Any>?): ResponEntity<Map<String, Any>>

    @POST("/consume-order/api/v1/place-order/cancel")
    suspend fun cancelPlaceOrder(@Body param: Map<String, Any?>?): ResponEntity<Any>

    /**
     * A caller that omits platform sends platform=2.
     */
    @GET("/auth-center/api/v1/privileges/user/menus")
    suspend fun getUserMenuList(@Query("platform") platform: Int = 2): ResponEntity<AppMenuConfigInfo>

    @POST("/consume-order/api/v1/rule:org_alipay/switch")
    suspend fun switchOrgAlipayRule(@Body param: Map<String, Any>): ResponEntity<Any>

    /**
     * The submit result is an untyped map. Callers read any returned fields by key.
     */
    @POST("/lcb-purchase-center/api/v1/web/purchaseTask/submitTask")
    suspend fun submitPurchaseTask(@Body param: Map<String, Any?>): ResponEntity<Map<String, Any>>

    @POST("/lcb-purchase-center/api/v1/app/purchase-order/list")
    suspend fun getPurchaseOrderList(@Body param: Map<String, Any>): ResponEntity<CommonPageData<PurchaseOrderInfo>>

    /**
     * Paged results are decoded as CommonActionInfo here, unlike the purchase order list above,
     * which uses PurchaseOrderInfo.
     */
    @POST("/lcb-purchase-center/api/v1/app/purchaseTask/queryTaskPurchaseOrder")
    suspend fun getTaskPurchaseOrderList(@Body param: Map<String, Any?>): ResponEntity<CommonPageData<CommonActionInfo>>

    @POST("/lcb-purchase-center/api/v1/app/purchaseTask/list")
    suspend fun getPurchaseTaskList(@Body param: Map<String, Any?>): ResponEntity<CommonPageData<PurchaseTaskInfo>>

    @POST("/lcb-purchase-center/api/v1/app/purchaseTask/statusMetrics")
    suspend fun getPurchaseTaskStatusMetrics(@Body param: Map<String, Any>): ResponEntity<PurchaseTaskStatusMetricsInfo>

    @POST("/lcb-purchase-center/api/v1/app/purchaseTask/relateOrder")
    suspend fun relatePurchaseOrder(@Body param: Map<String, Any>): ResponEntity<Any>

    /**
     * The result is wrapped in the single-data CommonDataInfo type rather than a page.
     */
    @GET("/third-consume-order/api/v1/scene/usedScene/list")
    suspend fun getUsedSceneList(): ResponEntity<CommonDataInfo<ValueBean>>

    @GET("/consume-order/api/v1/user/quota")
    suspend fun getUserQuota(): ResponEntity<UserQuotaResult>

    /**
     * The Map<String, Any> type keeps null values out of the body, so only fields with values are
     * sent.
     */
    @POST("/org-arch-center/api/v1/id-check/id-card-two-element")
    suspend fun checkIdCardTwoElement(@Body body: Map<String, Any>): ResponEntity<IdCardTwoElementCheckResult>
}
