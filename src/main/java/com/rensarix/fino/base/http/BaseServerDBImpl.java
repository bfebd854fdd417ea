/*
 * Turns a raw HTTP body into a ResponEntity. getResponse reads the top-level status and msg fields
 * and lets checkStatus decide whether to return early. Otherwise it parses the data field into the
 * requested type. A FORCE_LOGOUT status is also posted as a StatusEvent on the default EventBus.
 * HttpUtils provides the shared instance that RequestUtils uses.
 */
package com.rensarix.fino.base.http;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.NoProguard;
import com.rensarix.baselibrary.http.RespUtils;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.model.StatusEvent;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @describe 数据解析builder
 */
public class BaseServerDBImpl implements NoProguard {
    private final String TAG = "BaseServerDBImpl";

    public BaseServerDBImpl() {
        super();
    }

    public final String Default_OptStr = "data";
    protected final String Respon_Msg = "msg";
    protected final String ResponStatus = "status";

    /**
     * With returnErrorEntity false, a non-success status still goes through full data parsing, the
     * same as success.
     */
    public <T> ResponEntity<T> getResponse(int httpRespCode, String jsonStr, Type type) throws Exception {
        return getResponse(httpRespCode, jsonStr, type, false);
    }

    public <T> ResponEntity<T> getResponse(int httpRespCode, String jsonStr, Type type, boolean returnErrorEntity)
            throws
            Exception {
        // An empty body or a null type gives an entity holding only the HTTP code and body, with
        // null status, so IsSuccess is false.
        if (StringUtils.isEmptyText(jsonStr) || null == type) {
            return getEntity(httpRespCode, jsonStr);
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String status = jsonObject.optString(ResponStatus);
            String msg = jsonObject.optString(Respon_Msg);
            // A non-null result is final; null means continue and parse the data field.
            ResponEntity<T> responEntity = checkStatus(httpRespCode, jsonStr, status, msg, returnErrorEntity);
            if (responEntity != null) {
                return responEntity;
            }

            responEntity = getEntity(httpRespCode, jsonStr);
            // Records the name of the first type argument reported by RespUtils, when there is
            // one.
            Type[] types = RespUtils.getActualTypes(type);
            if (types != null && types.length > 0) {
                responEntity.setDataNameType(types[0].getTypeName());
            }
            String dataJson = jsonObject.optString(Default_OptStr);
            responEntity.setStatus(status);
            responEntity.setMsg(msg);
            // Data is reset first, so an absent or empty data field leaves it null instead of
            // being passed to the JSON parser.
            responEntity.setData(null);
            if (!StringUtils.isEmptyText(dataJson)) {
                responEntity.setData(JsonConversion.<T>fromJsonType(dataJson, type));
            }
            return responEntity;
        } catch (Exception e) {
            // The exception is logged and rethrown, so the caller's stream reports the parse
            // failure as an error.
            Logger.e(TAG, "GJson" + type.getClass().getSimpleName() + " " + e.getMessage());
            throw e;
        }
    }

    /**
     * Cases: an empty status always returns an entity without data. A non-success status returns
     * such an entity only when returnErrorEntity is set. Success, or failure without the flag,
     * returns null. Example: status "-1" with the flag false returns null, so getResponse still
     * parses data.
     */
    private <T> ResponEntity<T> checkStatus(int httpRespCode, String jsonStr, String status, String msg, boolean
            returnErrorEntity) {
        if (StringUtils.isEmptyText(status)) {
            ResponEntity<T> responEntity = getEntity(httpRespCode, jsonStr);
            responEntity.setData(null);
            responEntity.setMsg(msg);
            responEntity.setStatus(status);
            return responEntity;
        }
        // Posted before the success check, so the event fires whether or not an error entity is
        // then returned.
        if (ResponStatusType.FORCE_LOGOUT.equals(status)) {
            EventBus.getDefault().post(new StatusEvent(status, msg));
        }
        if (!ResponStatusType.SUCCESS.equals(status)) {
            if (returnErrorEntity) { //返回错误信息
                ResponEntity<T> responEntity = getEntity(httpRespCode, jsonStr);
                responEntity.setData(null);
                responEntity.setMsg(msg);
                responEntity.setStatus(status);
                return responEntity;
            }
        }
        return null;
    }


    /**
     * Sets only the body and HTTP code; status, msg and data stay null, so IsSuccess is false
     * until a status is set.
     */
    public ResponEntity getEntity(int httpRespCode, String jsonStr) {
        ResponEntity baseInfoEntity = new ResponEntity();
        baseInfoEntity.setJsonStr(jsonStr);
        baseInfoEntity.setHttpRespCode(httpRespCode);
        return baseInfoEntity;
    }
}
