/*
 * Builds one shared OkHttpClient and makes Retrofit service objects that use it. The client has
 * 60-second timeouts, uses only HTTP/1.1, adds session and client headers, logs traffic and checks
 * TLS against the system's default certificates. The client is built once, when the lazy singleton
 * is first used. Each call to create or getRetrofit builds a new Retrofit on that same client. The
 * companion helpers turn an object's fields, or a map's values, into request parameters.
 */
package com.rensarix.fino.base.httpUtils

import com.rensarix.baselibrary.Logger
import com.rensarix.baselibrary.http.okHttp.LogInterceptor
import com.rensarix.baselibrary.utils.JsonConversion
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.http.HttpHeaderUtils
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.rennoria.sdk.agent.engine.external.OkHttp3Instrumentation
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class RetrofitHttpClient private constructor() {

    companion object {

        /**
         * Used for the read, write and connect timeouts.
         */
        const val timeoutSeconds = 60L

        /**
         * Synchronized lazy init means the first access builds the client once, even when several
         * threads ask at the same time.
         */
        val getInstance: RetrofitHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitHttpClient() }

        /**
         * A null map gives an empty map. Each value becomes its string form, so {"page" to 2}
         * becomes {"page" to "2"}.
         */
        fun toStringMap(map: Map<String, Any>?): HashMap<String, String> {
            val parameter = HashMap<String, String>()
            if (map != null) {
                for (entry in map.entries) {
                    parameter.put(entry.key, "${entry.value}")
                }
            }
            return parameter
        }

        /**
         * Reads only the fields declared on the object's own runtime class. A null input returns
         * null. If an exception is thrown partway, the fields collected so far are still returned.
         */
        fun <T> toParamMap(any: T?): Map<String, Any>? {
            val param = any
            if (param == null) return null

            val paramMap = HashMap<String, Any>()
            try {
                val declaredFields = param!!::class.java.declaredFields
                for (i in declaredFields.indices) {
                    val field = declaredFields[i]
                    field.isAccessible = true
                    val fieldValue = field[param]
                    // A field is kept with its original value when its string form is neither
                    // empty nor "null". For example, age = 3 is kept as the Int 3, and name = ""
                    // is skipped.
                    if (fieldValue != null && "$fieldValue".isNotEmpty() && "$fieldValue" != "null") {
                        paramMap[field.name] = fieldValue
                    }
                }
            } catch (e: Exception) {
                Logger.d("", "getParam: $e")
            }
            return paramMap
        }
    }

    private val client: OkHttpClient

    private fun createSSLX509TrustManager(): X509TrustManager {
        // 使用系统默认的证书校验
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Passing a null KeyStore makes the factory use the platform's default trusted
        // certificates.
        trustManagerFactory.init(null as KeyStore?)
        // first throws NoSuchElementException if the factory offers no X509TrustManager.
        return trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
    }

    fun <T> create(clazz: Class<T>, baseUrl: String = BaseUrl.getApiHost().toString()): T =
        getRetrofit(baseUrl).create(clazz)

    /**
     * Retrofit requires the base URL to end with "/". Otherwise build throws
     * IllegalArgumentException.
     */
    open fun getRetrofit(baseUrl: String = BaseUrl.getApiHost().toString()): Retrofit {
        return Retrofit.Builder().client(client).baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(JsonConversion.getGson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.invoke())
            .build()
    }

    init {
        // Application interceptors run in the order they are added. So LogInterceptor sees the
        // request after MyInterceptor has set its headers.
        client = OkHttp3Instrumentation.init().newBuilder()
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .addInterceptor(MyInterceptor())
            .addInterceptor(LogInterceptor())
            .sslSocketFactory(getSSLFactory(), createSSLX509TrustManager())
            .build()
    }
    
    private fun getSSLFactory(): SSLSocketFactory {
        SSLContext.getInstance("TLS")
        val trustManager = createSSLX509TrustManager()
        return try {
            // No key managers are given, so no client certificate is offered. A null SecureRandom
            // uses the default source.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(trustManager),
                null);

            sslContext.getSocketFactory();
        } catch (e: GeneralSecurityException) {
            // Checked security errors are rethrown unchecked, so building the singleton fails.
            throw RuntimeException(e)
        }
    }

    class MyInterceptor : okhttp3.Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: okhttp3.Interceptor.Chain): Response {
            // header() replaces any earlier value with the same name. A missing token or client
            // info is sent as an empty string.
            val newRequest = chain.request()
                .newBuilder()
                .header(
                    "X-Session-Token", HttpHeaderUtils.getInstance().getSessionToken() ?: ""
                ).header(
                    "X-Client-Info", HttpHeaderUtils.getInstance().getClientInfo() ?: ""
                ).build()
            return chain.proceed(newRequest)
        }
    }
}
