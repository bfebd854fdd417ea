/*
 * Same DNS observation as Okhttp3Dns, written against dc.squareup.okhttp3.Dns. The delegate
 * resolves the hostname, then addresses and lookup duration are written to the Metrics found for
 * the current thread id through OkHttp3Interceptor.getDnsMetrics, and address recording is skipped
 * when SdkConfig disables it.
 */
package com.rennoria.sdk.agent.engine.network.okhttp3.external;

import com.rennoria.sdk.agent.engine.external.Keep;
import com.rennoria.sdk.config.SdkConfig;
import com.rennoria.sdk.logging.AgentLogger;
import com.rennoria.sdk.cronet.Metrics;
import com.rennoria.sdk.time.Clock;

import dc.squareup.okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

@Keep
public class Okhttp3DnsDC implements dc.squareup.okhttp3.Dns {
    private Dns delegate;
    public Okhttp3DnsDC(Dns delegate) {
        this.delegate = delegate;
    }

    @Override
    @Keep
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        long startTimestamp = Clock.now();
        // An UnknownHostException from the delegate leaves this method at once, so a failed lookup
        // records neither addresses nor time.
        List<InetAddress> result = this.delegate.lookup(hostname);
        Metrics metrics = OkHttp3Interceptor.getDnsMetrics(Thread.currentThread().getId());
        if (metrics != null) {
            try {
                if (!SdkConfig.isAddressRecordingDisabled()) {
                    for (InetAddress address : result) {
                        metrics.addResolvedAddress(address.getHostAddress());
                    }
                }
            } catch (Throwable ignore) {
            }

        }
        try {
            int duration = (int) (Clock.now() - startTimestamp);
            // The duration is stored only when the Metrics host contains the looked-up name and no
            // positive DNS time exists yet, so a later lookup never overwrites an earlier one.
            if (metrics != null && metrics.getHost().contains(hostname) && metrics.getDnsTime() <= 0){
                metrics.setDnsTime(duration);
            }
        } catch (Throwable e){
            AgentLogger.log("replaceDefaultDns failed:");
        }
        return result;
    }
}
