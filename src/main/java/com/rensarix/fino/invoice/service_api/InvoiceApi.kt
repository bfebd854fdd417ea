/*
 * Holds the server paths used by the invoice module as string constants, grouped loosely by
 * backend service. Each value is a relative path starting with a slash and carries no host. Most
 * paths sit under /invoice/api/app. Others use the org-arch-center, third-consume-order,
 * consume-order, finobill and lcb-purchase-center prefixes, and their version and app segments
 * vary from one service to the next.
 */
package com.rensarix.fino.invoice.service_api

/**
 * Each member is a const val, so its string is inlined into calling classes at compile time;
 * callers in separately compiled modules keep the old string until they are rebuilt.
 */
object InvoiceApi {
    /**
     * The invoice service paths share the /invoice/api/app prefix, and the next segment groups
     * them as invoice, mail or tag.
     */
    const val invoiceLogListPath: String = "/invoice/api/app/invoice/logList"

    /**
     * invoicePageListPath further down is this same path without the /bill suffix, so the two are
     * easy to mix up when editing.
     */
    const val invoicePageListBillPath: String = "/invoice/api/app/invoice/pageList/bill"

    /**
     * Mail paths split into account, message, file and forward segments; mailSpEmailPath and the
     * forward paths further down belong to the same group.
     */
    const val mailAccountListPath: String = "/invoice/api/app/mail/account/list"

    const val mailMessageListPath: String = "/invoice/api/app/mail/message/list"

    const val mailMessageDetailPath: String = "/invoice/api/app/mail/message/detail"

    const val mailFileRetryPath: String = "/invoice/api/app/mail/file/retry"

    /**
     * These two use org-arch-center with an /api/v1 segment, and the colon in title:byOrgId and
     * title:byUser is part of the literal string.
     */
    const val titleByOrgIdPath: String = "/org-arch-center/api/v1/title:byOrgId"

    const val titleByUserPath: String = "/org-arch-center/api/v1/title:byUser"

    const val invoiceStatisticPath: String = "/invoice/api/app/invoice/statistic"

    const val invoicePageAllListPath: String = "/invoice/api/app/invoice/pageAllList"//发票-我的发票-所有发票-财务底账

    const val mailSpEmailPath: String = "/invoice/api/app/mail/account/spEmail"//发票-我的发票-专属邮箱地址

    /**
     * third-consume-order paths use /api/v1 instead of the /api/app used by the invoice service.
     */
    const val relateInvoicePath: String =
        "/third-consume-order/api/v1/invoice/relateInvoice"

    const val multiRelateInvoicePath: String =
        "/third-consume-order/api/v1/invoice/multiRelateInvoice"

    const val orderPayAttachmentSaveOrUpdatePath: String =
        "/third-consume-order/api/v1/orderPay/attachment/saveOrUpdate"

    const val smsRecognitionPath: String =
        "/invoice/api/app/invoice/smsRecognition"//短信发票识别

    const val attachmentUploadPath: String =
        "/invoice/api/app/invoice/attachment/upload"//文件材料上传到指定的rn端

    const val attachmentDeletePath: String =
        "/invoice/api/app/invoice/attachment/delete"//根据发票签章id和通道，删除对应rn的文件材料

    /**
     * finobill paths sit under /api/app/flow, except feeInvoiceAgainCheckPath, which uses
     * /api/web/bill.
     */
    const val invoiceBillListPath: String = "/finobill/api/app/flow/invoiceBillList"

    const val mailForwardListPath: String =
        "/invoice/api/app/mail/forward/list"//邮箱转发授权列表查询

    const val mailForwardMessagePath: String =
        "/invoice/api/app/mail/forward/message"//获取邮箱转发配置信息

    const val shareOuterPath: String =
        "/invoice/api/app/invoice/share/outer"//【外部】发票共享，给指定的邮箱

    const val exportCustomPath: String =
        "/invoice/api/app/invoice/export/custom"

    const val shareInfoPath: String =
        "/invoice/api/app/invoice/share/info"//共享信息

    /**
     * shareRejectPath, shareReceivePath, shareInfoPath, shareOuterPath and shareCancelPath all sit
     * under /invoice/api/app/invoice/share.
     */
    const val shareReceivePath: String = "/invoice/api/app/invoice/share/receive"//接受发票
    const val shareRejectPath: String = "/invoice/api/app/invoice/share/reject"

    /**
     * The last segment is hyphenated, unlike the camelCase segments used elsewhere.
     */
    const val importRecentNoticePath: String = "/invoice/api/app/invoice/import/recent-notice"//批次是否完成通知

    /**
     * This uses consume-order, not third-consume-order, and a snake_case last segment, so it
     * differs from its neighbours in both prefix and style.
     */
    const val invoiceCollectResourceListPath: String = "/consume-order/api/v1/other/invoice_collect_resource_list"//费控/差旅/采购的所有未监制未查验发票列表

    const val invoiceHandCheckPath: String =
        "/invoice/api/app/invoice/handCheck"//手动审核中-临时发票查验

    const val flowInvoiceRelateBillUrlPath: String =
        "/finobill/api/app/flow/invoiceRelateBillUrl"//单据关联发票

    const val qrcodeCheckPath: String = "/invoice/api/app/invoice/qrcodeCheck"//二维码查验

    const val recentInvoiceListPath: String =
        "/invoice/api/app/invoice/recentInvoiceList"//发票管理-我的发票-所有发票 发票卡片

    const val saveHandInputPath: String = "/invoice/api/app/invoice/saveHandInput"//手动录入发票保存

    const val shareCancelPath: String = "/invoice/api/app/invoice/share/cancel"//发票共享信息撤销

    const val ocrCuttingPath: String = "/invoice/api/app/invoice/ocrCutting"//发票OCR裁切接口

    const val billCheckAmountPath: String =
        "/invoice/api/app/invoice/bill/checkAmount"//发票与费用我的发票池金额校验

    const val ocrCheckPath: String = "/invoice/api/app/invoice/ocrCheck"//发票OCR识别

    const val contentRecognitionPath: String =
        "/invoice/api/app/invoice/contentRecognition"//发票图片内容识别(企业传发票)

    const val saveInvoicesPath: String = "/invoice/api/app/invoice/saveInvoices"//发票监制

    const val relatePayOrderListPath: String =
        "/third-consume-order/api/v1/invoice/relatePayOrder/list"//发票管理-我的发票-所有发票-筛选

    /**
     * wechatInvoiceSnowIdPath and alipayInvoiceSnowIdPath add one /snowId segment to this path and
     * alipayInvoicePath, so each pair shares a prefix.
     */
    const val wechatInvoicePath: String = "/invoice/api/app/invoice/wechat/invoice"//微信原票夹

    const val unrelatePayOrderPath: String =
        "/third-consume-order/api/v1/invoice/unrelatePayOrder"//取消关联

    const val wechatInvoiceSnowIdPath: String =
        "/invoice/api/app/invoice/wechat/invoice/snowId"//根据签章id查询微信原票夹的发票详情

    /**
     * lcb-purchase-center paths combine /api/v1 with /app, a mix not used by the other services.
     */
    const val saveOrderInvoicePath: String =
        "/lcb-purchase-center/api/v1/app/purchaseTask/saveOrderInvoice"//监制采购发票

    const val alipayInvoicePath: String = "/invoice/api/app/invoice/alipay/invoice"//支付宝原票夹

    const val otherListPath: String = "/invoice/api/app/invoice/otherList"//我的发票-直接使用

    const val alipayInvoiceSnowIdPath: String =
        "/invoice/api/app/invoice/alipay/invoice/snowId"//根据签章id查询支付宝原票夹的发票详情

    const val flowPageListPath: String = "/finobill/api/app/flow/pageList"

    const val ocrCorrectPath: String = "/invoice/api/app/invoice/ocrCorrect"//发票ocr原因纠错

    const val purchaseOrderListPath: String =
        "/lcb-purchase-center/api/v1/app/purchase-order/list"//APP端采购订单列表查询

    const val invoiceDetailPath: String = "/invoice/api/app/invoice/detail"//发票详情

    const val orderPayV2ListPath: String =
        "/third-consume-order/api/v1/orderPayV2/list"//发票管理-所有发票发票识别原发票关联搜索差旅

    const val invoicePageListPath: String =
        "/invoice/api/app/invoice/pageList"//质控使用-我的发票-所有发票

    const val feeInvoiceAgainCheckPath: String =
        "/finobill/api/web/bill/fee/invoice/again/check"//重新查询查验结果

    /**
     * The tag group covers add, select, edit and del, plus the relate add, num and replace paths
     * under /tag/invoice/relate.
     */
    const val tagAddPath: String = "/invoice/api/app/tag/add"//新建标签

    const val tagSelectPath: String = "/invoice/api/app/tag/select"//标签列表

    const val tagInvoiceRelateAddPath: String = "/invoice/api/app/tag/invoice/relate/add"//发票标签

    const val tagInvoiceRelateNumPath: String = "/invoice/api/app/tag/invoice/relate/num"//关联标签数量

    const val tagEditPath: String = "/invoice/api/app/tag/edit"//修改标签名称

    const val tagDelPath: String = "/invoice/api/app/tag/del"//删除标签

    /**
     * importPageListPath and importInfoPath share the /invoice/import prefix with
     * importRecentNoticePath above.
     */
    const val importPageListPath: String =
        "/invoice/api/app/invoice/import/pageList"//待报销进入-我的发票-导入发票查询

    const val tagInvoiceRelateReplacePath: String = "/invoice/api/app/tag/invoice/relate/replace"
    const val buyerPagePath: String = "/invoice/api/app/invoice/buyerPage"

    const val importInfoPath: String = "/invoice/api/app/invoice/import/info"//发票导入批量确认-信息
    const val removePath: String = "/invoice/api/app/invoice/remove"//移除发票接口

    /**
     * Member order carries no meaning; only the names must be unique in the object, and the
     * compiler enforces that.
     */
    const val enumListPath: String = "/invoice/api/app/invoice/enumList"
}
