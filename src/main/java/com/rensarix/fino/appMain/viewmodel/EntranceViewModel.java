/*
 * Fetches startup configuration for the entrance screen through RequestUtils. loadLaunchAd
 * publishes the launch ad, or null, through adData. checkPrivacyUpdate stores any returned
 * privacy-update data with PrivacyUtils. The two requests share no state and can be called in
 * either order.
 */
package com.rensarix.fino.appMain.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.rensarix.fino.appMain.model.entity.Ad;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.privacy.PrivacyUpdate;
import com.rensarix.fino.base.privacy.PrivacyUtils;

import io.reactivex.Flowable;

public class EntranceViewModel extends MvBaseViewModel {
    public static final String TAG = "EntranceViewModel";
    /**
     * Gets the ad on success and null in every failure case, so observers always receive a value
     * and must read null as "no ad".
     */
    public MutableLiveData<Ad> adData = new MutableLiveData<>();

    /**
     * Every path ends in a postValue call. Null is posted on a request error, on a missing
     * response or data, and on an exception thrown while starting the request. postValue can be
     * called from any thread, so the callbacks need no thread switch.
     */
    public void loadLaunchAd() {
        try {
            RequestUtils.getInstance().execute(new OnRequestListener<Ad>() {
                @Override
                protected void onError(Throwable throwable) {
                    adData.postValue(null);
                }

                @Override
                protected Flowable createFlowable() {
                    return RequestUtils.getInstance().get("mall.cfg.launch-ads", null, this);
                }

                @Override
                protected void onSuccess(ResponEntity<Ad> responEntity) {
                    if (responEntity != null && responEntity.getData() != null) {
                        adData.postValue(responEntity.getData());
                    } else {
                        adData.postValue(null);
                    }

                }
            });
        }  catch (Exception e) {
            adData.postValue(null);
        }


    }

    /**
     * The update is saved only when the response carries data. Request errors and exceptions are
     * swallowed, so nothing is stored in those cases. The context is captured by the anonymous
     * listener for use in onSuccess.
     */
    public void checkPrivacyUpdate(Context context) {
        try {
            RequestUtils.getInstance().execute(new OnRequestListener<PrivacyUpdate>() {
                @Override
                protected void onError(Throwable throwable) {

                }

                @Override
                protected Flowable createFlowable() {
                    return RequestUtils.getInstance().get("mall.cfg.privacy-policy-update", null, this);
                }

                @Override
                protected void onSuccess(ResponEntity<PrivacyUpdate> responEntity) {
                    if (responEntity != null && responEntity.getData() != null) {
                        PrivacyUtils.savePrivacyUpdate(context, responEntity.getData());
                    }
                }
            });

        } catch (Exception e) {

        }
    }


}
