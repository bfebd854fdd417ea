/*
 * Turns a raw BaseResponse into the value a request Flowable emits, and supplies an optional tag.
 */
package com.rensarix.fino.base.http;

import com.rensarix.baselibrary.http.okHttp.BaseResponse;

/**
 * @describe 回调声明
 */

public interface RxConverter<T> {
    T convert(BaseResponse response) throws Exception;

    String getTag();
}
