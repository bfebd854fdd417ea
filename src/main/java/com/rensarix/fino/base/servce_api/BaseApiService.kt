/*
 * Declares the Retrofit endpoints the app calls as suspend functions, so Retrofit builds the
 * implementation and each call runs as a coroutine. Most calls return the shared ResponEntity
 * wrapper around a typed model. Request bodies are plain maps that the configured converter
 * serializes. uploadFile is different: it takes its full target URL per call and returns the raw
 * HTTP Response.
 */
package com.rensarix.fino.base.servce_api

import com.rensarix.fino.base.func.MallParams
import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.image_support.imghandle.Bean.OSSBean
import com.rensarix.fino.base.model.BillTypeBean
import com.rensarix.fino.base.model.CardQuotaInfo
import com.rensarix.fino.base.model.CheckPayInfo
import com.rensarix.fino.base.model.CommonActionInfo
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.SignWechatBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

interface BaseApiService {

    /**
     * When the caller passes nothing, redirect_type=3 is still sent as a query parameter.
     */
    @GET("/consume-order/api/v1/home/org_pay/check")
    suspend fun checkOrgPay(
        @Query("redirect_type") redirect_type: Int = 3
    ): ResponEntity<CheckPayInfo>

    @POST("/consume-order/api/v1/popup/resource_jump_tip")
    suspend fun getResourceJumpTip(@Body map: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<MutableMap<String, Any>>

    @POST("/consume-order/api/v1/place-order/mall")
    suspend fun placeMallOrder(@Body map: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<MallParams>

    @POST("/cbs-user-bill-center/api/v1/user-bill/list")
    suspend fun getUserBillList(@Body map: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<CommonPageData<CardQuotaInfo>>

    /**
     * 获取第三方跳转链接
     */
    @POST("/consume-order/api/v1/thirdUrl/build")
    suspend fun buildThirdUrl(
        @Body param: Map<String, @JvmSuppressWildcards Any?>
    ): ResponEntity<MutableMap<String, Any>>

    /**
     * The default expire of 7200 is sent whenever the caller omits it.
     */
    @GET("/pub-svc-center/api/v1/file:sign")
    suspend fun getOssConfig(
        @Query("expire") expire: Int = 7200
    ): ResponEntity<OSSBean>

    @Multipart
    @POST
    suspend fun uploadFile(
        @Url url: String,
        @PartMap parts: MutableMap<String, RequestBody>,
        @Part filePart: MultipartBody.Part
    ): Response<ResponseBody>

    /**
     * 用户同步账单
     */
    @POST("/cbs-user-bill-center/api/v1/user-bill/sync")
    suspend fun syncUserBill(
    ): ResponEntity<Any>

    /**
     * 账单分组
     */
    @GET("/finobill/api/app/flow/flowGroup/apply")
    suspend fun getFlowGroupApply(
    ): ResponEntity<CommonPageData<BillTypeBean>>

    /**
     * 微信签名
     */
    @POST("/invoice/api/app/invoice/wechat/jsSdkSign")
    suspend fun signWechatJsSdk(@Body map: Map<String, @JvmSuppressWildcards Any>): ResponEntity<SignWechatBean>

    /**
     * Sends a POST with no body.
     */
    @POST("/invoice/api/app/invoice/alipay/aliPayUrl")
    suspend fun getAliPayUrl(): ResponEntity<CommonActionInfo>

}
