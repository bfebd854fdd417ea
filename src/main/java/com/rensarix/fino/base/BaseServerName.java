/*
 * String constants for server API paths and service path prefixes, plus the name of one
 * certificate config key.
 */
package com.rensarix.fino.base;

import com.rensarix.baselibrary.NoProguard;

public class BaseServerName implements NoProguard {

    // 版本配置
    public static final String SERVER_CONFIG = "/finopublic/api/app/version/config";
    // 推送ID上报
    public static final String SERVER_Devices_push_report = "/finopublic/api/app/device/reported";
    /** 设备上报 */
    public static final String SERVER_Devices_report = "/auth-center/api/v1/devices:report";


    // 根证书的ID
    public static final String SERVER_NAME_SSL_CERT_PEN = "mall.secrity-cfg.pub-cert";

    /**
     * Trailing slashes differ. SVC_Auth, SVC_UP and SVC_Consume_Order have none, while the other
     * prefixes end in a slash. A path appended to the first group needs its own leading slash; one
     * appended to the rest must not start with one.
     */
    public static final String SVC_Auth = "/auth-center";


    // pub-svc-center
    public static final String SVC_UP = "/pub-svc-center";
    public static final String SVC_ORG = "/org-arch-center/";
    public static final String SVC_PURCHASE = "/lcb-purchase-center/";
    public static final String SVC_INVOICE = "/invoice/";


    public static final String SVC_RULE_CONFIG_CENTER = "/rule-config-center/";  // 规则配置
    public static final String SVC_ONSUME_QUOTA_CENTER = "/consume-quota-center/";  // 消费定额

    public static final String SVC_FINO_PUBLIC = "/finopublic/";
    public static final String SVC_THIRD_CONSUMER_ORDER = "/third-consume-order/";
    public static final String SVC_Consume_Order = "/consume-order";
    public static final String SVC_CBS_USER_BILL_CENTER = "/cbs-user-bill-center/";
    public static final String SVC_FINO_BILL = "/finobill/";


}
