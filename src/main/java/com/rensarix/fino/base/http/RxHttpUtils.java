/*
 * Wraps OkHttp calls in RxJava Flowables for JSON, query and multipart requests against the app's
 * API. Each request method resolves the URL, where a converter's tag replaces the API host from
 * BaseUrl, then lets buildRequest add session and client-info headers and creates the call through
 * the instrumentation wrapper. CallFlowableOnSubscribe executes a clone of that call on
 * subscription, records the server timestamp and emits the converter's result. The Object variants
 * serialize to JSON and delegate to the JSON variants. setupSslCert installs a certificate
 * verifier whose PEM is fetched lazily by a separate instance that has no verifier.
 */
package com.rensarix.fino.base.http;

import android.util.Base64;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.http.okHttp.BaseResponse;
import com.rensarix.baselibrary.http.okHttp.FormFile;
import com.rensarix.baselibrary.http.okHttp.OkHttpBaseUtils;
import com.rensarix.baselibrary.http.okHttp.ProgressRequestBody;
import com.rensarix.baselibrary.http.okHttp.sslCertVerify.SSLCertVerify;
import com.rensarix.baselibrary.http.okHttp.sslCertVerify.SSLCertVerifyEntity;
import com.rensarix.baselibrary.utils.DateUtils;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.BaseUrl;
import com.rensarix.fino.base.Constants;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.OkHttp3Instrumentation;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求
 */
@Instrumented
public final class RxHttpUtils extends OkHttpBaseUtils {
    private final String TAG = "RxHttpUtils";
    private static RxHttpUtils instance;
    private final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    private final String serverTimestampHeader = "X-Server-Timestamp";
    private final String pidHeader = "X-PID";
    /**
     * Overwritten by every resolveUrl call without a custom tag, so it holds the API host most
     * recently read.
     */
    private String baseUrl;

    /**
     * Leaves baseUrl unset; it is filled from BaseUrl.getApiHost() on the first request that has
     * no custom tag.
     */
    public RxHttpUtils() {
        this.baseUrl = null;
    }

    /**
     * A non-empty tag is used verbatim as the base. Otherwise the API host is read again on every
     * call and cached in baseUrl, so a changed host takes effect on the next request.
     */
    private String resolveUrl(String customTag, String urlPath) {
        if (!StringUtils.isEmptyText(customTag)) {
            return this.joinUrl(customTag, urlPath);
        } else {
            this.baseUrl = BaseUrl.getApiHost();
            return this.joinUrl(this.baseUrl, urlPath);
        }
    }

    private String joinUrl(String base, String urlPath) {
        if (StringUtils.isEmptyText(urlPath)) {
            return base;
        }
        String path = urlPath.startsWith("/") ? urlPath : ("/" + urlPath);
        return String.format("%s%s", base, path);
    }

    /**
     * Builds the query in the map's key iteration order; values are URL-encoded, keys are not.
     * Example: {"q":"a b","n":2}, iterated in that order, gives "url?q=a+b&n=2". A null or empty
     * map, or any exception, returns url unchanged because url is only reassigned after the loop.
     * A null value becomes the text "null".
     */
    public static String appendQuery(String url, Map<String, Object> params) {
        try {
            if (params == null || params.size() <= 0) {
                return url;
            }
            String queryStr = "";
            for (String paramName : params.keySet()) {
                if (!StringUtils.isEmptyText(queryStr)) {
                    queryStr += "&";
                }
                queryStr += String.format("%s=%s", paramName,
                        URLEncoder.encode(String.valueOf(params.get(paramName)), "UTF-8"));
            }
            if (!StringUtils.isEmptyText(queryStr)) {
                url = url + "?" + queryStr;
            }
            return url;
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Lazily creates the shared instance, synchronized so concurrent first callers get the same
     * object; separate instances can still be constructed directly, as setupSslCert does.
     */
    public static synchronized RxHttpUtils getInstance() {
        if (instance == null) {
            instance = new RxHttpUtils();
        }
        return instance;
    }

    /**
     * Debug builds get an explicit null proxy on the base builder; other builds return the base
     * builder untouched.
     */
    @Override
    protected OkHttpClient.Builder createClientBuilder(int maxRequests, int maxRequestsPrehost, int timeout) {
        if (Constants.isDebug) {
            return super.createClientBuilder(maxRequests, maxRequestsPrehost, timeout)
                    .proxy(null);
        }
        return super.createClientBuilder(maxRequests, maxRequestsPrehost, timeout);
    }

    /**
     * The session token is added with addHeader, which appends, and client info with header, which
     * replaces any existing value; each is skipped when empty. The builder then goes to the base
     * class with the raw path.
     */
    @Override
    protected Request buildRequest(
            Request.Builder reqBuilder, String urlPath) throws Exception {
        if (!StringUtils.isEmptyText(HttpHeaderUtils.getInstance().getSessionToken())) {
            reqBuilder.addHeader("X-Session-Token", HttpHeaderUtils.getInstance().getSessionToken());
        }
        if (!StringUtils.isEmptyText(HttpHeaderUtils.getInstance().getClientInfo())) {
            reqBuilder = reqBuilder.header("X-Client-Info", HttpHeaderUtils.getInstance().getClientInfo());
        }
        return super.buildRequest(reqBuilder, urlPath);
    }

    /**
     * Registers a verifier for the wildcard host pattern and makes it the active helper. Its
     * listener runs only when the verifier asks for the PEM: it posts a fixed request through a
     * fresh instance, reads pubCertPem from the response data and returns it Base64-decoded as
     * UTF-8 text, or null on any failure or missing field.
     */
    public void setupSslCert() {
        SSLCertVerify certVerify = new SSLCertVerify(
                new SSLCertVerifyEntity("*.shop.example"), new SSLCertVerify.OnLoadCertListener() {
            @Override
            public String getCertPem() {
                try {
                    // A separate client without certificate verification fetches the public certificate
                    RxHttpUtils certHttpUtils = new RxHttpUtils();
                    certHttpUtils.setCertVerifyHelper(null);
                    // The three arguments feed createClient's maximum requests, per-host maximum
                    // and timeout, giving the helper its own small client.
                    certHttpUtils.setClient(certHttpUtils.createClient(1, 1, 1));
                    // Calls the outer instance's resolveUrl, which also refreshes that instance's
                    // baseUrl from the API host.
                    String body = certHttpUtils.post(RxHttpUtils.this.resolveUrl(null,
                            "mall.secrity-cfg.pub-cert"), "mall.secrity-cfg.pub-cert", "{\"certType\":1}")
                            .getBodyString();
                    ResponEntity<Object> responEntity = HttpUtils.getInstance().getResponse(ResponEntity.HttpCode_OK, body, Object.class);
                    if (responEntity != null && responEntity.IsSuccess()) {
                        Map<String, String> mapPem = new HashMap<>();
                        // The data is serialized back to JSON and parsed into a map so pubCertPem
                        // can be read whatever object type the generic parse produced.
                        String pubCertPemText = JsonConversion.toJson(responEntity.getData());
                        mapPem = JsonConversion.fromJson(pubCertPemText, mapPem.getClass());
                        if (mapPem != null && mapPem.size() > 0) {
                            String pubCertPem = mapPem.get("pubCertPem");
                            if (!StringUtils.isEmptyText(pubCertPem)) {
                                return new String(Base64.decode(pubCertPem, Base64.DEFAULT), "UTF-8");
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "getPubCertPem  : " + e.getMessage());
                }
                return null;
            }
        });
        super.setCertVerifyHelper(certVerify);
    }

    /**
     * Bridges one prepared Call to a Flowable: nothing is sent until subscription, and each
     * subscription runs the request once, blocking the subscribing thread.
     */
    private class CallFlowableOnSubscribe<T> implements FlowableOnSubscribe<T> {
        private Call call;
        private RxConverter<T> converter;

        public CallFlowableOnSubscribe(Call call, RxConverter<T> converter) {
            this.call = call;
            this.converter = converter;
        }

        @Override
        public void subscribe(FlowableEmitter<T> e) {
            try {
                // Execute a fresh copy so that disposing the subscription cancels the running request
                Call httpCall = this.call.clone();
                e.setDisposable(new CallDisposable(httpCall));
                // Blocks until a response arrives or the call is cancelled through the disposable
                // set above; cancellation surfaces as an IOException.
                Response cloudResp = httpCall.execute();
                if (cloudResp != null) {
                    // Runs for every non-null response whatever its status code; the header value
                    // may be null when the server omits it.
                    DateUtils.getInstance().updateServerTime(
                            cloudResp.header(RxHttpUtils.this.serverTimestampHeader));
                    // Emits at most one item; an exception thrown by the converter is caught below
                    // and delivered as onError.
                    if (!e.isCancelled()) e.onNext(this.converter.convert(new BaseResponse(cloudResp)));
                } else {
                    if (!e.isCancelled()) e.onError(new Exception("Http response is null"));
                }
            } catch (IOException ioe) {
                // Network failures, including cancellation, are wrapped in a Throwable; nothing is
                // emitted once the subscriber has cancelled.
                if (e != null && !e.isCancelled()) e.onError(new Throwable(ioe));
            } catch (Throwable ee) {
                Logger.e(TAG, " Exception : " + ee.getMessage());
                Logger.e(TAG, " Exception : " + (ee.getCause() == null));
                if (e != null && !e.isCancelled()) e.onError(ee);
            } finally {
                // Runs on every path, so a successful stream ends right after its single item;
                // after an onError, RxJava ignores this further terminal call.
                e.onComplete();
            }
        }
    }


    /**
     * Ties RxJava disposal to the OkHttp call: disposing cancels it, and the disposed state is
     * read back from the call itself.
     */
    protected final class CallDisposable implements Disposable {
        private Call call;

        public CallDisposable(Call call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            this.call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return this.call.isCanceled();
        }
    }

    /**
     * Builds a JSON POST and defers it until subscription. The converter's tag is read before the
     * try block, so a null converter throws here instead of yielding an error Flowable; failures
     * while building the request come back as Flowable.error.
     */
    public <T> Flowable<T> postJson(String jsonBody, String urlPath, RxConverter<T> converter) {
        String url = this.resolveUrl(converter.getTag(), urlPath);
        try {
            RequestBody reqBody = RequestBody.create(this.jsonMediaType, jsonBody);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder = requestBuilder.url(url).post(reqBody);
            Request httpRequest = this.buildRequest(requestBuilder, urlPath);
            // For any non-null client the instanceof test below holds, so the call is always
            // created by OkHttp3Instrumentation.newCall.
            OkHttpClient client = this.getClient();
            // Route through the RennoRia instrumentation for monitoring
            Call call = !(client instanceof OkHttpClient) ? client.newCall(httpRequest) : OkHttp3Instrumentation.newCall(client, httpRequest);
            CallFlowableOnSubscribe<T> subscribe = new CallFlowableOnSubscribe<>(call, converter);
            // BUFFER keeps the single item until the subscriber requests it.
            return Flowable.create(subscribe, BackpressureStrategy.BUFFER);
        } catch (Exception e) {
            e.printStackTrace();
            return Flowable.error(e);
        }
    }

    /**
     * Same flow as postJson, with PUT as the method.
     */
    public <T> Flowable<T> putJson(String jsonBody, String urlPath, RxConverter<T> converter) {
        String url = this.resolveUrl(converter.getTag(), urlPath);
        try {
            RequestBody reqBody = RequestBody.create(this.jsonMediaType, jsonBody);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder = requestBuilder.url(url).put(reqBody);
            Request httpRequest = this.buildRequest(requestBuilder, urlPath);
            OkHttpClient client = this.getClient();
            Call call = !(client instanceof OkHttpClient) ? client.newCall(httpRequest) : OkHttp3Instrumentation.newCall(client, httpRequest);
            CallFlowableOnSubscribe<T> subscribe = new CallFlowableOnSubscribe<>(call, converter);
            return Flowable.create(subscribe, BackpressureStrategy.BUFFER);
        } catch (Exception e) {
            e.printStackTrace();
            return Flowable.error(e);
        }
    }

    /**
     * Same flow as postJson, with PATCH as the method.
     */
    public <T> Flowable<T> patchJson(String jsonBody, String urlPath, RxConverter<T> converter) {
        String url = this.resolveUrl(converter.getTag(), urlPath);
        try {
            RequestBody reqBody = RequestBody.create(this.jsonMediaType, jsonBody);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder = requestBuilder.url(url).patch(reqBody);
            Request httpRequest = this.buildRequest(requestBuilder, urlPath);
            OkHttpClient client = this.getClient();
            Call call = !(client instanceof OkHttpClient) ? client.newCall(httpRequest) : OkHttp3Instrumentation.newCall(client, httpRequest);
            CallFlowableOnSubscribe<T> subscribe = new CallFlowableOnSubscribe<>(call, converter);
            return Flowable.create(subscribe, BackpressureStrategy.BUFFER);
        } catch (Exception e) {
            e.printStackTrace();
            return Flowable.error(e);
        }
    }

    /**
     * Same flow as postJson, sending the JSON as the body of a DELETE.
     */
    public <T> Flowable<T> deleteJson(String jsonBody, String urlPath, RxConverter<T> converter) {
        String url = this.resolveUrl(converter.getTag(), urlPath);
        try {
            RequestBody reqBody = RequestBody.create(this.jsonMediaType, jsonBody);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder = requestBuilder.url(url).delete(reqBody);
            Request httpRequest = this.buildRequest(requestBuilder, urlPath);
            OkHttpClient client = this.getClient();
            Call call = !(client instanceof OkHttpClient) ? client.newCall(httpRequest) : OkHttp3Instrumentation.newCall(client, httpRequest);
            CallFlowableOnSubscribe<T> subscribe = new CallFlowableOnSubscribe<>(call, converter);
            return Flowable.create(subscribe, BackpressureStrategy.BUFFER);
        } catch (Exception e) {
            e.printStackTrace();
            return Flowable.error(e);
        }
    }

    /**
     * The query is appended to the path before the host is joined, so "goods/list" with {page:1}
     * gives "<host>/goods/list?page=1". buildRequest receives the bare path without the query, and
     * since no method is set the builder's default GET is used.
     */
    public <T> Flowable<T> getWithQuery(Map<String, Object> queryParams, String urlPath, RxConverter<T> converter) {
        String url = this.resolveUrl(converter.getTag(), RxHttpUtils.appendQuery(urlPath, queryParams));
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder = requestBuilder.url(url);
            Request httpRequest = this.buildRequest(requestBuilder, urlPath);
            OkHttpClient client = this.getClient();
            Call call = !(client instanceof OkHttpClient) ? client.newCall(httpRequest) : OkHttp3Instrumentation.newCall(client, httpRequest);
            CallFlowableOnSubscribe<T> subscribe = new CallFlowableOnSubscribe<>(call, converter);
            return Flowable.create(subscribe, BackpressureStrategy.BUFFER);
        } catch (Exception e) {
            e.printStackTrace();
            return Flowable.error(e);
        }
    }

    /**
     * Sends an empty body when data is null and otherwise delegates the serialized JSON to
     * postJson. A serialization exception returns null rather than an error Flowable, so callers
     * can receive null.
     */
    public <T> Flowable<T> postObject(Object data, String urlPath, RxConverter<T> converter) {
        try {
            String jsonBody = "";
            if (data != null) jsonBody = JsonConversion.toJson(data);
            return this.postJson(jsonBody, urlPath, converter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as postObject, delegating to putJson.
     */
    public <T> Flowable<T> putObject(Object data, String urlPath, RxConverter<T> converter) {
        try {
            String jsonBody = "";
            if (data != null) jsonBody = JsonConversion.toJson(data);
            return this.putJson(jsonBody, urlPath, converter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as postObject, delegating to patchJson.
     */
    public <T> Flowable<T> patchObject(Object data, String urlPath, RxConverter<T> converter) {
        try {
            String jsonBody = "";
            if (data != null) jsonBody = JsonConversion.toJson(data);
            return this.patchJson(jsonBody, urlPath, converter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as postObject, delegating to deleteJson.
     */
    public <T> Flowable<T> deleteObject(Object data, String urlPath, RxConverter<T> converter) {
        try {
            String jsonBody = "";
            if (data != null) jsonBody = JsonConversion.toJson(data);
            return this.deleteJson(jsonBody, urlPath, converter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each map entry becomes a text part and each file a part whose body reports write progress to
     * that file's listener. The upload runs on a client derived from createDefaultClient with
     * 60-second connect, write and read timeouts rather than the shared client. dataMap must be
     * non-null; null keys or values are sent as the text "null".
     */
    public <T> Flowable<T> uploadFiles(Map<String, String> dataMap, String urlPath, RxConverter<T> converter, FormFile... files) {
        String url = this.resolveUrl(converter.getTag(), urlPath);
        try {
            MultipartBody.Builder multiBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> data : dataMap.entrySet()) {
                multiBody.addFormDataPart(String.valueOf(data.getKey()), String.valueOf(data.getValue()));
            }
            for (FormFile file : files) {
                RequestBody fileBody = RequestBody.create(
                        MediaType.parse(file.getContentType()), file.getFile());
                fileBody = new ProgressRequestBody(fileBody, file.getProgressListener());
                multiBody.addFormDataPart(file.getParameterName(), file.getFilname(), fileBody);
            }
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder = requestBuilder.url(url).post(multiBody.build());
            Request httpRequest = this.buildRequest(requestBuilder, urlPath);
            OkHttpClient.Builder clientBuilder = this.createDefaultClient().newBuilder();
            clientBuilder = clientBuilder
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .writeTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS);
            // The instanceof test holds for this non-null builder, so the client is always built
            // through OkHttp3Instrumentation.builderInit.
            OkHttpClient client = !(clientBuilder instanceof OkHttpClient.Builder) ? clientBuilder.build() : OkHttp3Instrumentation.builderInit((OkHttpClient.Builder) clientBuilder);
            Call call = !(client instanceof OkHttpClient) ? client.newCall(httpRequest) : OkHttp3Instrumentation.newCall(client, httpRequest);
            CallFlowableOnSubscribe<T> subscribe = new CallFlowableOnSubscribe<>(call, converter);
            return Flowable.create(subscribe, BackpressureStrategy.BUFFER);
        } catch (Exception e) {
            e.printStackTrace();
            return Flowable.error(e);
        }
    }
}
