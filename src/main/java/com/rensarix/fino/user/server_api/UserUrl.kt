/*
 * Holds the relative request paths that the user module calls, as string constants in one
 * stateless object. Each value starts with "/" and has no scheme or host. Its first segment names
 * the backend service, such as auth-center, consume-order, cbs-user-bill-center or
 * lcb-purchase-center. Because every member is a const val, Kotlin copies each string into its
 * callers at compile time, so a changed path only takes effect in code that is recompiled. A few
 * paths contain an "{id}" segment that callers must replace before use.
 */
package com.rensarix.fino.user.server_api

import com.rensarix.baselibrary.NoProguard

/**
 * There are no fields besides constants and no functions, so reading a member has no side effects,
 * and callers may use these values in any order.
 */
object UserUrl : NoProguard {
    /**
     * Many auth-center paths put an action after a colon, as in users:login. The colon is an
     * ordinary character inside that path segment and does not split it.
     */
    const val Server_Login_PWD = "/auth-center/api/v1/users:login"

    /**
     * This and Server_User_Info_Update are the same string, so the path alone cannot tell a read
     * from an update. Any difference must come from how the caller sends the request.
     */
    const val Server_User_Info_base = "/auth-center/api/v1/users/person/info"

    const val Server_User_Info_Update = "/auth-center/api/v1/users/person/info"

    const val Server_User_select_orgnize = "/auth-center/api/v1/users:switch/organization"

    /**
     * Server_Set_Pwd, Server_Re_Set_Pwd and Server_update_Pwd are three distinct paths. Note that
     * Server_update_Pwd puts "update" before "password", while the retrieve variant appends
     * "/retrieve" after it.
     */
    const val Server_Set_Pwd = "/auth-center/api/v1/users:password"

    const val Server_Re_Set_Pwd = "/auth-center/api/v1/users:password/retrieve"

    const val Server_update_Pwd = "/auth-center/api/v1/users:update/password"

    const val Server_Login_phone = "/auth-center/api/v1/users:login/phone"

    /**
     * This is Server_Login_phone with "/send" appended. The two are separate literals, so editing
     * one does not change the other.
     */
    const val Server_Login_send_smd = "/auth-center/api/v1/users:login/phone/send"

    /**
     * Cancellation sits under place-order, while the other order constants use the order segment.
     */
    const val Server_User_Order_cancel = "/consume-order/api/v1/place-order/cancel"

    const val Server_User_Order_Detail = "/consume-order/api/v1/order/info"

    /**
     * This shares the tail "/api/v1/users/staff" with API_USER_BANK, but on auth-center instead of
     * org-arch-center, so the two are not interchangeable.
     */
    const val Server_User_organize_Info = "/auth-center/api/v1/users/staff"

    const val Server_User_Order_list = "/consume-order/api/v1/order/list"

    const val Server_User_Order_Alert = "/consume-order/api/v1/order/alert"

    const val Server_User_Quota_List = "/consume-order/api/v1/rule:list/status"

    /**
     * Despite the Quota naming, this points at cbs-user-bill-center, the same service and
     * user-bill prefix as the API_CARD_QUOTA constants below.
     */
    const val Server_User_Quota_card_detail_list = "/cbs-user-bill-center/api/v1/user-bill/operates"

    /**
     * 获取组织列表
     */
    const val Server_User_organizations = "/auth-center/api/v1/users:view/organizations"

    /**
     * The path stops at "/order" with no action segment. The info, list and alert paths all extend
     * this prefix, so nothing in the string itself marks it as a delete.
     */
    const val Server_User_Order_delete = "/consume-order/api/v1/order"

    const val Server_User_Check_pay_pwd = "/auth-center/api/v1/users:has/password/pay"

    /**
     * 用户余额
     */
    const val Server_User_Quota = "/consume-order/api/v1/user/quota"

    /**
     * 账单
     */
    const val SERVER_BILL_ORDER = "/finobill/api/app/consumerOrder/findByUserId"

    /**
     * SERVER_BILL_ORDER, this constant and API_FLOW_FINANCE_LIST live on finobill and carry no
     * version segment. API_FLOW_FINANCE_LIST is this path with "/finance" inserted before
     * pageList.
     */
    const val API_BILL_LIST = "/finobill/api/app/flow/pageList"

    const val API_FLOW_FINANCE_LIST = "/finobill/api/app/flow/finance/pageList"

    const val Server_User_update_phone = "/auth-center/api/v1/users:update/phone"

    /**
     * Server_User_Quota_detail_list ends in quota/detail and Server_User_Quota_detail ends in
     * quota/use-detail. Their names read the other way round, so pick by the path.
     */
    const val Server_User_Quota_detail_list = "/consume-order/api/v1/quota/detail"

    const val Server_User_Quota_detail = "/consume-order/api/v1/quota/use-detail"

    /**
     * The "{id}" segment is literal text. For id 42 the caller must produce
     * "/consume-order/api/v1/rule:detail/42".
     */
    const val Server_User_Quota_info = "/consume-order/api/v1/rule:detail/{id}"

    /**
     * Setting the pay password uses users:password/pay, while the check above uses
     * users:has/password/pay. The two differ only by the has segment.
     */
    const val Server_User_set_pay_pwd = "/auth-center/api/v1/users:password/pay"

    const val Server_Kaop_Jump = "/consume-order/api/v1/jumpUrl:build"


    /**
     * This is the only v2 path in the object, and it also needs its "{id}" replaced, as with
     * rule:detail.
     */
    const val Server_Fee_Rule_ShowInfo = "/consume-order/api/v2/rule:show/{id}"

    /*[获取用户所有绑定账户接口]*/
    const val SERVER_USER_BANK_LIST = "/auth-center/api/v1/users/bank/info"

    /*[获取账户列表接口]*/
    const val SERVER_ORG_BANK_LIST = "/org-arch-center/api/v1/account:list"

    /*[获取账户列表顶级接口]*/
    const val SERVER_ORG_TOP_BANK_LIST = "/org-arch-center/api/v1/account-tax:list"

    /*[添加绑定接⼝]*/
    const val SERVER_ADD_BANK = "/auth-center/api/v1/users/bank/info"

    /*[删除绑定接⼝]*/
    const val SERVER_DELETE_BANK = "/auth-center/api/v1/users/bank/info:delete"

    /*[更新绑定接⼝]*/
    const val SERVER_UPDATE_BANK = "/auth-center/api/v1/users/bank/info"

    /*[查询银行名称列表]*/
    const val SERVER_USER_BANK_NAME_LIST = "/invoice/api/app/taxRisk/bankPageList"

/*[查询银行支行列表]*/

    const val SERVER_USER_BANK_BRANCHES = "/invoice/api/app/taxRisk/queryBankCode"

/*[根据联⾏号查询银行信息]*/

    const val SERVER_USER_BANK_NAME = "/invoice/api/app/taxRisk/queryBankName"

    /**
     * 退出登录
     */
    const val SERVER_OUT_LOGIN = "/auth-center/api/v1/users:logout"

    /**
     * 订单数量
     */
    const val SERVER_ORDER_COUNT = "/consume-order/api/v1/orderCount"

    /**
     * 确认收货
     */
    const val SERVER_ORDER_CONFIRM = "/consume-order/api/v1/order:confirm"

    /**
     * 查询用户的菜单列表
     */
    const val API_USER_MENU_LIST = "/auth-center/api/v1/privileges/user/menus"

    /**
     * 注销账号
     */
    const val SERVICE_LOGOUT_ACCOUNT = "/auth-center/api/v1/users:cancel"

    /**用户账户校验**/
    const val API_CHECK_STAFF = "/auth-center/api/v1/users:check/staff"

    /**
     * 账户登录
     */
    const val API_STAFF_LOGIN = "/auth-center/api/v1/users:login/staff"

    /**
     * The path names staff, not a bank. It is the org-arch-center counterpart of
     * Server_User_organize_Info.
     */
    const val API_USER_BANK = "/org-arch-center/api/v1/users/staff"

    const val API_ID_CARD_TWO_ELEMENT_CHECK = "/org-arch-center/api/v1/id-check/id-card-two-element"

    /**
     * Binding and API_WX_UNBINDING differ only in bind versus unbind after the users: prefix.
     */
    const val API_WX_BINDING = "/auth-center/api/v1/users:bind/open/info"


    /*[解绑绑定接⼝]*/
    const val API_WX_UNBINDING = "/auth-center/api/v1/users:unbind/open/info"

    /**
     * 审批任务：任务状态统计
     */
    const val API_PURCHASE_TASK_COUNT = "/lcb-purchase-center/api/v1/app/purchaseTask/statusMetrics"
    /**
     * 审批任务列表
     */
    const val API_PURCHASE_TASK_LIST = "/lcb-purchase-center/api/v1/app/purchaseTask/list"

    /**
     * 查询场景列表
     */
    const val API_SCENE_LIST = "/third-consume-order/api/v1/scene/usedScene/list"

    /**
     * 发票关联订单
     */
    const val API_ORDER_INVOICE_LIST = "/third-consume-order/api/v1/invoice/relateInvoice/list"

    const val API_QUERY_TASK_PURCHASE_ORDER_ID = "/lcb-purchase-center/api/v1/app/purchaseTask/queryTaskPurchaseOrder"

    /**
     * 解绑发票
     */
    const val API_CONSUME_INVOICE_DEL = "/third-consume-order/api/v1/invoice/unrelateInvoice"

    /**
     * 多选关联发票
     */
    const val API_CONSUMER_RELATE_INVOICE = "/third-consume-order/api/v1/invoice/multiRelateInvoice"

    /**
     * 消费订单：消费账单
     */
    const val API_CONSUMER_BILL_LIST_V2 = "/third-consume-order/api/v1/orderPayV2/list"

    /**
     * 消费订单：消费账单-详情
     */
    const val API_CONSUMER_BILL_DETAIL = "/third-consume-order/api/v1/orderPay/detail"

    /**
     * 消费订单：消费账单（对公）-详情
     */
    const val API_FINANCE_CONSUMER_BILL_DETAIL = "/third-consume-order/api/v1/orderPay/enterprise/detail"

    /**
     * 消费订单：消费账单（对公）-发票列表
     */
    const val API_FINANCE_ORDER_INVOICE_LIST = "/third-consume-order/api/v1/invoice/enterprise/relateInvoice/list"

    /**
     * 消费订单：消费退款-列表
     */
    const val API_CONSUMER_REFUND_LIST = "/third-consume-order/api/v1/orderPay/refund/list"

    /**
     * 消费订单：消费退款-详情
     */
    const val API_CONSUMER_REFUND_DETAIL = "/third-consume-order/api/v1/orderPay/refund/detail"

    /**
     * 消费订单（对公）：消费退款-列表
     */
    const val API_FINANCE_CONSUMER_REFUND_LIST = "/third-consume-order/api/v1/orderPay/enterprise/refund/list"

    /**
     * 消费订单（对公）：消费退款-详情
     */
    const val API_FINANCE_CONSUMER_REFUND_DETAIL = "/third-consume-order/api/v1/orderPay/enterprise/refund/detail"

    /**
     * 采购订单：采购订单列表
     */
    const val API_PURCHASE_ORDER_LIST = "/lcb-purchase-center/api/v1/app/purchase-order/list"

    /**
     * 采购订单：关联采购订单ID
     */
    const val API_PURCHASE_RELATE_ORDER = "/lcb-purchase-center/api/v1/app/purchaseTask/relateOrder"

    /**
     * 发票绑定：订单列表
     */
    const val API_INVOICE_RELATE_ORDER = "/third-consume-order/api/v1/invoice/relatePayOrder"

    /**
     * 账单 Token
     */
    const val API_BILL_TOKEN = "/cbs-user-bill-center/api/v1/user-bill/bill-token"

    /**
     * 额度卡：详情
     */
    const val API_CARD_QUOTA_DETAIL = "/cbs-user-bill-center/api/v1/user-bill/detail"

    /**
     * 额度卡：列表
     */
    const val API_CARD_QUOTA_LIST = "/cbs-user-bill-center/api/v1/user-bill/list"

    /**
     * 额度卡：操作记录详情
     */
    const val API_CARD_QUOTA_OPERATE_DETAIL = "/cbs-user-bill-center/api/v1/user-bill/operate-info"

    /**
     * 额度卡：绑定
     */
    const val API_CARD_QUOTA_BIND = "/cbs-user-bill-center/api/v1/user-bill/bind"

    /**
     * 额度卡：补充
     */
    const val API_CARD_QUOTA_SUPPLEMENT = "/cbs-user-bill-center/api/v1/user-bill/supplement"

    /**
     * 用户登录
     */
    const val API_CARD_LOGIN = "/auth-center/api/v1/users:login/card"

    /**
     * 用户校验
     */
    const val API_CARD_CHECK = "/auth-center/api/v1/users:check/card"


    /***
     * 根据用户 ID 和用途类型查询有权限的组织或门店列表
     */
    const val API_COMPANY_TITLE_LIST = "/org-arch-center//api/v1/title:byUser"

    /**
     * 运行配置，编辑
     */
    const val API_USER_QUOTA_ORG_ALIPAY_CHANGE = "/consume-order/api/v1/rule:org_alipay/switch"


    /**
     * 商户服务费：校验
     */
    const val API_BILL_RULE_CHECK = "/third-consume-order/api/v1/web/feeControl/multiCheck"

    /**
     * 通用资源列表
     */
    const val API_GENERAL_RESOURCE_LIST = "/consume-order/api/v1/resource/general"

    /**
     * 优惠券详情
     */
    const val API_COUPON_DETAIL = "/consume-order/api/v1/rule:claim_detail/{id}"

    /**
     * 优惠券领取
     */
    const val API_CLAIM_COUPON = "/consume-order/api/v1/rule:claim"

    /**
     * 额度转移
     */
    const val API_QUOTA_TRANSFER = "/consume-order/api/v1/quota/transfer"
    /**
     * 额度卡兑换
     */
    const val API_QUOTA_CARD_EXCHANGE = "/consume-order/api/v1/quota/exchange"

    /**
     * 额度转移记录
     */
    const val API_QUOTA_TRANSFER_RECORD = "/consume-order/api/v1/quota/transfer/record"

    /**
     * 额度卡兑换记录
     */
    const val API_QUOTA_CARD_EXCHANGE_RECORD = "/consume-order/api/v1/quota/exchange/record"

    /**
     * 提交采购任务
     */
    const val API_SUBMIT_PURCHASE_TASK = "/lcb-purchase-center/api/v1/web/purchaseTask/submitTask"

    /**
     * This shares the /invoice/api/app prefix with the bank name and branch lookups.
     */
    const val API_MAIL_ACCOUNT = "/invoice/api/app/mail/account/spEmail"

    /**
     * This is the only path on org-supplier-center, and it uses an api/yqf segment where the
     * others have a version.
     */
    const val API_MERCHANT_DETAIL = "/org-supplier-center/api/yqf/merchant/detail"
}
