/*
 * Shared string keys and int request codes for permission checks, screen entry types, extras and
 * config lookups. Strings are matched exactly and case-sensitively, so the value, not the field
 * name, is what has to agree between sender and reader.
 */
package com.rensarix.fino.base;

public class CommonBaseConstant {

    /**控制权限常量区域 ：start */
    public static final String SHOP_WELFARE="shop_welfare" ; // 商城权益
    public static final String SPOT_PURCHASE="spot_purchase" ; // 商城现采
    public static final String MEAL_ALLOWANCE="meal_allowance" ; // 餐补
    /**
     * From here the permission keys have upper-case values equal to their names, unlike the
     * lower-case keys above.
     */
    public static final String   REIMBURSE_INVOICE="REIMBURSE_INVOICE" ;
    public static final  String REIMBURSE_CONSUMER_BILL="REIMBURSE_CONSUMER_BILL" ;
    public static final String FROM_WORK_RELATE_FLOW="FROM_WORK_RELATE_FLOW" ;
    public static final String  FROM_WORK_INVOICE="FROM_WORK_INVOICE";
    public static final String FROM_INVOICE_RELATION="FROM_INVOICE_RELATION" ;
    public static final String   VIEW_INVOICE="VIEW_INVOICE" ; //查看电子发票
    public static final String  VIEW_CONSUMER_BILL="VIEW_CONSUMER_BILL";// 查看消费凭证
    public static final String CUSTOMER_SERVICE_URL_KEY="customer_service_url" ;
    public static final String  BILL_CONFIG_KEY="bill_config" ;

    /**控制权限常量区域 ：end */

    public static final String LCB_CHAT_AI = "LCB_CHAT_AI";

    public static final String MAIN_JUMP_TYPE = "MAIN_JUMP_TYPE";
    public static final String ERROR_MSG = "ERROR_MSG";


    //======================= bill   Api  >>start==========================================

    public static final int REQUEST_CODE_FIRST=100 ;
    /**
     * 100 and 101 must stay distinct so that results from the two requests can be told apart.
     */
    public static final int REQUEST_CODE_SECOND =101 ;

    public static final String ENTER_TYPE_BILL="ENTER_TYPE_BILL" ;
    public static final String ENTER_TYPE_HOME="ENTER_TYPE_HOME" ; // 首页
    public static final String ENTER_TYPE_QUICK_BILL="ENTER_TYPE_QUICK_BILL" ; // 快捷报销
    /**
     * The value reads TYPE_ENTER_OTHER_INVOICE, with the words in a different order from the field
     * name. Code that matches on the text must therefore use this constant rather than a typed
     * string.
     */
    public static final String ENTER_TYPE_OTHER_INVOICE="TYPE_ENTER_OTHER_INVOICE" ; // 其他发票
    public static final String ENTER_TYPE_PURCHASE_VOUCHER="ENTER_TYPE_PURCHASE_VOUCHER" ; //采购凭证

    public static final String ENTER_TYPE_ALL_INVOICE = "ENTER_TYPE_ALL_INVOICE";


    public static final String ENTER_TYPE_HOME_ALI="ENTER_TYPE_HOME_ALI" ; // 首页 ali

    public static final String ENTER_MANAGE="ENTER_MANAGE" ; // 发票管理
    public static final String ENTER_CONSUMER_BILL="ENTER_CONSUMER_BILL" ;// 消费凭证
    public static final String PURCHASE_RELATE_INVOICE="PURCHASE_RELATE_INVOICE";
    public static final String ENTER_CONSUMER_ATTACHMENT="ENTER_CONSUMER_ATTACHMENT" ; // 消费凭证 >附件管理


    public static final String CC_SELECT_USER="CC_SELECT_USER" ;//抄送人员选择
    public static final String MAIL_ACCOUNT_KEY="mailAccount" ;

    public static final String ORG_LIST = "ORG_LIST";

    public static final String COMPANY_TITLE_LIST="company_title_list" ;

    public static final String ENTER_TYPE_INVOICE_SHARE="ENTER_TYPE_INVOICE_SHARE" ; //发票分享
    public static final String ENTER_TYPE_INVOICE_ADD="ENTER_TYPE_INVOICE_ADD" ; //发票添加
    public static final String ENTER_TYPE_INVOICE_ADD_TIP="ENTER_TYPE_INVOICE_ADD_TIP" ; //发票添加提示

    public static final String INVOICE_SELECT="invoice_select";//发票

    public static final String FEE_CONTROL = "fee_control";
    public static final String WELFARE = "welfare";

    //======================= bill   Api  >>end==========================================

    public static Boolean SCROLL_TO_INVOICES = false;

}
