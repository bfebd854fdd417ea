/*
 * A generic Gson-mapped wrapper that reads one detail object from orderPayDetail or
 * orderPayRefundDetail, and reads a list from items, invoice_info or usedScene.
 */
package com.rensarix.fino.user.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CommonDataInfo<T>(
    @SerializedName(value = "orderPayDetail", alternate = ["orderPayRefundDetail"])
    var orderPayDetail: T? = null,
    @SerializedName(value = "items", alternate = ["invoice_info", "usedScene"])
    var items: List<T>? = null
) : Serializable
