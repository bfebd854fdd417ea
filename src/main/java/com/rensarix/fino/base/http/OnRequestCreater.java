/*
 * Says how a request's response is typed and, optionally, parsed. RequestUtils' converter first
 * calls parseResponse. Only when that returns null does it fall back to generic parsing with
 * getResponseType, which by default reads T from the subclass's generic superclass.
 */
package com.rensarix.fino.base.http;

import com.rensarix.baselibrary.http.RespUtils;
import com.rensarix.baselibrary.http.okHttp.BaseResponse;

import java.lang.reflect.Type;

public abstract class OnRequestCreater<T> {

    /**
     * The class argument fixes T and is returned as the response type.
     */
    public static <T> OnRequestCreater create(final Class<T> clas) {
        return new OnRequestCreater<T>() {
            @Override
            public Type getResponseType() {
                return clas;
            }
        };
    }

    // 这里将请求结果数据友好的BaseResult<T>转化为entity
    protected ResponEntity<T> parseResponse(BaseResponse response) throws Exception {
        return null;
    }

    public Type getResponseType() {
        Type type = RespUtils.getSuperclassTypeArgument(this.getClass());
        return type;
    }

    protected String getTag(){
        return null;
    }
}
