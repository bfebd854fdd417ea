/*
 * An OkHttp interceptor that logs each HTTP exchange as one text block. The block holds the
 * request line, headers, readable request body, elapsed time, status code and up to 3000
 * characters of the response body, between start and end timestamps. The block is then written in
 * 3800-character pieces. On failure, any response received is closed and the error is logged and
 * rethrown as an IOException. When the cause is a socket timeout, the message includes the
 * request.
 */
package com.rensarix.baselibrary.http.okHttp;

import android.os.NetworkOnMainThreadException;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.DateUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class LogInterceptor implements Interceptor {
    public static final String TAG = "HttpLog";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Treats a body as text by decoding up to 16 code points from its first 64 bytes; any control
     * character other than whitespace marks it as binary. Example: a JSON body starting with '{'
     * passes, while one holding a zero byte near the start fails. An EOFException while decoding
     * also counts as not plain text.
     */
    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;

        try {
            StringBuffer stringBuffer = new StringBuffer("");
            stringBuffer.append("\n" + request.toString());
            stringBuffer.append("\n" + DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss SSS") + "     request start --->");
            for (int i = 0; i < request.headers().size(); i++) {
                stringBuffer.append("\n" + request.headers().name(i) + "  : " + request.headers().value(i));
            }
            RequestBody requestBody = request.body();
            // With no body, only an empty marker is appended; multipart bodies are skipped
            // entirely, so file contents are neither read nor logged.
            if ((requestBody != null) == false) {
                stringBuffer.append("\nRequestBody:---> ");
            } else if (!(requestBody instanceof MultipartBody)) {
                okio.Buffer buffer = new okio.Buffer();
                // Copies the whole body into memory so it can be decoded for the log.
                requestBody.writeTo(buffer);
                Charset charset = UTF_8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // charset(UTF_8) returns the charset named in the content type, or UTF-8 when
                    // it names none.
                    charset = contentType.charset(UTF_8);
                }
                Logger.i(TAG, "");
                if (isPlaintext(buffer)) {
                    stringBuffer.append("\nRequestBody:---> " + buffer.readString(charset));
                } else {
                    stringBuffer.append("\n: requestBody omitted)");
                }
            }
            long startNs = System.nanoTime();
            response = chain.proceed(chain.request());
            long endNs = System.nanoTime();
            stringBuffer.append("\n" + String.format(Locale.getDefault(), "Received response in %.1fms  code:%d", ((endNs - startNs) / 1e6), response.code()));
            // peekBody copies up to 1 MiB without consuming the response, so the caller can still
            // read the body; the log keeps at most 3000 characters of it plus an ellipsis.
            String result = response.peekBody(1024 * 1024).string();
            stringBuffer.append("\nresponse body:" + (result.length() > 3000 ? (result.substring(0, 3000) + "......") : result));
            stringBuffer.append("\n" + DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss SSS") + "     request End --->");
            stringBuffer.append("\n   ");
            // Example: a 9000-character block is logged as three pieces, 0–3800, 3800–7600 and
            // 7600–9000.
            int num = 3800;
            for (int i = 0; i < stringBuffer.length(); i += num) {
                if (stringBuffer.length() <= i + num) {
                    Logger.i(TAG, stringBuffer.toString().substring(i));
                } else {
                    Logger.i(TAG, stringBuffer.toString().substring(i, i + num));
                }
            }
            return response;
        } catch (NetworkOnMainThreadException e) {
            if (response != null) {
                response.close();
            }
            Logger.e(TAG, "intercept  : ——    " + e);
            throw new IOException("—— " + e);
        } catch (Exception e) {
            if (response != null) {
                response.close();
            }
            // Only a SocketTimeoutException as the direct cause gets the request text and
            // "TimeOut" in the message; every other failure is rethrown with just the exception's
            // text.
            if (e.getCause() != null) {
                if (e.getCause() instanceof SocketTimeoutException) {
                    Logger.e(TAG, "intercept  : ——" + " TimeOut" + "     " + e.getMessage());
                    throw new IOException(request.toString() + (char) 10 + "   ——" + " TimeOut" + "   " + e.getMessage());
                }
            }
            Logger.e(TAG, request.toString() + (char) 10 + "   intercept  : ——    " + e);
            throw new IOException("—— " + e);
        }
    }

}
