/*
 * Holds one hotel booking's details in a mutable, Java-serializable data class; every field has a
 * default, so an empty instance can be built and filled field by field.
 */
package com.rensarix.fino.appMain.model.entity

import java.io.Serializable

/**
 * Dates, times and the phone number stay unparsed strings; roomNum and nightNum are nullable, so a
 * missing count differs from zero, while orderSource defaults to 0.
 */
data class HotelTravelsInfo(
    /**
     * hotel的orderSource
     */
    var orderSource: Int = 0,
    /**
     * 资源id，酒店id
     */
    var resourceId: String? = null,
    var h5ThirdMapOrderId: String? = // 第三方的map订单id
        null,
    var parentH5ThirdMapOrderId: String? = null,
    var payOrderId: String? = // 第三方订单支付id
        null,
    var travelOrderNo: String? = // 行程单号
        null,
    var employeeId: String? = null,
    var hotelName: String? = null,
    var hotelAddress: String? = null,
    var cityName: String? = null,
    var checkInDate: String? = null,
    var checkOutDate: String? = null,
    var hotelTel: String? = null,
    var checkInTime: String? = null,
    var roomName: String? = null,
    var bedType: String? = null,
    var breakfast: String? = null,
    var roomNum: Int? = null,
    var nightNum: Int? = null
) : Serializable
