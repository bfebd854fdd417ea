/*
 * Declares the flow module's Retrofit endpoints as suspend functions, so each call runs inside a
 * coroutine and returns the decoded ResponEntity. A non-2xx status throws instead of returning a
 * body. Most paths are fixed in the annotations as literals that repeat strings kept in FlowUrl.
 * Only getBillList takes its path through @Url: it defaults to FlowUrl.pageListPath, and callers
 * may pass another path instead. Paged results come wrapped in CommonPageData, and query and body
 * maps are sent as given. approveBill and approveFlowBill post the same DTO to the same approve
 * path.
 */
package com.rensarix.fino.flow.servce_api

import com.rensarix.fino.base.http.ResponEntity
import com.rensarix.fino.base.model.BillBean
import com.rensarix.fino.base.model.CommonPageData
import com.rensarix.fino.base.model.FeeControlTipsInfo
import com.rensarix.fino.base.model.UserBean
import com.rensarix.fino.base.model.ValueBean
import com.rensarix.fino.flow.entity.ApprovalResultBean
import com.rensarix.fino.flow.entity.BillStatInfo
import com.rensarix.fino.flow.entity.BillTripInfo
import com.rensarix.fino.flow.entity.BillTypeBean
import com.rensarix.fino.flow.entity.CommonDataInfo
import com.rensarix.fino.flow.entity.CompanyBean
import com.rensarix.fino.flow.entity.CostTypeBean
import com.rensarix.fino.flow.entity.CostTypeTreeBean
import com.rensarix.fino.flow.entity.dto.BillApprovalDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Kotlin would otherwise compile parameters such as Map<String, Any> into Java wildcard types like
 * Map<String, ? extends Object>. Retrofit rejects wildcard parameter types when it parses a
 * method. This annotation drops them for every method of the interface.
 */
@JvmSuppressWildcards
interface FlowApiService {

    /**
     * 分页查询流程账单列表
     */
    @GET
    suspend fun getBillList(@Url url: String = FlowUrl.pageListPath, @QueryMap map: Map<String, Any>): ResponEntity<CommonPageData<BillBean>>

    /**
     * 费控校验
     */
    @POST("/third-consume-order/api/v1/web/feeControl/multiCheck")
    suspend fun checkFeeControlTips(@Body map: Map<String, Any>?): ResponEntity<CommonPageData<FeeControlTipsInfo>>

    /**
     * 标记已读
     */
    @POST("/finobill/api/app/bill/flow/read")
    suspend fun markBillRead(@Body map: Map<String, Any>): ResponEntity<Any>

    /**
     * 费用类型查询
     */
    @GET("/consume-quota-center/api/v1/feeCode:searchLeaf")
    suspend fun searchCostTypeList(@Query("keyword") keyword: String?, @Query("enable") enable: String = "1"): ResponEntity<CommonPageData<CostTypeBean>>


    /**
     * 意见提交
     */
    @POST("/finobill/api/app/opinion/submit")
    suspend fun submitOpinion(@Body params: Map<String, Any?>): ResponEntity<Any>

    /**
     * 查询可驳回节点列表
     */
    @GET("/finobill/api/app/flowApprove/rejectNodeList")
    suspend fun getRejectNodeList(@Query("id") billId: String): ResponEntity<CommonPageData<ValueBean>>

    /**
     * 查询所有的流程组
     */
    @GET("/finobill/api/app/flow/flowGroup")
    suspend fun getBillTypeList(@Query("isNeedPreset") isNeedPreset: Boolean = true): ResponEntity<CommonPageData<BillTypeBean>>

    /**
     * 批量审批
     */
    @POST("/finobill/api/app/flowApprove/batchApprove")
    suspend fun batchApproveBills(@Body map: Map<String, Any>): ResponEntity<ApprovalResultBean>

    /**
     * 审批
     */
    @POST("/finobill/api/app/flowApprove/approve")
    suspend fun approveBill(@Body approvalDTO: BillApprovalDTO): ResponEntity<Any>

    /**
     * 处理意见查询
     */
    @GET("/finobill/api/app/opinion/get")
    suspend fun getOpinion(@Query("operateType") operateType: String?): ResponEntity<CommonDataInfo<String>>

    /**
     * 关联单据列表
     */
    @GET("/finobill/api/app/bill/buss/relateBillPageList")
    suspend fun getRelateBillList(@QueryMap map: Map<String, Any>): ResponEntity<CommonPageData<BillBean>>

    /**
     * 查询报销信息
     */
    @GET("/third-consume-order/api/v1/stat/reimburseDetail")
    suspend fun getReimburseStat(): ResponEntity<BillStatInfo>


    /**
     * Fetches the trip detail of the bill with the given id as one BillTripInfo, not a page.
     * resourceId is optional, and Retrofit leaves a query parameter out of the URL when its value
     * is null.
     */
    @GET("/finobill/api/web/trip/item/tripBillDetail")
    suspend fun getTripBillDetail(@Query("id") billId: String, @Query("resourceId") resourceId: String?): ResponEntity<BillTripInfo>


    /**
     * 审批
     */
    @POST("/finobill/api/app/flowApprove/approve")
    suspend fun approveFlowBill(@Body approvalDTO: BillApprovalDTO): ResponEntity<Any>


    /**
     * 查询所有费用类型列表
     */
    @GET("/consume-quota-center/api/v1/feeTypes")
    suspend fun getCostTypeList(@Query("enable") enable: String = "1"): ResponEntity<CommonPageData<CostTypeTreeBean>>

    /**
     * 查询可转让领用人信息
     */
    @GET("/consume-order/api/v1/quota/transfer/user/list")
    suspend fun getTransferUserList(@Query("rule_id") rule_id: String?,@Query("keyword") keyword: String?,@Query("page_num") page_num: Int,@Query("page_size") size: Int=50): ResponEntity<CommonPageData<UserBean>>

    /**
     *查询员工列表
     */
    @GET("/org-arch-center/api/v1/users")
    suspend fun getOrgUsers(@QueryMap params: Map<String, Any>): ResponEntity<CommonPageData<UserBean>>


    /**
     * 流程全部已读
     */
    @POST("/finobill/api/app/bill/flow/read/all")
    suspend fun markAllBillsRead(): ResponEntity<Any>

    /**
     * 查询流程数量
     */
    @GET("/finobill/api/app/flow/num")
    suspend fun getFlowNum(@Query("selectType") selectType: String): ResponEntity<Map<String, String>>

    /**
     * 发票内部分享
     */
    @POST("/invoice/api/app/invoice/share/inner")
    suspend fun shareInvoiceInner(@Body map: Map<String, Any?>): ResponEntity<Any>


    /**
     * 查询组织结构树
     */
    @GET("/org-arch-center/api/v1/organizations/tree:get")
    suspend fun getOrganizationTree(@QueryMap params: Map<String, Any>): ResponEntity<CompanyBean>


}
