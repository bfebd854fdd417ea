/*
 * Wraps another request body so that, while it is written to the network, the listener gets a
 * running count of the bytes sent. Length and type come from the wrapped body. writeTo puts a
 * counting sink with a buffer in front of the real sink, lets the wrapped body write into it, then
 * flushes.
 */
package com.rensarix.fino.base.httpUtils

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class ProgressRequestBody constructor(requestBody: RequestBody, progressListener: UploadProgressListener) : RequestBody() {

    private val body: RequestBody
    private val progressListener: UploadProgressListener

    init {
        this.body = requestBody
        this.progressListener = progressListener
    }

    override fun contentLength(): Long {
        return body.contentLength()
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // The buffer gathers small writes, so progress is reported once per chunk rather than once
        // per write.
        val countingSink = CountingSink(sink).buffer()
        body.writeTo(countingSink)
        // Flushing pushes the last buffered bytes through CountingSink, so the final progress call
        // is made before writeTo returns.
        countingSink.flush()
    }

    private inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten = 0L
        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount

            // For a length of 1000 written as 512 then 488, this reports (512, 1000, false) and
            // then (1000, 1000, true).
            progressListener.onProgress(bytesWritten,
                contentLength(),bytesWritten == contentLength())
        }
    }
}
