/*
 * Runs the two steps of setting a payment password: verify an SMS code, then submit the new
 * password with the signature that verification returned. Results go out through postResult, and
 * the signature is carried as the message of RESULT_SMS_VERIFIED. The view model does not store
 * it, so the caller must pass it to setPayPassword. Each step has its own failure code.
 */
package com.rensarix.fino.user.viewmodel;

import android.content.Context;

import com.rensarix.baselibrary.base.encryption.Md5;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.func.FuncValiditySmsCode;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.mv.BaseRequestObserver;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.user.R;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ModityPayPwdViewModel extends MvBaseViewModel {

    public final static int RESULT_SMS_VERIFIED = 1;
    public final static int RESULT_SMS_FAILED = 2;
    public final static int RESULT_PASSWORD_SET = 3;
    public final static int RESULT_PASSWORD_FAILED = 4;
    /**
     * 验证码校验
     * @param phone
     * @param smsCode
     */
    public void verifySmsCode(final Context context, final String phone, final String smsCode) {
        // Empty phone or code fails immediately with a localized message, before any request.
        if (StringUtils.isEmptyText(phone) || StringUtils.isEmptyText(smsCode)) {
            postResult(RESULT_SMS_FAILED, context.getString(R.string.err_msg_param_null));
            return;
        }

        FuncValiditySmsCode.validitySmsCode(context, phone, FuncValiditySmsCode.Type.Type_RePayPwd, smsCode, new BaseRequestObserver<FuncValiditySmsCode.SmsCodeValidityResp>() {
            @Override
            public void onSuccess(FuncValiditySmsCode.SmsCodeValidityResp smsCodeValidityResp, String phone, String smsCode) {
                // A null response and a non-matching code both end as RESULT_SMS_FAILED with the
                // same fixed message; only a match posts the signature.
                if (smsCodeValidityResp == null || !smsCodeValidityResp.isMatched()) {
                    postResult(RESULT_SMS_FAILED, "验证码不正确");
                } else {
                    postResult(RESULT_SMS_VERIFIED, smsCodeValidityResp.getSignature());
                }
            }

            @Override
            public void onError(String phone, String smsCode, String err) {
                // Passes the helper's error text through unchanged as the failure message.
                postResult(RESULT_SMS_FAILED, err);
            }
        });
    }

    /**
     * 设置交易密码
     * @param context
     * @param payPwd
     * @param signature
     */
    public void setPayPassword(final Context context, final String payPwd, final String signature) {
        // Only the password is checked for emptiness; the signature is sent as given.
        if (StringUtils.isEmptyText(payPwd)) {
            postResult(RESULT_PASSWORD_FAILED, context.getString(R.string.err_msg_param_null));
            return;
        }

        RequestUtils.getInstance().execute(new OnRequestListener<Map>() {
            @Override
            protected void onError(Throwable tr) {
                postResult(RESULT_PASSWORD_FAILED, null);
            }

            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().post("/auth-center/api/v1/users:password/pay", new HashMap<String, Object>(){{
                    // The password goes out as the Md5 helper's digest of its UTF-8 text, never in
                    // plain form.
                    put("pay_password", Md5.getVal_UTF8(payPwd));
                    put("signature", signature);
                }}, this);
            }

            @Override
            protected void onSuccess(ResponEntity<Map> data) {
                try {
                    // Only a non-null, successful entity counts. A null or unsuccessful entity, a
                    // transport error or an exception all post RESULT_PASSWORD_FAILED with no
                    // message.
                    if (data != null && data.IsSuccess()) {
                        postResult(RESULT_PASSWORD_SET, null);
                        return;
                    }
                } catch (Exception ex) {
                    // ignored
                }
                postResult(RESULT_PASSWORD_FAILED, null);
            }
        });
    }

}
