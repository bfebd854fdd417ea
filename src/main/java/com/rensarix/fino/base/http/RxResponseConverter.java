/*
 * Implements RxConverter with a convert that yields null for every response and a null tag.
 */
package com.rensarix.fino.base.http;

import com.rensarix.baselibrary.http.okHttp.BaseResponse;

public class RxResponseConverter<T> implements RxConverter<T> {
    @Override
    public T convert(BaseResponse response) throws Exception {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }
}
