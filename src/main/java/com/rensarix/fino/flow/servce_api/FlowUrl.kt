/*
 * Holds the flow module's endpoint paths as compile-time string constants, spread across backends
 * such as finobill, org-arch-center, consume-quota-center and invoice. Each path starts with a
 * slash. Retrofit therefore resolves it against the host root of the base URL and discards any
 * path segment that base URL carries.
 */
package com.rensarix.fino.flow.servce_api

/**
 * Const values are inlined wherever they are read, so changing one requires recompiling its users.
 * FlowApiService writes its annotation paths as literals and reads only pageListPath from here.
 * Editing any other constant therefore leaves the matching service endpoint where it was.
 */
object FlowUrl {
    /**
     * 分页查询流程账单列表
     */
    const val pageListPath = "/finobill/api/app/flow/pageList"

    /**
     * 分页查询没加票据的账单列表
     */
    const val waitInvoiceListPath = "/finobill/api/web/addition/invoice/wait/list"


    /**
     * 关联流程的账单列表
     */
    const val relateFlowBillListPath = "/finobill/api/app/flow/relateBillPageList"

    /**
     * 流程组
     */
    const val flowGroupPath = "/finobill/api/app/flow/flowGroup"

    /**
     * 批量审批
     */
    const val batchApprovePath = "/finobill/api/app/flowApprove/batchApprove"

    /**
     * 审批
     */
    const val approvePath = "/finobill/api/app/flowApprove/approve"

    /**
     * 可驳回节点列表
     */
    const val rejectNodeListPath = "/finobill/api/app/flowApprove/rejectNodeList"

    /**
     * 组织架构树
     */
    const val organizationTreePath = "/org-arch-center/api/v1/organizations/tree:get"

    /**
     * 员工列表
     */
    const val orgUsersPath = "/org-arch-center/api/v1/users"


    /**
     * 关联单据列表
     */
    const val bussRelateBillListPath = "/finobill/api/app/bill/buss/relateBillPageList"

    /**
     * 费用类型列表
     */
    const val costTypeListPath = "/consume-quota-center/api/v1/feeTypes"

    /**
     * 费用类型查询
     */
    const val searchCostTypePath = "/consume-quota-center/api/v1/feeCode:searchLeaf"

    /**
     * 标记已读
     */
    const val readBillPath = "/finobill/api/app/bill/flow/read"

    /**
     * 全部已读
     */
    const val readAllBillPath = "/finobill/api/app/bill/flow/read/all"

    /**
     * 流程数量
     */
    const val flowNumPath = "/finobill/api/app/flow/num"

    /**
     * 处理意见查询
     */
    const val getOpinionPath = "/finobill/api/app/opinion/get"

    /**
     * 意见提交
     */
    const val submitOpinionPath = "/finobill/api/app/opinion/submit"

    /**
     * 发票内部分享
     */
    const val shareInvoiceInnerPath = "/invoice/api/app/invoice/share/inner"

    /**
     * 可转让领用人列表
     */
    const val transferUserListPath = "/consume-order/api/v1/quota/transfer/user/list"

    /**
     * 行程单据详情
     */
    const val tripBillDetailPath = "/finobill/api/web/trip/item/tripBillDetail"

    /**
     * 报销信息
     */
    const val reimburseStatPath = "/third-consume-order/api/v1/stat/reimburseDetail"

    /**
     * 费控校验
     */
    const val feeControlCheckPath = "/third-consume-order/api/v1/web/feeControl/multiCheck"
}
