/*
 * Submits the user's profile fields to the person-info endpoint and reports the outcome to a
 * BaseRequestObserver. One lazily created instance is reused; each call builds an
 * OnRequestListener whose createFlowable posts the body, while onSuccess and onError forward an
 * entity to the observer when one is given.
 */
package com.rensarix.fino.user.utils;

import android.content.Context;

import com.rensarix.fino.base.R;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.mv.BaseRequestObserver;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FuncUpdateUserInfo {

    private static FuncUpdateUserInfo instance;

    /**
     * The instance is created on the first call and returned on every later one.
     */
    public static FuncUpdateUserInfo getInstance() {
        if (instance == null) {
            instance = new FuncUpdateUserInfo();
        }
        return instance;
    }

    public void updateUserInfo(Context context, boolean force, UserInfo userInfo, BaseRequestObserver<Map> observer) {
        // A null profile makes no request: the observer receives an error entity carrying the
        // err_msg_param_null string, and with a null observer nothing is reported.
        if (userInfo == null) {
            if (observer != null) {
                observer.onResponse(ResponEntity.getErrorEntity(context.getString(R.string.err_msg_param_null)));
            }
            return;
        }

        RequestUtils.getInstance().execute(new OnRequestListener<Map>() {
            @Override
            protected void onSuccess(ResponEntity<Map> entity) {
                if (observer != null) {
                    observer.onResponse(entity);
                }
            }

            @Override
            protected Flowable createFlowable() {
                // update_mask lists every field the profile screens edit, so every call submits all
                // of them together, including any that are null.
                return RequestUtils.getInstance().postBody("/auth-center/api/v1/users/person/info", new HashMap() {
                    {
                        put("avatar", userInfo.getAvatar());
                        put("signature", userInfo.getSignature());
                        put("email", userInfo.getEmail());
                        put("gender", userInfo.getGender());
                        put("birthday", userInfo.getBirthday());
                        put("identity_id", userInfo.getIdentity_id());

                        List list = new ArrayList<>();
                        list.add("avatar");
                        list.add("signature");
                        list.add("email");
                        list.add("gender");
                        list.add("birthday");
                        list.add("identity_id");
                        put("update_mask", list);
                    }
                }, this);
            }

            @Override
            protected void onError(Throwable t) {
                if (observer != null) {
                    // The throwable itself is not forwarded; the error entity is built with a null
                    // message.
                    observer.onResponse(ResponEntity.getErrorEntity(null));
                }
            }
        });
    }
}
