/*
 * Mirrors OkHttp3NetworkInterceptor for the dc.squareup.okhttp3 types. It lets the request run,
 * then writes request headers, the socket link and response headers into the Metrics that
 * OkHttp3Interceptor.getNetworkMetrics returns for the current thread id. Recording works only
 * when that Metrics was registered on the thread that runs this chain. Collection failures are
 * caught and logged, and the response is always returned as received.
 */
package com.rennoria.sdk.agent.engine.network.okhttp3.external;

import com.rennoria.sdk.agent.engine.external.Keep;
import com.rennoria.sdk.agent.engine.network.socket.business.ImplSocketTracer;
import com.rennoria.sdk.agent.engine.network.socket.business.SocketTraceable;
import com.rennoria.sdk.logging.AgentLogger;
import com.rennoria.sdk.cronet.Metrics;
import com.rennoria.sdk.util.MapUtils2;
import com.rennoria.sdk.util.ReflectUtils;

import dc.squareup.okhttp3.Headers;
import dc.squareup.okhttp3.Response;

import java.io.IOException;
import java.net.Socket;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@Keep
public class OkHttp3NetworkInterceptorDC implements dc.squareup.okhttp3.Interceptor {

    @Keep
    public dc.squareup.okhttp3.Response intercept(dc.squareup.okhttp3.Interceptor.Chain chain) throws IOException{
        // This call is outside the try, so network exceptions propagate to the caller; only the
        // recording that follows is guarded.
        Response response = chain.proceed(chain.request());

        try {
            Metrics metrics = OkHttp3Interceptor.getNetworkMetrics(Thread.currentThread().getId());
            if (metrics == null){
                // A missing Metrics means this thread's call is not being measured, so nothing is
                // recorded.
                return response;
            }

            if (chain.request() != null){
                // 获取请求头数据并添加到 Metrics 对象中
                Headers headers = chain.request().headers();
                if (headers != null && headers.size() > 0) {
                    try {
                        // 获取 Metrics 中已有的请求头数据
                        Map<String, String> reqMap = metrics.requestHeaders;
                        if (reqMap == null) {
                            reqMap = new LinkedHashMap<>();
                            // Registering the map with Metrics before filling it means the puts
                            // below land in the map that Metrics holds.
                            metrics.initRequestHeaders(reqMap);
                        }
                        // 将请求头数据添加到 Metrics 对象中
                        Set<String> set = headers.names();
                        for (String s : set) {
                            // One entry per header name: a name sent twice keeps a single value,
                            // and values left from earlier for the same name are replaced.
                            reqMap.put(s, headers.get(s));
                        }
                        metrics.updateRequestHeaders(reqMap);

                        // 遍历请求头数据
                        Iterator<String> iterator = reqMap.keySet().iterator();
                        StringBuilder builder = new StringBuilder();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Every map entry is written, old ones included, as "key: value" plus
                            // a newline; a map holding Host=a and Accept=b yields "Host:
                            // a\nAccept: b\n".
                            builder.append(key).append(": ").append(reqMap.get(key)).append("\n");
                        }
                        metrics.setRequestHeaderText(builder.toString());
                    } catch (Throwable t) {
                        AgentLogger.logError("parse request failed:", t);
                    }
                }
            }

            if (chain.connection() != null){
                Socket socket = chain.connection().socket();
                try {
                    if (socket != null){
                        // Traced socket wrappers take the Metrics themselves; for any other socket
                        // the code looks for a traced implementation object through reflection.
                        if (socket instanceof SocketTraceable) {
                            ((SocketTraceable)socket).setMetrics(metrics);
                        } else {
                            Object impl = null;
                            try {
                                Object s = ReflectUtils.getFieldValue(socket, "socket");
                                impl = ReflectUtils.getFieldValue(s, "impl");
                            } catch (Throwable t){
                            }
                            if (impl == null) {
                                impl = ReflectUtils.getFieldValue(socket, "impl");
                            }
                            // Only an ImplSocketTracer receives the Metrics; any other impl, or
                            // null, leaves the socket untraced.
                            if (impl instanceof ImplSocketTracer) {
                                ((ImplSocketTracer)impl).setMetrics(metrics);
                            }
                        }
                    }
                } catch (Throwable error) {
                    AgentLogger.log("network error: " + error);
                }
            }

            // 获取响应头数据并添加到 Metrics 对象中
            if (response.headers() != null && response.headers().size() > 0) {
                Map<String, String> resHeadersMap = MapUtils2.flattenMultimap(response.headers().toMultimap());
                if (resHeadersMap != null) {
                    // The flattened response headers overwrite the field outright, and the raw
                    // text comes from Headers.toString instead of being built line by line.
                    metrics.responseHeaders = resHeadersMap;
                    metrics.setResponseHeaderText(response.headers().toString());
                }
            }
        } catch (Throwable t){
            AgentLogger.log("networkInterception:" + t);
        }
        return response;
    }
}
