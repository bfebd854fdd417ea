package com.rensarix.fino.flow.entity

import java.io.Serializable

/**
 * 描述：差旅信息
 */
data class BillTripInfoResponse(
        // 差旅费用id
        var id: String? = null,
        // 单据id
        var flowId: String? = null,
        // 差旅类型 TRAIN,PLANE,HOTEL
        var tripType: String? = null,
        // 差旅类型
        var travelType: String? = null,
        // 住宿天数
        var travelDays: Int? = null,
        // 起点
        var beginPlace: String? = null,
        // 终点
        var endPlace: String? = null,
        // 开始时间
        var startAt: String? = null,
        // 结束时间
        var endAt: String? = null,
        // 起点省份code
        var beginProvinceCode: String? = null,
        // 起点省份名称
        var beginProvinceName: String? = null,
        // 起点城市code
        var beginCityCode: String? = null,
        // 起点城市名称
        var beginCityName: String? = null,
        // 终点省份code
        var endProvinceCode: String? = null,
        // 终点省份名称
        var endProvinceName: String? = null,
        // 终点城市code
        var endCityCode: String? = null,
        // 终点城市名称
        var endCityName: String? = null,
        // 金额
        var amount: String? = null,
        // 出行方式图标
        var tripIcon: String? = null,
        // 出行方式名称
        var tripTypeName: String? = null
) : Serializable
