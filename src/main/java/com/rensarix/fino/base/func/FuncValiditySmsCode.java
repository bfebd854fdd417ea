/*
 * Checks an SMS verification code against the server for a phone number and a purpose.
 * validitySmsCode rejects a blank phone or code at once with a local error entity. Otherwise it
 * POSTs phone, purpose number and code through RequestUtils and hands the resulting entity to the
 * caller's observer. Type maps each purpose to the integer sent to the server, and
 * SmsCodeValidityResp holds the match flag, reason and signature parsed from the data field.
 */
package com.rensarix.fino.base.func;

import android.content.Context;

import com.rensarix.baselibrary.NoProguard;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.R;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.mv.BaseRequestObserver;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.HashMap;

/*
 * 验证短信验证码的有效性
 * */
public class FuncValiditySmsCode implements NoProguard {

    private static final String TAG = "FuncValiditySmsCode";


    // 验证短信验证码的有效性
    public static final String Server_User_Validity_Sms_Code ="/auth-center/api/v1/users:check/phone/code";

    /**
     * Wire values skip 3, so they must come from getTypeValue and not from ordinal(); for example,
     * Type_RePayPwd has ordinal 2 but sends 4.
     */
    public enum Type {
        /**
         * 1. 登入
         * 2. 重置用户密码
         * 4. 重置操作密码
         * 5. 设置操作密码
         * 6. 更换手机号
         */
        Type_Login(1),
        Type_RePwd(2),
        Type_RePayPwd(4),
        Type_SetPwd(5),
        Type_Change_Mobile(6);
        private int value = 0;

        Type(int value) {
            this.value = value;
        }

        /**
         * A null type throws NullPointerException here; inside createFlowable that lands in
         * execute's catch, which calls onError and so gives the observer null.
         */
        static int getTypeValue(Type type) {
            return type.value;
        }
    }

    /**
     * Filled by JSON parsing of the response data field, so field names must match the server's
     * keys.
     */
    public static class SmsCodeValidityResp implements Serializable {
        private String reason;
        private String signature;
        private boolean matched;

        public String getReason() {
            return reason;
        }

        public String getSignature() {
            return signature;
        }

        public boolean isMatched() {
            return matched;
        }

        public void setMatched(boolean matched) {
            this.matched = matched;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }

    /**
     * callback may be null, and every path checks it before use. context is read only to load the
     * error text, so it must be non-null when phone or code is blank.
     */
    public static void validitySmsCode(final Context context, final String phone, final Type type, final String
            verifyCode, final BaseRequestObserver<FuncValiditySmsCode.SmsCodeValidityResp> callback) {
        // Blank input never reaches the network: the observer gets a FAILURE-status entity with
        // HTTP code 200 and the missing-parameter message.
        if (StringUtils.isEmptyText(phone) || StringUtils.isEmptyText(verifyCode)) {
            if (callback != null) {
                callback.onResponse(ResponEntity.<FuncValiditySmsCode.SmsCodeValidityResp>getErrorEntity(context.getString(R.string
                        .err_msg_param_null)));
            }
            return;
        }

        RequestUtils.getInstance().execute(new OnRequestListener<SmsCodeValidityResp>() {
            @Override
            protected void onError(Throwable e) {
                // Transport and parse failures reach the observer as a null entity, not as an
                // error entity, so observers must handle null.
                if (callback != null) {
                    callback.onResponse(null);
                }
            }

            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().post(Server_User_Validity_Sms_Code,
                        new HashMap<String, Object>() {{
                            // The keys phone, type and verify_code form the request body; type
                            // carries the integer from Type.
                            put("phone", phone);
                            put("type", FuncValiditySmsCode.Type.getTypeValue(type));
                            put("verify_code", verifyCode);
                        }}, this);
            }

            @Override
            protected void onSuccess(ResponEntity<SmsCodeValidityResp> entity) {
                // The entity is forwarded whatever its status, so the observer must check
                // IsSuccess and then isMatched itself.
                if (callback != null) {
                    callback.onResponse(entity);
                }
            }
        });
    }
}
