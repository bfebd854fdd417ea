package com.rensarix.fino.base.model

/**
 * @ClassName: PurchaseAiSourceType
 *
 * @Description: 智能制单来源类型
 */
enum class PurchaseAiSourceType(val value: String) {
    // 拍照制单
    CAMERA("camera"),

    // 相册制单
    ALBUM("album"),

    // 影像文件制单
    FILE("file"),

    // 微信进入
    WECHAT("wechat"),

    // 支付宝进入
    ALIPAY("alipay");

}
