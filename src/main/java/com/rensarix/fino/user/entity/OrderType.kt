package com.rensarix.fino.user.entity

/**
 * 订单类型: value is the server's order_type code (0 默认 1 外卖 2 网约车 3 商城 4 电影票 5 到店消费 6 酒店 7 机票 8 火车票).
 */
enum class OrderType(val value: Int) {
    TYPE_DEFAULT(0),
    TYPE_TAKEAWAY(1),
    TYPE_TAKECAR(2),
    TYPE_MALL(3),
    TYPE_MOVIE(4),
    TYPE_STORE(5),
    TYPE_HOTEL(6),
    TYPE_AIR(7),
    TYPE_TRAIN(8);

    companion object {
        @JvmStatic
        fun getInstance(value: Int): OrderType = values().firstOrNull { it.value == value } ?: TYPE_DEFAULT
    }
}
