/*
 * Wraps a RequestBody so that writing it reports upload progress as a percentage to a
 * ProgressRequestListener. writeTo sends the wrapped body through a CountingSink, which calls the
 * listener on the writing thread after each chunk with bytes written divided by content length. A
 * main-looper Handler, created lazily by getHandler, can also deliver WHAT_PROGRESS messages
 * carrying an Integer percentage to the same listener. The body reports itself as one-shot, so
 * OkHttp will not write it a second time when retrying.
 */
package com.rensarix.baselibrary.http.okHttp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rennoria.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.rennoria.sdk.agent.engine.external.Instrumented;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    private Handler handler;
    public  static final int WHAT_PROGRESS = 1;

    /**
     * 实际的待包装请求体
     */
    protected RequestBody body;

    /**
     * 进度回调接口
     */
    protected ProgressRequestListener progressListener;

    /**
     * 计数用的包装Sink
     */
    protected   CountingSink countingSink;

    /**
     * 构造函数，赋值
     *
     * @param body
     *            待包装的请求体
     * @param progressListener
     *            回调接口
     */
    public ProgressRequestBody(RequestBody body, ProgressRequestListener progressListener) {
        this.body = body;
        this.progressListener = progressListener;
    }

    /** 重写调用实际的请求体的contentType */
    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    /** 重写调用实际的请求体的contentLength */
    @Override
    public long contentLength() {
        // An IOException from the wrapped body yields -1, which CountingSink treats as unknown
        // length and then reports nothing.
        try {
            return body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /** 重写进行写入 */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new CountingSink on every write restarts the byte count at zero.
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        // 写入
        body.writeTo(bufferedSink);
        // 必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    public Handler getHandler(){
        if(handler == null){
            handler = new MyHandler();
        }
        return handler;
    }


    protected final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        /**
         * Example: a 2000-byte body written in chunks of 512, 512, 512 and 464 bytes reports 25,
         * 51, 76 and 100, since each value is truncated to int.
         */
        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // 回调进度接口
            long length = contentLength();
            if (progressListener != null && length > 0) {
                progressListener.onProgress((int)(100F * bytesWritten / length));
            }
        }
    }

    @Instrumented
    class MyHandler extends Handler {
        /**
         * Bound to the main looper, so handleMessage runs the listener on the main thread
         * whichever thread posts the message.
         */
        public MyHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Messages with any other what value are ignored; obj must be an Integer for the cast to
         * succeed.
         */
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this,msg);
            if(msg.what == WHAT_PROGRESS){
                if (progressListener != null) {
                    progressListener.onProgress((Integer) msg.obj);
                }
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    }

    @Override
    public boolean isOneShot() {
        return true;
    }
}
