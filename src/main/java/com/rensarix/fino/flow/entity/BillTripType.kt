package com.rensarix.fino.flow.entity

/**
 * 差旅类型
 */
enum class BillTripType(){
    /**
     * Constant names match the TRAIN, PLANE, HOTEL strings listed for tripType.
     */
    TRAIN,//"火车"
    PLANE,//"飞机"
    HOTEL//"酒店"
}
