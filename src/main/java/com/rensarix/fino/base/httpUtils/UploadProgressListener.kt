package com.rensarix.fino.base.httpUtils

/**
 * There is a single abstract method, so callers can pass a lambda.
 */
fun interface UploadProgressListener {
    /**
     * 进度回调
     * @param bytesWritten 已写入的字节数
     * @param contentLength 总内容长度
     * @param done 是否完成
     */
    fun onProgress(bytesWritten: Long, contentLength: Long, done: Boolean)
}
