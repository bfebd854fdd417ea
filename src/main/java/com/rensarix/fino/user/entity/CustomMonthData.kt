package com.rensarix.fino.user.entity

import java.io.Serializable

/**
 *  自定义月份
 *  参数类型：1：最近三个月 2：最近半年 3：最近一年
 *  起止日期：根据查询时间的时间戳自动计算开始时间以及结束时间，用于前端显示，可以不传
 *
 */
data class CustomMonthData(
        var type: Int = 0,
        var startDate: Long? = null,
        var endDate: Long? = null
) : Serializable
