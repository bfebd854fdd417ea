package com.rensarix.fino.consume.entity

import com.google.gson.annotations.SerializedName
import com.rensarix.fino.base.model.FeeLinks
import java.io.Serializable

/**
 * 电影 体育 儿童权益信息对象
 */
data class FeeGroupInfo(
    var id: String? = null,//商品id
    var name: String? = null,//商品名称
    var logo: String? = null,//商品logo
    var action_title: String? = null,//商品上标题
    var buttons: List<FeeGroupBtnInfo>? = null,
    var remark: String? = null,//商品左下逻辑描述
    var desc: String? = null,//商品右下逻辑描述
    var type: Int = 0,//1 跳转商城   2 跳转直充   3 跳三方  4 藏宝阁兑换   5 优惠券    6 优惠券码
    @SerializedName(value = "links", alternate = ["resource_link"])
    var links: FeeLinks? = null,//跳转地址信息

    var discount_desc: String? = null,//   商品右上标题
    var third_party_copywritings: List<String>? = null,//商品三方文案
    var third_party_title: String? = null,//商品三方标题
    var bg: String? = null,//三方权益购买结果页 图背景图

    var describe: String? = null,//本地权益 使用限制
    var sub_title: String? = null,//本地权益 副标题
    var store_more_url: String? = null,//适用门店 查看地址
    var ruleId: String? = null,//生成券码级别  订单id和会话id  组拼的 生成的优惠券码  在获取优惠券的时候返回

    var jump_type: Int = 0,//1 原生webview 加native_navigation   0 h5直接打开
    var tag: String? = null//标识当前权益所处的条件   1 无权益   2  超过用户次数    3 超过系统次数

) : Serializable
