/*
 * Holds the cinema, film, showing and seat details of a movie ticket entry; only ticker_count is
 * non-null.
 */
package com.rensarix.fino.user.entity

import java.io.Serializable

data class MovieInfo(
    var cinema_name: String? = null,  //影院名
    var film_name: String? = null,  //影片名
    var foretell: String? = null,  //场次
    var ticker_count: Int = 0,    //票数
    var film_cover: String? = null,   //影片封面
    var seat_number: List<String>? = null  //座位信息[1排2座，1排3座]
) : Serializable
