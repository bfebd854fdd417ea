/*
 * Loads one quota-usage record by operate id from either of two endpoints and publishes it on
 * detailLiveData. Both loaders write the same LiveData, so observers see whichever response
 * arrives last. An empty id or a failed request posts null instead of a response.
 */
package com.rensarix.fino.user.viewmodel;

import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.mv.StateLiveData;
import com.rensarix.fino.user.entity.QuotaDetailResp;

import io.reactivex.Flowable;

import java.util.HashMap;

public class QuotaDetailViewModel extends MvBaseViewModel {

    /**
     * Holds the whole response entity on success, or null after an empty id or an error.
     */
    public StateLiveData<QuotaDetailResp> detailLiveData = new StateLiveData<>();

    public void loadQuotaDetail(final String operateId) {
        if (StringUtils.isEmptyText(operateId)) {
            detailLiveData.postValue(null);
            return;
        }

        RequestUtils.getInstance().execute(new OnRequestListener<QuotaDetailResp>() {
            @Override
            protected void onError(Throwable tr) {
                detailLiveData.postValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                // This endpoint is a GET that takes the id as operate_id. loadOperateInfo instead
                // POSTs it as operateId to a different service, yet both fill the same response
                // type.
                return RequestUtils.getInstance().get("/consume-order/api/v1/quota/use-detail", new HashMap<String, Object>(){{
                    put("operate_id", operateId);
                }}, this);
            }

            @Override
            protected void onSuccess(ResponEntity<QuotaDetailResp> data) {
                // The entity is posted as received, without checking its success flag, so
                // observers must inspect it themselves.
                detailLiveData.postValue(data);
            }
        });
    }

    public void loadOperateInfo(final String operateId) {
        if (StringUtils.isEmptyText(operateId)) {
            detailLiveData.postValue(null);
            return;
        }

        RequestUtils.getInstance().execute(new OnRequestListener<QuotaDetailResp>() {
            @Override
            protected void onError(Throwable tr) {
                detailLiveData.postValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().post("/cbs-user-bill-center/api/v1/user-bill/operate-info", new HashMap<String, Object>(){{
                    put("operateId", operateId);
                }}, this);
            }

            @Override
            protected void onSuccess(ResponEntity<QuotaDetailResp> data) {
                // Same contract as loadQuotaDetail: an unsuccessful reply still arrives as a
                // non-null entity.
                detailLiveData.postValue(data);
            }
        });
    }


}
