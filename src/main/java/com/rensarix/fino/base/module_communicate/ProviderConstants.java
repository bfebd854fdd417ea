/*
 * Defines route path strings and holds no logic. Each group has a base path of the form
 * /router/name, and its routes append an /action/ segment with +, so CONSUME_CASHIER is
 * /router/consume/action/cashier. The invoice and flow groups repeat the group name after
 * /action/, as in INVOICE_LIST, which is /router/invoice/action/invoice/list, while the other
 * prefixed groups do not. The ACTION_ constants carry no base path at all.
 */
package com.rensarix.fino.base.module_communicate;

/**
 * Holds only public static final String fields; each value is a compile-time constant built from
 * literals with +, so Java copies the string into every class that uses it, and a changed value
 * only reaches those classes once they are recompiled.
 */
public class ProviderConstants {
    /**
     * Base path for its group; MODULE_A_TEST below therefore resolves to
     * /router/modulea/action/test and the callback route to /router/modulea/action/test_callback.
     */
    public static final String MODULE_A = "/router/modulea";
    /**
     * Built with + from MODULE_A, so changing that base path moves both test routes with it.
     */
    public static final String MODULE_A_TEST = MODULE_A + "/action/test";
    public static final String MODULE_A_TEST_CALLBACK = MODULE_A + "/action/test_callback";

    /**
     * Base path of the app group; APP_MAIN resolves to /router/app/action/main.
     */
    public static final String APP = "/router/app";
    /**
     * The concatenation happens at compile time, so the result is a single interned string rather
     * than one built at run time.
     */
    public static final String APP_MAIN = APP + "/action/main";

    /**
     * Base path of the user group; USER_LOGIN resolves to /router/user/action/login.
     */
    public static final String USER = "/router/user";
    public static final String USER_LOGIN = USER + "/action/login";
    public static final String USER_MODIFY_PAY_PWD = USER + "/action/moditypayPwd";

    /**
     * Unlike the constants above and below, these carry no /router/ base path: each value is only
     * the /action/name segment, the same shape as the suffix the prefixed routes append, with a
     * leading slash and no trailing one.
     */
    public static final String ACTION_BANK_ACCOUNT_LIST = "/action/bankAccountList";
    public static final String ACTION_ORDER_DETAIL = "/action/orderDetail";
    public static final String ACTION_ORDER_LIST = "/action/orderList";
    public static final String ACTION_ORDER_BILL_LIST = "/action/orderBillList";
    public static final String ACTION_QUOTA_COUPON_LIST = "/action/quotaCouponList";
    public static final String ACTION_QUOTA_TRANSFER = "/action/quotaTransfer";
    public static final String ACTION_CONSUMER_BILL_LIST = "/action/consumerBillList";
    public static final String ACTION_USER_QUOTA_LIST = "/action/userQuotaList";
    public static final String ACTION_PURCHASE_TASK_LIST = "/action/purchaseTaskList";
    public static final String ACTION_CONSUMER_BILL_DETAIL = "/action/consumerBillDetail";
    public static final String ACTION_FEE_RULE = "/action/feeRule";

    /******************* 以下为 支付模块 *******************/
    public static final String CONSUME = "/router/consume";
    /**
     * 收银台
     */
    public static final String CONSUME_CASHIER = CONSUME + "/action/cashier";
    /**
     * 选择常驻地
     */
    public static final String CONSUME_OFFICE_ADDRESS = CONSUME + "/action/officeAddress";
    /**
     * 费用标准（列表）
     */
    public static final String CONSUME_FEE_RULE_LIST = CONSUME + "/action/feeRuleList";
    /**
     * 制单规定中的开票说明
     */
    public static final String CONSUME_RULE_DESC_INVOICE = CONSUME + "/action/ruleDescInvoice";
    /**
     * 城市列表
     */
    public static final String CONSUME_FEE_CITY_LIST = CONSUME + "/action/feeCityList";
    /**
     * 费用标准详情页面
     *
     */
    public static final String CONSUME_FEE_MAP = CONSUME + "/action/feeMap";
    /**
     * 费用标准城市详情
     *
     */
    public static final String CONSUME_FEE_RESOURCE_DETAIL = CONSUME + "/action/feeResourceDetail";
    /**
     * 费用标准城市列表
     */
    public static final String CONSUME_TRIP_CITY_LIST = CONSUME + "/action/tripCityList";
    /**
     * 开票说明详情
     */
    public static final String CONSUME_RULE_DESC_INVOICE_DETAIL = CONSUME + "/action/ruleDescInvoiceDetail";
    /**
     * 领券弹框
     */
    public static final String CONSUME_RULE_COUPON_DIALOG = CONSUME + "/action/ruleCouponDialog";

    /****************************** 以下为 开票模块 **********************************/
    public static final String INVOICE = "/router/invoice";
    /**
     * 开票模块——发票列表页
     */
    public static final String INVOICE_LIST = INVOICE + "/action/invoice/list";
    /**
     * 开票模块——发票详情页
     */
    public static final String INVOICE_DETAIL = INVOICE + "/action/invoice/detail";
    /**
     * 开票模块——查看文件页面
     */
    public static final String INVOICE_FILE = INVOICE + "/action/invoice/file";
    /**
     * 开票模块——邮寄地址-详情页面
     */
    public static final String INVOICE_MAIL_DETAIL = INVOICE + "/action/invoice/mailDetail";
    /**
     * 开票模块——邮寄地址-管理页面
     */
    public static final String INVOICE_MAIL_MANAGE = INVOICE + "/action/invoice/mailManage";
    /**
     * 开票模块——邮寄地址-列表
     */
    public static final String INVOICE_MAIL_LIST = INVOICE + "/action/invoice/mailList";
    /**
     * 开票模块——发票管理首页
     */
    public static final String INVOICE_MANAGE_INDEX = INVOICE + "/action/invoice/invoiceManageIndex";
    /**
     * 开票模块——扫一扫
     */
    public static final String INVOICE_SCAN_CODE = INVOICE + "/action/invoice/SCANCODE";
    /**
     * 开票模块——拍照添加
     */
    public static final String INVOICE_OTHER_CAMERA = INVOICE + "/action/invoice/otherCamera";
    /**
     * 开票模块——第三方在线开票
     */
    public static final String INVOICE_THIRD_INVOICE = INVOICE + "/action/invoice/thirdInvoice";
    /**
     * 开票模块——公司抬头列表
     */
    public static final String INVOICE_COMPANY_TITLE_LIST = INVOICE + "/action/invoice/companyTitleList";
    /**
     * 开票模块——公司抬头详情
     */
    public static final String INVOICE_COMPANY_TITLE_DETAIL = INVOICE + "/action/invoice/companyTitleDetail";
    /**
     * 开票模块——打开文件
     */
    public static final String INVOICE_OPEN_FILE = INVOICE + "/action/invoice/openFile";

    /**************************** 审批模块 **********************************/
    public static final String FLOW = "/router/flow";
    /**
     * 审批模块——单据审批页面
     */
    public static final String FLOW_BILL_APPROVAL = FLOW + "/action/flow/billApproval";
    /**
     * 选择审批人
     */
    public static final String FLOW_SELECT_PERSON = FLOW + "/action/flow/selectPerson";
    /**
     * 审批模块——选择组织部门
     */
    public static final String FLOW_DEPARTMENT_TREE = FLOW + "/action/flow/departmentTree";
    /**
     * 审批模块——选择定位
     */
    public static final String FLOW_LOCATION = FLOW + "/action/flow/location";

    /**
     * 审批模块——费用类型
     */
    public static final String FLOW_COST_TYPE = FLOW + "/action/flow/costType";
    /**
     * 审批模块——待办列表
     */
    public static final String FLOW_WAIT_BILL = FLOW + "/action/flow/waitBill";
    /**
     * 审批模块——我的单据列表
     */
    public static final String FLOW_ME_BILL = FLOW + "/action/flow/meBill";

    /**
     * 审批模块——费用标准
     */
    public static final String FLOW_FEE_RULE_BILL = FLOW + "/action/flow/feeRuleBill";
    /**
     * 审批模块——关联单据
     */
    public static final String FLOW_ASSOCIATED_BILL = FLOW + "/action/flow/associatedBill";
    /**
     * 审批模块——开具发票弹框
     */
    public static final String FLOW_INVOICE_BILL_DIALOG = FLOW + "/action/flow/invoiceBillDialog";
    /**
     * 审批模块——组织树
     */
    public static final String FLOW_ORG_TREE = FLOW + "/action/flow/orgTree";
}
