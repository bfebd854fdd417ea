package com.rensarix.fino.appMain.model.entity

import java.io.Serializable

/**
 * @description: 火车行程
 **/
data class TrainTravelsInfo(
    var orderSource: Int = 0,
    var resourceId: String? = null,
    var h5ThirdMapOrderId: String? = null,
    var parentH5ThirdMapOrderId: String? = null,
    var payOrderId: String? = null,
    var travelOrderNo: String? = null,
    var employeeId: String? = null,
    var trainTravelList: List<TrainTravelListInfo>? = null,

) : Serializable
