/*
 * Sends synchronous GET, POST, PUT and multipart upload requests through one lazily built
 * OkHttpClient and wraps each Response in a BaseResponse. Each verb fills a Request.Builder and
 * passes it through buildRequest, a protected hook that here just builds it, then hands the result
 * to execute. The default client has connect, write and read timeouts of 10, 15 and 30 seconds, a
 * connectivity check and a logging network interceptor. Its TLS setup depends on whether an
 * SSLCertVerifyHelper is set when the client is built. getInstance returns one shared object,
 * while newInstance makes separate ones.
 */
package com.rensarix.baselibrary.http.okHttp;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.Base;
import com.rensarix.baselibrary.http.okHttp.sslCertVerify.CertVerifyTrustManager;
import com.rensarix.baselibrary.http.okHttp.sslCertVerify.SSLCertVerifyHelper;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.OkHttp3Instrumentation;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@Instrumented
public class OkHttpBaseUtils extends Base {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final String TAG = "OkHttpBaseUtils";
    private static OkHttpBaseUtils instance;
    /**
     * Built on the first getClient call and reused after that; setClient replaces it.
     */
    private OkHttpClient client;
    /**
     * Read only while a client is being built, so a value set later has no effect on a client that
     * already exists.
     */
    private SSLCertVerifyHelper certVerifyHelper = null;

    public OkHttpBaseUtils() {
    }

    public static OkHttpBaseUtils getInstance() {
        if (instance == null) {
            instance = newInstance();
        }
        return instance;
    }

    public static OkHttpBaseUtils newInstance() {
        return new OkHttpBaseUtils();
    }

    /**
     * execute wraps its failures in a plain Exception, which passes through this catch unchanged.
     * Only an IOException thrown directly, such as from an overriding buildRequest, is logged here
     * and rethrown with just its message.
     */
    public BaseResponse get(String url, String typeTag) throws Exception {
        try {
            Request request;
            Request.Builder builder = new Request.Builder().url(url);
            request = buildRequest(builder, typeTag);
            return execute(request);
        } catch (IOException e) {
            Logger.e(TAG, "Get : " + url + "\n" + e.getMessage() + "\n");
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Sends strJson with the JSON media type (UTF-8), with the same error handling as get.
     */
    public BaseResponse post(String url, String typeTag, String strJson) throws Exception {
        try {
            RequestBody body = RequestBody.create(JSON, strJson);
            Request.Builder builder = new Request.Builder().url(url).post(body);
            return execute(buildRequest(builder, typeTag));
        } catch (IOException e) {
            Logger.e(TAG, "Post : " + url + "\n" + e.getMessage() + "\n");
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Same as post but with the PUT method.
     */
    public BaseResponse put(String url, String typeTag, String strJson) throws Exception {
        try {
            RequestBody body = RequestBody.create(JSON, strJson);
            Request.Builder builder = new Request.Builder().url(url).put(body);
            return execute(buildRequest(builder, typeTag));
        } catch (IOException e) {
            Logger.e(TAG, "Put : " + url + "\n" + e.getMessage() + "\n");
            throw new Exception(e.getMessage());
        }
    }

    /**
     * With a helper, TLS trust decisions go through CertVerifyTrustManager. Without one, passing
     * null trust managers to init makes SSLContext use the platform defaults. Any failure returns
     * null.
     */
    protected SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            if (certVerifyHelper != null) {
                sslcontext.init(null, new TrustManager[]{new CertVerifyTrustManager(certVerifyHelper)}, null);
            } else {
                sslcontext.init(null, null, null);
            }
            return sslcontext
                    .getSocketFactory();
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Makes the same certVerifyHelper choice as createSocketFactory, so the factory and trust
     * manager handed to the builder together agree.
     */
    protected X509TrustManager createTrustManager() {
        if (certVerifyHelper != null) {
            return new CertVerifyTrustManager(certVerifyHelper);
        } else {
            return platformTrustManager();
        }
    }

    /**
     * Returns the first X509TrustManager from the default TrustManagerFactory initialised with the
     * system key store. It throws IllegalStateException when none exists or setup fails.
     */
    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Returns null for a null request. The call is synchronous and blocks the calling thread until
     * the response arrives. Any exception, including an IOException raised by the interceptors, is
     * wrapped in a new Exception.
     */
    protected BaseResponse execute(Request request) throws Exception {
        if (request == null) {
            return null;
        }
        Response response;
        try {
            getClient();
            // Clears the cert helper on the shared instance (getInstance). This only affects
            // clients built after this point; an existing client keeps its TLS setup.
            getInstance().setCertVerifyHelper(null);
            // getClient never returns null, so the instanceof test holds and the call is created
            // through OkHttp3Instrumentation.newCall.
            if (!(getClient() instanceof OkHttpClient)) {
                Call call = getClient().newCall(request);
                response = call.execute();
            } else {
                Call call = OkHttp3Instrumentation.newCall(getClient(), request);
                response = call.execute();
            }
            return new BaseResponse(response);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * NetWorkInterceptor is added as an application interceptor, so it runs once before any
     * connection. LogInterceptor is a network interceptor, so it sees each request actually sent,
     * including redirects and retries.
     */
    protected OkHttpClient.Builder createClientBuilder(int connectTimeout, int writeTimeout, int readTimeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new NetWorkInterceptor())
                .addNetworkInterceptor(new LogInterceptor())
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS);
        SSLSocketFactory socketFactory = createSocketFactory();
        X509TrustManager trustManager = createTrustManager();
        // Hostname checks go to the platform default verifier; the wrapper only adds a log line.
        return (!(builder instanceof OkHttpClient.Builder) ? builder.sslSocketFactory(socketFactory, trustManager)
                : OkHttp3Instrumentation.sslSocketFactory(builder, socketFactory, trustManager)).hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        Logger.i(TAG, "verify  : " + hostname);
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
    }

    /**
     * Builds the default client once. A certVerifyHelper set afterwards only matters after
     * setClient(null) or when a new client is created.
     */
    public OkHttpClient getClient() {
        if (client == null) {
            client = createDefaultClient();
        }
        return client;
    }

    public OkHttpClient createClient(int connectTimeout, int writeTimeout, int readTimeout) {
        OkHttpClient.Builder builder = createClientBuilder(connectTimeout, writeTimeout, readTimeout);
        if(!(builder instanceof OkHttpClient.Builder)){
            return builder.build();
        }else{
            // For any non-null builder the instanceof test holds, so the client is built through
            // OkHttp3Instrumentation.builderInit.
            return OkHttp3Instrumentation.builderInit(builder);
        }
    }

    public OkHttpClient createDefaultClient() {
        return createClient(10, 15, 30);
    }

    protected Request buildRequest(Request.Builder builder, String TAG) throws Exception {
        return builder.build();
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public void setCertVerifyHelper(SSLCertVerifyHelper certVerifyHelper) {
        this.certVerifyHelper = certVerifyHelper;
    }

    /**
     * Reads the file again from getPath() and sends it as application/octet-stream, with the
     * parameter and file names written into Content-Disposition. This catch covers every
     * Exception, so failures from execute are logged here too.
     */
    public BaseResponse upload(String url, String typeTag, FormFile file) throws Exception {
        try {
            File f = new File(file.getPath());
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), f);
            RequestBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addPart(Headers.of("Content-Disposition", "form-data; name=\"" + file.getParameterName() + "\";" + "filename=\"" + file.getFilname() + "\""), fileBody).build();
            Request.Builder builder = new Request.Builder().url(url).post(multipartBody);
            return execute(buildRequest(builder, typeTag));
        } catch (Exception e) {
            Logger.e(TAG, "UPload : " + url + "\n" + e.getMessage() + "\n");
            throw new Exception(e.getMessage());
        }
    }


}
