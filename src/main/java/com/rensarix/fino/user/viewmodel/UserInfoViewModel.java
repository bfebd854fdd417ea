/*
 * Fetches the signed-in user's profile and publishes the response entity on userInfoLiveData, or
 * null if the request fails.
 */
package com.rensarix.fino.user.viewmodel;

import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.mv.StateLiveData;

import io.reactivex.Flowable;

public class UserInfoViewModel extends MvBaseViewModel {

    public StateLiveData<UserInfo> userInfoLiveData = new StateLiveData<>();

    public void loadUserInfo() {

        RequestUtils.getInstance().execute(new OnRequestListener<UserInfo>() {
            @Override
            protected void onError(Throwable tr) {
                userInfoLiveData.postValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                // Passes no query parameters, so nothing in the request URL names the user.
                return RequestUtils.getInstance().get("/auth-center/api/v1/users/person/info", null, this);
            }

            @Override
            protected void onSuccess(ResponEntity<UserInfo> data) {
                // Posted without checking the success flag; observers see an unsuccessful reply as
                // a non-null entity.
                userInfoLiveData.postValue(data);
            }
        });
    }


}
