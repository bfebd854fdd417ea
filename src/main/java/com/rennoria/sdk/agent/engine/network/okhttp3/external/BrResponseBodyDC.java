/*
 * Does the same measuring as the okhttp3 wrapper, but is built against the okhttp and okio classes
 * under the dc.squareup package so calls made through that copy are measured too. source() lazily
 * wraps the upstream source in a counting ForwardingSource whose reads all pass through
 * readAndRecord. That method keeps a running byte total, touches the read time on the shared
 * Metrics object, and sends one report when the stream ends or the total reaches the declared
 * length. Length, media type and closing are passed straight to the upstream body.
 */
package com.rennoria.sdk.agent.engine.network.okhttp3.external;

import com.rennoria.sdk.agent.engine.external.Keep;
import com.rennoria.sdk.cronet.Metrics;
import com.rennoria.sdk.logging.AgentLogger;
import com.rennoria.sdk.report.Reporter;
import com.rennoria.sdk.time.Clock;

import dc.squareup.okhttp3.MediaType;
import dc.squareup.okhttp3.ResponseBody;
import dc.squareup.okio.Buffer;
import dc.squareup.okio.BufferedSource;
import dc.squareup.okio.ForwardingSource;
import dc.squareup.okio.Okio;
import dc.squareup.okio.Source;

import java.io.IOException;

@Keep
public class BrResponseBodyDC extends ResponseBody {
    private final ResponseBody upstream;
    private BufferedSource bufferedSource;
    private Metrics metrics;

    BrResponseBodyDC(ResponseBody body, Metrics metrics) {
        upstream = body;
        this.metrics = metrics;
    }

    @Keep
    private Source load(BufferedSource buffer) {
        return new BrResponseBodyDC.MyForwardingSource(buffer);
    }

    @Override
    public void close() {
        upstream.close();
    }

    @Keep
    @Override
    public long contentLength() {
        return upstream.contentLength();
    }

    @Keep
    @Override
    public MediaType contentType() {
        return upstream.contentType();
    }

    @Keep
    @Override
    public BufferedSource source() {
        // Cached after the first call so repeated source() calls share one counting wrapper and
        // one total.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(load(upstream.source()));
        }
        return bufferedSource;
    }

    @Keep
    class MyForwardingSource extends ForwardingSource {
        private BrResponseBodyDC owner;
        /**
         * Sum of bytes from every read on this body; -1 results add zero.
         */
        private long bytesRead = 0;

        @Keep
        public MyForwardingSource(Source delegate) {
            super(delegate);
            owner = BrResponseBodyDC.this;
        }

        @Keep
        private void reportMetrics() {
            // Guarded by the reported flag so a body reaching both the length match and end of
            // stream is reported only once.
            if (!owner.metrics.isReported()) {
                owner.metrics.setReceivedBytes(bytesRead);
                owner.metrics.setEndTime(Clock.now());
                owner.metrics.markReported();

                // The cast to int is applied only to a positive gap between two positive stamps,
                // e.g. 5000 to 5300 gives 300.
                if (owner.metrics.getFinishTime() > 0 && owner.metrics.getStartTime() > 0 && owner.metrics.getFinishTime() - owner.metrics.getStartTime() > 0) {
                    owner.metrics.setDuration((int) (owner.metrics.getFinishTime() - owner.metrics.getStartTime()));
                }
                Reporter.getInstance().report(owner.metrics);
                AgentLogger.debug("okhttp3 BrResponseBody: %s", owner.metrics);
            }
        }

        @Keep
        @Override
        public long read(Buffer dest, long byteCount) throws IOException {
            // Reads go through readAndRecord so the counting and reporting logic sits in one
            // method.
            return readAndRecord(dest, byteCount);
        }

        @Keep
        public long readAndRecord(Buffer dest, long byteCount) throws IOException {
            // The local holds this call's count while the field holds the running total; the same
            // name is used for both.
            long bytesRead = super.read(dest, byteCount);
            this.bytesRead += (bytesRead == -1 ? 0 : bytesRead);
            if (owner.metrics != null) {
                owner.metrics.updateReadTime();
            }
            try {
                // A known length of 2048 met by reads of 1024 and 1024 reports immediately; an
                // unknown length of -1 waits for the end-of-stream read.
                if (bytesRead == -1 || (this.bytesRead == owner.contentLength() && owner.upstream != null)) {
                    reportMetrics();
                }
                return bytesRead;
            } catch (Throwable e) {
                // If the length check or the report throws, one more report attempt is made before
                // rethrowing; if the flag was already set, that attempt does nothing.
                reportMetrics();
                throw e;
            }
        }
    }
}
