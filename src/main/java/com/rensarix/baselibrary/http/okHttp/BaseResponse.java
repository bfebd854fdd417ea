/*
 * Wraps an OkHttp Response so callers get body text and status code with null checks: getCode
 * gives -1 and getBodyString gives null when there is no response or body.
 */
package com.rensarix.baselibrary.http.okHttp;

import java.io.IOException;

import okhttp3.Response;

public class BaseResponse {

    private Response response;

    public BaseResponse(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * OkHttp's string() reads the whole body and closes it, so this works only once per response.
     */
    public String getBodyString() throws IOException {
        if (response != null && response.body() != null) {
            return response.body().string();
        }
        return null;
    }

    public int getCode() {
        if (response != null) {
            return response.code();
        }
        return -1;
    }
}
