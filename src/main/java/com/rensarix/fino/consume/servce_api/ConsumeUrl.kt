/*
 * Holds relative endpoint paths, several of which appear in ConsumeApiService's Retrofit
 * annotations. They are const val because annotation arguments must be compile-time constants.
 * Each path starts with a slash, so Retrofit resolves it against the host root of the base URL and
 * drops any path the base URL carries.
 */
package com.rensarix.fino.consume.servce_api

import com.rensarix.baselibrary.NoProguard

object ConsumeUrl : NoProguard{
    /**
     * 根据权益去获取权益使用规则
     */
    const val API_RESOURCE_RULE_LIST = "/consume-order/api/v1/rule:list/resource/{resource_info_id}"
    /**
     * 获取权益发票开具规则 规则列表
     */
    const val API_FEE_LIST = "/consume-order/api/v1/rule:list"
    /**
     * 获取权益分组下的资源列表
     */
    const val API_FEE_GROUP_LIST = "/consume-order/api/v1/diamond/resource"

    /**
     * 查询场景规则列表
     */
    const val API_FEE_RULE_LIST = "/consume-order/api/v1/scene-rule/list"
    /**
     * 查找该组织下的商家列表
     */
    const val API_STORE_LIST = "/consume-order/api/v1/store/list"

    /**
     * 查询城市分组树
     */
    const val SERVER_CITY_TREE_LIST = "/org-arch-center/api/v1/city-group:tree"
    /**
     * 查找组织下的地址列表
     */
    const val SERVER_OFFICE_ADDRESS_LIST = "/org-arch-center/api/v1/office-address:list"
    /**
     * 查询行程城市
     */
    const val API_TRIP_CITY = "/consume-order/api/v1/rule:show/car/{id}"

    /**
     * 权益规则 action
     */
    const val API_ORG_ALIPAY = "/consume-order/api/v1/place-order/redirect/org-alipay"

    /**
     * 权益规则 action get
     */
    const val API_RULE_COUPON = "/consume-order/api/v1/rule:claim_show/{id}"

    /**
     * Paired with a rule_id query parameter rather than a path segment.
     */
    const val API_RULE_DESC_INVOICE_LIST = "/consume-order/api/v1/rule:have_use_desc_invoice_desc_resource_list"
    const val API_RULE_DESC_INVOICE_DETAIL = "/consume-order/api/v1/diamond/use_desc_invoice_desc"
    /**
     * Used by checkPay, which sends its data only in the posted body.
     */
    const val Server_Check_pay = "/consume-order/api/v1/place-order/check-pay"

    /**
     * 获取个人支付状态
     */
    const val SERVER_THIRD_PAY_RESULT = "/consume-order/api/v1/personal-pay/status"

    /**
     * 获取三方pay 地址
     */
    const val Server_Pay_With_user = "/consume-order/api/v1/personal-pay/start"

    /**
     * 根据权益id:resourceId_ruleId get 这个resource-rule-point  权益规则关联点的信息
     */
    const val API_RESOURCE_DETAIL = "/consume-order/api/v1/diamond/resource_detail"

    /**
     * 获取当前第三方充值页面的url
     */
    const val Server_Pay_With_resources = "/consume-order/api/v1/place-order/pay"

    /**
     * 查询城市分组列表
     */
    const val SERVER_CITY_GROUP_LIST = "/org-arch-center/api/v1/city-group:list"


}
