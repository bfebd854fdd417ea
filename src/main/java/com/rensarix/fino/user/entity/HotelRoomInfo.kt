/*
 * Serializable record for one room, kept in HotelOrderInfo.rooms; all three fields default to
 * null.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class HotelRoomInfo(
    var room_no: String? = null,//房间号
    var room_status_text: String? = null,//房间状态
    var names: String? = null,
): Serializable
