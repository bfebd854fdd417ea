/*
 * Result of one request as listeners see it: the HTTP code, the server's status and msg, parsed
 * data of type T, the raw body and the data type name. Success depends only on status equal to
 * ResponStatusType.SUCCESS, not on the HTTP code, so an entity with HTTP 200 can still be a
 * failure.
 */
package com.rensarix.fino.base.http;

import com.rensarix.baselibrary.NoProguard;

/**
 * @describe 网络请求返回实体
 */
public class ResponEntity<T> implements NoProguard {
    public ResponEntity() {
    }

    public ResponEntity(int httpRespCode, String status, String msg, T data) {
        this.httpRespCode = httpRespCode;
        this.msg = msg;
        this.status = status;
        this.data = data;
    }

    private T data;
    private String dataNameType;
    private int httpRespCode;
    private String msg;
    private String status;
    public String jsonStr;

    /**
     * Builds a local failure without any request: HTTP code 200, status FAILURE, the given message
     * and no data. It returns a raw type, so callers add a type witness, as FuncValiditySmsCode
     * does.
     */
    public static ResponEntity getErrorEntity(String msg) {
        ResponEntity responeEntity = new ResponEntity();
        responeEntity.setHttpRespCode(ResponEntity.HttpCode_OK);
        responeEntity.setMsg(msg);
        responeEntity.setStatus(ResponStatusType.FAILURE);
        return responeEntity;
    }


    public static final int HttpCode_Default = -1;
    public static final int HttpCode_OK = 200;

    /**
     * Calling equals on the constant means a null status gives false instead of throwing.
     */
    public boolean IsSuccess() {
        return ResponStatusType.SUCCESS.equals(status);
    }

    public T getData() {
        return this.data;
    }

    /**
     * 获取实体类型名称
     *
     */
    public String getDataNameType() {
        return this.dataNameType;
    }


    public int getHttpRespCode() {
        return this.httpRespCode;
    }


    public String getJsonStr() {
        return this.jsonStr;
    }


    public String getMsg() {
        return this.msg;
    }

    public String getStatus() {
        return this.status;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDataNameType(String dataNameType) {
        this.dataNameType = dataNameType;
    }

    public void setHttpRespCode(int httpRespCode) {
        this.httpRespCode = httpRespCode;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
