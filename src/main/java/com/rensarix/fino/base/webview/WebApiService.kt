/*
 * Declares one Retrofit GET that fetches any absolute URL, with headers supplied by the caller, as
 * a raw response body.
 */
package com.rensarix.fino.base.webview

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

interface WebApiService {

    @GET
    suspend fun download(@Url url: String = "", @HeaderMap header: Map<String, String>): ResponseBody

}
