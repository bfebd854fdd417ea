/*
 * Wraps an okhttp3 response body so that reading it also measures the download and files one
 * network metrics report. source() lazily puts a counting ForwardingSource between callers and the
 * upstream body's source. Each read adds to a running byte total and refreshes the read time on
 * the shared Metrics object. When the stream ends or the total reaches the declared length, the
 * inner class fills in received bytes, end time and duration and hands the object to the reporter,
 * while length and media type come straight from the upstream body.
 */
package com.rennoria.sdk.agent.engine.network.okhttp3.external;

import com.rennoria.sdk.agent.engine.external.Keep;
import com.rennoria.sdk.cronet.Metrics;
import com.rennoria.sdk.logging.AgentLogger;
import com.rennoria.sdk.report.Reporter;
import com.rennoria.sdk.time.Clock;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

@Keep
public class BrResponseBody extends ResponseBody {
    private final ResponseBody upstream;
    private BufferedSource bufferedSource;
    private Metrics metrics;

    private void closeUpstream() {
        upstream.close();
    }

    BrResponseBody(ResponseBody body, Metrics metrics) {
        upstream = body;
        this.metrics = metrics;
    }

    @Keep
    private Source load(BufferedSource buffer) {
        return new BrResponseBody.MyForwardingSource(buffer);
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
        // Built once and cached, so every caller shares one counting wrapper and the byte total is
        // neither split nor counted twice.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(load(upstream.source()));
        }
        return bufferedSource;
    }

    @Keep
    class MyForwardingSource extends ForwardingSource {
        private BrResponseBody owner;
        /**
         * Running total over all reads of this body; an end-of-stream read adds nothing to it.
         */
        private long bytesRead = 0;

        @Keep
        public MyForwardingSource(Source delegate) {
            super(delegate);
            owner = BrResponseBody.this;
        }

        @Keep
        private void reportMetrics() {
            // The reported flag makes this run once per Metrics object, even though both the
            // length check and end of stream can reach it.
            if (!owner.metrics.isReported()) {
                owner.metrics.setReceivedBytes(bytesRead);
                owner.metrics.setEndTime(Clock.now());
                owner.metrics.markReported();

                // Duration is set only when both stamps are positive and finish is later, e.g.
                // start 1000 and finish 1250 give 250; otherwise the earlier value stays.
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
            long bytesRead = super.read(dest, byteCount);
            this.bytesRead += (bytesRead == -1 ? 0 : bytesRead);
            if (owner.metrics != null) {
                owner.metrics.updateReadTime();
            }
            try {
                // With a known length of 1000 read as 600 then 400, the report goes out after the
                // second read without waiting for -1; an unknown length of -1 never equals the
                // total, so only end of stream triggers it.
                if (bytesRead == -1 || (this.bytesRead == owner.contentLength() && owner.upstream != null)) {
                    reportMetrics();
                }
                return bytesRead;
            } catch (Throwable e) {
                reportMetrics();
                throw e;
            }

        }
    }
}
