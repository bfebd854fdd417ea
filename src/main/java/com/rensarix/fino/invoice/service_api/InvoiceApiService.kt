/*
 * Declares the Retrofit endpoints the app calls for invoices and the data around them: OCR and
 * hand-entered invoice saving, sharing, mail import, company titles, bills, purchase and consumer
 * orders, attachments and exports. Each method is a suspend function. Callers run it from a
 * coroutine, and Retrofit sends the request and decodes the JSON into ResponEntity, except for the
 * streaming download, which returns the raw body. Most calls take a loose String-to-Any map as the
 * body or query, so the field names come from the callers and nothing here checks them.
 */
package com.rensarix.fino.invoice.service_api

import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.CompanyBean
import com.rensarix.fino.base.model.CompanyTitleInfo
import com.rensarix.fino.base.model.ConsumerBillInfo
import com.rensarix.fino.base.model.ConsumerRelateInvoiceResult
import com.rensarix.fino.base.model.MailCountInfo
import com.rensarix.fino.base.model.PurchaseOrderInfo
import com.rensarix.fino.base.model.ShareInfo
import com.rensarix.fino.invoice.model.DataCommonResponseBean
import com.rensarix.fino.invoice.model.InvoiceBean
import com.rensarix.fino.invoice.model.InvoiceBillInfo
import com.rensarix.fino.invoice.model.InvoiceResultBean
import com.rensarix.fino.invoice.model.InvoiceSaveStateBean
import com.rensarix.fino.invoice.model.InvoiceShareResultInfo
import com.rensarix.fino.invoice.model.InvoiceSourceInfo
import com.rensarix.fino.invoice.model.InvoiceStatisticInfo
import com.rensarix.fino.invoice.model.MailBean
import com.rensarix.fino.invoice.model.OcrInvoicesBean
import com.rensarix.fino.invoice.model.ThirdInvoiceRecordBean
import com.rensarix.fino.invoice.model.dto.InvoiceExportDTO
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Every fixed path starts with a slash, so Retrofit resolves it against the host of the configured
 * base URL and drops any path on that base URL. The different service prefixes below therefore all
 * go to that one host.
 */
interface InvoiceApiService {

    @POST("/invoice/api/app/invoice/ocrCorrect")
    suspend fun correctOcrInvoice(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<InvoiceBean>

    /**
     * The return type is the decoded entity, not a Retrofit Response, so a non-2xx status is
     * thrown from the suspend call as an HttpException instead of being returned.
     */
    @GET("/invoice/api/app/invoice/detail")
    suspend fun getInvoiceDetail(@Query("id") id: String): ResponEntity<InvoiceBean>

    @POST("/invoice/api/app/invoice/qrcodeCheck")
    suspend fun checkInvoiceQrcode(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<InvoiceBean>

    /**
     * Posts to the same remove path as removeInvoice below, and only the decoded result type
     * differs (Any here, a string-keyed map there), so any change to that endpoint affects both
     * methods.
     */
    @POST("/invoice/api/app/invoice/remove")
    suspend fun removeInvoiceResult(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<Any>

    @GET("/invoice/api/app/invoice/bill/checkAmount")
    suspend fun checkInvoiceBillAmount(@Query("id") id: String): ResponEntity<InvoiceResultBean>

    @POST("/invoice/api/app/invoice/remove")
    suspend fun removeInvoice(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<Map<String, Any>>

    @POST("/invoice/api/app/invoice/saveInvoices")
    suspend fun saveInvoices(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<InvoiceSaveStateBean>

    @POST("/invoice/api/app/invoice/saveHandInput")
    suspend fun saveHandInputInvoice(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<InvoiceBean>

    /**
     * The caller supplies the whole path, so this one method can page different invoice lists.
     * Each map entry becomes a query pair, and Retrofit rejects a null map value when it builds
     * the request.
     */
    @GET
    suspend fun getInvoicePageByUrl(
        @Url url: String?,
        @QueryMap request: Map<String, @JvmSuppressWildcards Any?>
    ): ResponEntity<CommonPageData<InvoiceBean>>

    /**
     * The default path makes url optional, but it comes before the map, so callers either name the
     * argument, as in getBillList(request = mapOf("page_num" to 1)), or pass another path to
     * override the default.
     */
    @GET
    suspend fun getBillList(
        @Url url: String = "/finobill/api/app/flow/pageList",
        @QueryMap request: Map<String, @JvmSuppressWildcards Any?>
    ): ResponEntity<CommonPageData<BillBean>>

    @POST("/lcb-purchase-center/api/v1/app/purchase-order/list")
    suspend fun getPurchaseOrderList(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<CommonPageData<PurchaseOrderInfo>>

    /**
     * Retrofit leaves a null keyword or active out of the query; for example,
     * getInvoiceAllList(null, 2, active = null) sends only page_num=2&page_size=20.
     */
    @GET("/invoice/api/app/invoice/pageAllList")
    suspend fun getInvoiceAllList(
        @Query("keyWord") keyword: String?,
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int = 20,
        @Query("active") active: Boolean?
    ): ResponEntity<CommonPageData<InvoiceBean>>

    /**
     * The source filter is sent as a single query value under sourceList, exactly as the caller
     * passes it; a null value drops the parameter.
     */
    @GET("/invoice/api/app/invoice/import/pageList")
    suspend fun getThirdInvoiceImportPage(
        @Query("sourceList") source: String?,
        @Query("page_num") pageNum: Int
    ): ResponEntity<CommonPageData<ThirdInvoiceRecordBean>>

    @POST("/lcb-purchase-center/api/v1/app/purchaseTask/saveOrderInvoice")
    suspend fun saveOrderInvoice(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<Any>

    /**
     * The result is wrapped twice, with ResponEntity around DataCommonResponseBean, whose content
     * type is left as Any.
     */
    @GET("/invoice/api/app/invoice/import/recent-notice")
    suspend fun getRecentImportNotice(): ResponEntity<DataCommonResponseBean<Any>>

    @Streaming
    @GET
    suspend fun downloadInvoiceFile(@Url fileUrl: String): ResponseBody

    @GET("/finobill/api/app/flow/invoiceBillList")
    suspend fun getInvoiceShareBillList(@Query("page_num") pageNum: Int): ResponEntity<CommonPageData<InvoiceBillInfo>>

    @GET("/finobill/api/app/flow/invoiceRelateBillUrl")
    suspend fun getInvoiceRelateBillUrl(@Query("invoiceId") invoiceId: String): ResponEntity<Map<String, Any>>

    @POST("/invoice/api/app/invoice/share/receive")
    suspend fun receiveInvoiceShare(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<InvoiceResultBean>

    @POST("/invoice/api/app/invoice/share/info")
    suspend fun getInvoiceShareInfo(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<InvoiceShareResultInfo>

    @POST("/invoice/api/app/invoice/share/reject")
    suspend fun rejectInvoiceShare(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<Any>

    @POST("/invoice/api/app/invoice/share/cancel")
    suspend fun cancelInvoiceShare(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<Any>

    @POST("/invoice/api/app/invoice/share/outer")
    suspend fun getOuterInvoiceShare(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<ShareInfo>

    @GET("/invoice/api/app/invoice/statistic")
    suspend fun getInvoiceStatistic(): ResponEntity<InvoiceStatisticInfo>

    /**
     * Both ids are non-null query values here. In getCompanyTitleListByOrgId below, by contrast, a
     * null org_id simply leaves the parameter out.
     */
    @GET("/org-arch-center/api/v1/title:byUser")
    suspend fun getCompanyTitleListByUser(
        @Query("user_id") userId: String,
        @Query("org_id") orgId: String
    ): ResponEntity<CommonPageData<CompanyTitleInfo>>

    @POST("/third-consume-order/api/v1/invoice/unrelatePayOrder")
    suspend fun unrelateInvoicePayOrder(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<Any>

    @GET("/third-consume-order/api/v1/invoice/relatePayOrder/list")
    suspend fun getInvoiceRelatePayOrderList(@Query("invoice_id") invoiceId: String): ResponEntity<CommonPageData<ConsumerBillInfo>>

    /**
     * Like getBillList, the path has a default but sits before the body, so callers name the
     * request argument or pass another path to post the same body elsewhere.
     */
    @POST
    suspend fun getConsumeRelateInvoice(
        @Url url: String = "/third-consume-order/api/v1/invoice/relateInvoice",
        @Body request: Map<String, @JvmSuppressWildcards Any?>
    ): ResponEntity<ConsumerRelateInvoiceResult>

    /**
     * The whole InvoiceBean goes through the converter as the JSON body, so its property names
     * decide the field names, unlike the map-based calls where the caller picks them.
     */
    @POST("/invoice/api/app/invoice/ocrCheck")
    suspend fun checkOcrInvoice(@Body invoice: InvoiceBean): ResponEntity<InvoiceBean>

    @POST("/invoice/api/app/invoice/attachment/upload")
    suspend fun uploadInvoiceAttachment(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<Map<String, Any>>

    @POST("/invoice/api/app/invoice/attachment/delete")
    suspend fun deleteInvoiceAttachment(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<Any>

    @POST("/invoice/api/app/invoice/contentRecognition")
    suspend fun recognizeInvoiceContent(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<InvoiceResultBean>

    @POST("/third-consume-order/api/v1/orderPayV2/list")
    suspend fun getConsumerBillList(@Body params: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<CommonPageData<ConsumerBillInfo>>

    @POST("/third-consume-order/api/v1/orderPay/attachment/saveOrUpdate")
    suspend fun saveOrUpdateOrderAttachment(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<Any>

    @GET("/invoice/api/app/mail/account/spEmail")
    suspend fun getSpEmailAccount(): ResponEntity<MailCountInfo>

    @GET("/invoice/api/app/mail/forward/list")
    suspend fun getMailForwardList(
        @Query("mailMessageId") mailMessageId: String,
        @Query("page_num") pageNum: Int
    ): ResponEntity<CommonPageData<MailBean>>

    /**
     * The page number comes first and the account id second, the opposite of getMailForwardList's
     * order of id then page, so positional calls are easy to swap.
     */
    @GET("/invoice/api/app/mail/message/list")
    suspend fun getMailMessageList(@Query("page_num") page_num: Int, @Query("mailAccountId") mailAccountId: String): ResponEntity<CommonPageData<MailBean>>

    @GET("/org-arch-center/api/v1/title:byOrgId")
    suspend fun getCompanyTitleListByOrgId(
        @Query("org_id") orgId: String?
    ): ResponEntity<CommonPageData<CompanyBean>>

    @POST("/invoice/api/app/mail/forward/message")
    suspend fun forwardMailMessage(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<Any>

    /**
     * A null mailId leaves the id parameter out of the query entirely.
     */
    @GET("/invoice/api/app/mail/message/detail")
    suspend fun getMailMessageDetail(@Query("id") mailId: String?): ResponEntity<MailBean>

    @GET("/invoice/api/app/invoice/recentInvoiceList")
    suspend fun getRecentInvoiceList(): ResponEntity<CommonPageData<InvoiceBean>>

    /**
     * Sends the typed export DTO as the body, and the result comes back as an untyped string-keyed
     * map that callers read by key.
     */
    @POST("/invoice/api/app/invoice/export/custom")
    suspend fun exportCustomInvoices(@Body data: InvoiceExportDTO): ResponEntity<Map<String, Any>>

    @GET("/consume-order/api/v1/other/invoice_collect_resource_list")
    suspend fun getInvoiceCollectResourceList(): ResponEntity<CommonPageData<InvoiceSourceInfo>>

    @POST("/invoice/api/app/invoice/smsRecognition")
    suspend fun recognizeInvoiceSms(@Body data: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<InvoiceResultBean>

    @POST("/finobill/api/web/bill/fee/invoice/again/check")
    suspend fun checkInvoiceAgain(@Body data: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<Map<String, Any>>

    /**
     * Decodes into OcrInvoicesBean rather than the single InvoiceBean that correctOcrInvoice and
     * checkOcrInvoice return.
     */
    @POST("/invoice/api/app/invoice/ocrCutting")
    suspend fun cutOcrInvoices(@Body request: Map<String, @JvmSuppressWildcards Any?>): ResponEntity<OcrInvoicesBean>
}
