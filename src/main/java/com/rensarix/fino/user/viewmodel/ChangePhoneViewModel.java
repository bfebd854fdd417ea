/*
 * Submits a phone change with its verification code in numbered steps and reports the outcome
 * through postResult codes. Step 1 yields RESULT_STEP_ONE. Step 2 yields RESULT_COMPLETED after
 * saving the returned token and the new phone into the stored user info. Empty input, transport
 * errors, unsuccessful replies and any exception while reading the reply all yield RESULT_FAILED.
 */
package com.rensarix.fino.user.viewmodel;

import android.content.Context;

import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.user.R;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneViewModel extends MvBaseViewModel {

    public static final int RESULT_STEP_ONE = 1;
    public static final int RESULT_STEP_TWO = 2;
    public static final int RESULT_COMPLETED = 3;
    public static final int RESULT_FAILED = 4;

    /**
     * 执行更新手机号
     * @param phone
     * @param step
     */
    public void updatePhone(final Context context, final String phone, final String verifyCode, final int step) {
        // Empty phone or code fails at once with a localized message and sends no request; every
        // other failure path posts a null message.
        if (StringUtils.isEmptyText(phone) || StringUtils.isEmptyText(verifyCode)) {
            postResult(RESULT_FAILED, context.getString(R.string.err_msg_param_null));
            return;
        }

        RequestUtils.getInstance().execute(new OnRequestListener<Map>() {
            @Override
            protected void onError(Throwable tr) {
                postResult(RESULT_FAILED, null);
            }

            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().post("/auth-center/api/v1/users:update/phone", new HashMap<String, Object>(){{
                    put("phone", phone);
                    put("verify_code", verifyCode);
                    // step is sent as given. The reply handling below acts only on 1 and 2, and a
                    // successful reply for any other step posts nothing.
                    put("step", step);
                }}, this);
            }

            @Override
            protected void onSuccess(ResponEntity<Map> data) {
                try {
                    if (data != null && data.IsSuccess()) {
                        if (step == 1) {
                            postResult(RESULT_STEP_ONE, null);
                        } else if (step == 2) {
                            // 处理更新token
                            if (data.getData().get("token") != null) {
                                String newToken = data.getData().get("token").toString();
                                if (!StringUtils.isEmptyText(newToken)) {
                                    UserInfo userInfo = UserManagerUtils.getInstance().getUserInfo();
                                    userInfo.setPhone(phone);
                                    userInfo.setToken(newToken);
                                    UserManagerUtils.getInstance().saveUserInfo(userInfo);
                                }
                            }
                            postResult(RESULT_COMPLETED, null);
                        }
                        return;
                    }
                } catch (Exception ex) {
                    // ignored
                }
                // Reached on a null or unsuccessful entity and on any exception above, such as
                // from a null data map or a missing stored user info, even when the server
                // reported success.
                postResult(RESULT_FAILED, null);
            }
        });
    }

}
