/*
 * Holds the app's host URLs and the web page addresses built from them. Each of the five hosts
 * comes from host(), which reads one row of ServerConfig.serverUrls chosen by
 * ServerConfig.serverIndex, one column per host, unless the fino.server system property replaces
 * them all. Pages on the H5 host are stored in fields, while mini app page URLs are rebuilt from
 * miniAppHost on each call. reloadServerConfig recomputes the hosts and the stored page URLs after
 * the selection changes.
 */
package com.rensarix.fino.base;

public class BaseUrl {

    public  static boolean useTestServer;

    /**公共 */
    public static  String apiHost = host(0);
    public static  String h5Host = host(1);
    public static  String webHost = host(2);
    public static  String gatewayHost = host(3);
    public static  String miniAppHost = host(4);

    public static String domain="www.app-portal.example";

    /** Built from h5Host at class load and again by reloadServerConfig. */
    public static String privacyUrl = h5Host+"/h5-auxiliary/#/privacy"; //隐私政策
    public static String userAgreementUrl = h5Host+"/h5-auxiliary/#/user"; //用户服务协议
    public static String writeOffUrl = h5Host+"/h5-auxiliary/#/writeOff"; //账号注销
    public static String pdfViewUrl = h5Host+"/h5-auxiliary/#/viewPdf?path="; //PDF URL
    public static String ofdViewUrl = h5Host+"/h5-auxiliary/#/viewOfd?path="; //OFD URL


    public static final String placeOrderMallPath="/consume-order/api/v1/place-order/mall" ; //消费 计划订单
    public static final String orgPayCheckPath="/consume-order/api/v1/home/org_pay/check" ; // 定额周期使用
    public static final String resourceJumpTipPath="/consume-order/api/v1/popup/resource_jump_tip" ;//跳转弹窗
    public static final String  thirdUrlBuildPath="/consume-order/api/v1/thirdUrl/build" ; // 第三方构建接口


    // 流转
    public static final String flowGroupApplyPath="/finobill/api/app/flow/flowGroup/apply" ;

    // 用户账单
    public static final String userBillListPath="/cbs-user-bill-center/api/v1/user-bill/list" ; // 查询账单列表
    public static final String  userBillSyncPath="/cbs-user-bill-center/api/v1/user-bill/sync" ; // 同步账单

    // 发票相关
    public static final String wechatJsSdkSignPath="/invoice/api/app/invoice/wechat/jsSdkSign" ;
    public static final String aliPayUrlPath="/invoice/api/app/invoice/alipay/aliPayUrl" ;

    /** The fino.server system property, when set, takes the place of every host of the selected row. */
    private static String host(int column){
        String server = System.getProperty("fino.server");
        // An empty property counts as unset. Example: with serverIndex 1 and no property, host(3)
        // returns serverUrls[1][3].
        return server != null && !server.isEmpty() ? server : ServerConfig.serverUrls[ServerConfig.serverIndex][column];
    }

    public static String getApiHost(){
        return apiHost ;
    }

    public static String getBillRunFormUrl(String path){
        // path is appended as is, so getBillRunFormUrl("7") gives miniAppHost followed by
        // /pagesBill/runForm?id=7&isStart=1&type=amapCar.
        return miniAppHost + "/pagesBill/runForm?id="+path+"&isStart=1&type=amapCar";
    }

    public static String getInvoiceDetailUrl(){
       return miniAppHost + "/pagesA/openInvoice/invoiceDetail?" ;
    }

    public static String getMakeoutInvoiceUrl(){
        return miniAppHost + "/pagesA/openInvoice/makeoutInvoice?" ;
    }

    public static String getInvoiceStatisticsUrl(){
        return miniAppHost + "/pagesA/invoice/views/statistics/index" ;
    }

    public static String getSupplierListUrl(){
        return miniAppHost + "/pages/mine/views/supplier/list" ;
    }

    public static String getChatUrl(){
        return miniAppHost + "/pagesA/chat/index" ;
    }

    public static String getBillApplyUrl(String id){
        return miniAppHost + "/pagesBill/billApply/index?progressId="+id+"&isStart=0";
    }

    public static String getPurchaseOrderDetailUrl(String id){
        return miniAppHost + "/pagesA/purchase/order/detail/index?orderId="+id;
    }

    public static String getPurchaseTaskDetailUrl(String id){
        return miniAppHost + "/pagesA/purchase/task/detail/index?id="+id;
    }

    public static String getPurchaseVoucherUrl(String id){
        return miniAppHost + "/pagesA/purchase/voucher/index?from=app&id="+id;
    }

    public static void reloadServerConfig(){
        // Hosts are reassigned before the page URLs because those read the new h5Host. The getter
        // methods need no reload, since they read miniAppHost on each call.
        apiHost = host(0);
        h5Host = host(1);
        webHost = host(2);
        gatewayHost = host(3);
        miniAppHost = host(4);
        privacyUrl = h5Host+"/h5-auxiliary/#/privacy";
        userAgreementUrl = h5Host+"/h5-auxiliary/#/user";
        writeOffUrl = h5Host+"/h5-auxiliary/#/writeOff";
        pdfViewUrl = h5Host+"/h5-auxiliary/#/viewPdf?path=";
        ofdViewUrl = h5Host+"/h5-auxiliary/#/viewOfd?path=";
    }

}
