/*
 * Helps a WebView intercept resource requests by serving them from a disk cache in the app's cache
 * directory. isStaticResource decides which requests qualify: webp, css or js files on the gateway
 * or mini-app hosts. interceptRequest downloads an uncached URL once with a blocking Retrofit
 * call, stores it under a name built from the MD5 of the URL, and answers with a
 * WebResourceResponse that allows any origin. getMimeType sets the content type from the file
 * extension. A null result means that no cached response could be built.
 */
package com.rensarix.fino.base.webview

import android.content.Context
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.rensarix.fino.base.BaseUrl
import com.rensarix.fino.base.httpUtils.createService
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.encodeUtf8
import java.io.File
import java.io.FileInputStream

/**
 * webView 请求拦截相关辅助工具类
 */
class WebViewClientUtil {
    /**
     * WebResourceRequest 是否为H5静态资源请求
     */
    fun isStaticResource(webRequest: WebResourceRequest): Boolean {
        val url = webRequest.url.toString()
        val end = MimeTypeMap.getFileExtensionFromUrl(url)
        // The host check runs first, so URLs on other hosts are never cached whatever their
        // extension.
        if (!url.startsWith(BaseUrl.gatewayHost) && !url.startsWith(BaseUrl.miniAppHost)) {
            return false
        }
        // Example: a URL under gatewayHost ending in app.js gives end "js" and returns true, while
        // a .png on the same host returns false.
        return end == "webp" || end == "css" || end == "js"
    }

    /**
     * WebResourceRequest 是否为Assets目录下的 资源请求
     */
    private fun isAssetRequest(webRequest: WebResourceRequest): Boolean {
        val url = webRequest.url.toString()
        return url.startsWith("file:///android_asset/")
    }

    /**
     * WebResourceRequest 是否为图片请求(jpg/png/svg等图片格式)
     */
    private fun isImageRequest(webRequest: WebResourceRequest): Boolean {
        val url = webRequest.url.toString()
        val end = MimeTypeMap.getFileExtensionFromUrl(url)
        return listOf("ico", "bmp", "gif", "jpeg", "jpg", "png", "svg", "webp").contains(end)
    }

    /**
     * 根据 WebResourceRequest 加载assets文件纸的目录中的静态资源
     */
    private fun loadAssetResponse(context: Context, webRequest: WebResourceRequest): WebResourceResponse? {
        val url = webRequest.url.toString()
        val file = url.substring(url.lastIndexOf("/") + 1)
        val prefix = url.substring(url.lastIndexOf(".") + 1)
        try {
            val assetManager = context.assets
            // If the asset is missing, open throws, the stack trace is printed and null is
            // returned.
            val fin = assetManager.open("${prefix}/${file}")
            val response = WebResourceResponse(getMimeType(url), "UTF-8", fin)
            response.responseHeaders = mapOf("access-control-allow-origin" to "*")
            return response
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据 WebResourceRequest 加载本地缓存目录的静态资源
     */
    fun interceptRequest(context: Context, webRequest: WebResourceRequest): WebResourceResponse? {
        try {
            val url = webRequest.url.toString()
            val mime = getMimeType(url)
            isImageRequest(webRequest)

            val cacheDir = getCacheDirPath(context, "webCache")
            val sp = File.separator

            // The "success-" prefix marks a finished download; the bytes are first written to the
            // unprefixed file, so a partly written file never carries this name.
            val successFile = File(cacheDir + sp + "success-" + url.encodeUtf8().md5().hex())
            // The non-short-circuit or still means a download runs when the file is missing or is
            // not a regular file.
            if (!successFile.exists() or !successFile.isFile) {
                // 没有缓存，就下载 文件
                val tmpFile = File(cacheDir + sp + url.encodeUtf8().md5().hex())
                // runBlocking holds the calling thread until the download ends, so the check below
                // sees the finished file.
                runBlocking {
                    try {
                        val api = createService(WebApiService::class.java)
                        // The WebView's own request headers are sent with the download.
                        val body = api.download(url, webRequest.requestHeaders)
                        // The whole body is read into memory, then written to the temporary file
                        // in one step.
                        body.use { it -> it.byteStream().use { tmpFile.writeBytes(it.readBytes()) } }

                        // If the rename fails, successFile stays absent and the check below
                        // returns null.
                        tmpFile.renameTo(successFile)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Both files are only scheduled for removal at VM exit, not deleted here.
                        tmpFile.deleteOnExit()
                        successFile.deleteOnExit()
                    }
                }
            }

            // Checked again because the download above may have failed.
            if (successFile.exists() && successFile.isFile) {
                val response = WebResourceResponse(mime, "UTF-8", FileInputStream(successFile))
                response.responseHeaders = mapOf("access-control-allow-origin" to "*")
                return response
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据 url 获取资源文件的 Mime-Type
     */
    private fun getMimeType(url: String): String {
        try {
            val type: String?
            val end = MimeTypeMap.getFileExtensionFromUrl(url)
            if (end.isNullOrBlank() || end == "null") return "*/*"
            if (end == "json") type = "application/json"
            else type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end)

            return type ?: "*/*"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "*/*"
    }

    /**
     * 获取缓存目录
     */
    private fun getCacheDirPath(context: Context, uniqueName: String): String {
        val cacheDir = File(context.cacheDir, uniqueName)
        // mkdirs runs on every call, and an existing directory is left as it is.
        cacheDir.mkdirs()
        return cacheDir.absolutePath
    }
}
