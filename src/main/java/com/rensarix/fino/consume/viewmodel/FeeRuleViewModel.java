/*
 * Fetches one fee rule's details over HTTP and publishes the result to ruleDetailLiveData. An
 * empty id or a failed request posts null, and a successful response posts the whole response
 * entity.
 */
package com.rensarix.fino.consume.viewmodel;

import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.mv.StateLiveData;
import com.rensarix.fino.consume.entity.FeeRuleDetailResult;

import io.reactivex.Flowable;

public class FeeRuleViewModel extends MvBaseViewModel {

    public StateLiveData<FeeRuleDetailResult> ruleDetailLiveData = new StateLiveData<>();

    public void loadRuleDetail(final String ruleId) {
        // Returning here means no request is built and no network call is made for a null or empty
        // id.
        if (StringUtils.isEmptyText(ruleId)) {
            ruleDetailLiveData.postValue(null);
            return;
        }
        RequestUtils.getInstance().execute(new OnRequestListener<FeeRuleDetailResult>() {
            @Override
            protected void onError(Throwable throwable) {
                ruleDetailLiveData.postValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                // The id is inserted as given, with no encoding, so ruleId "R1" yields the path
                // /consume-order/api/v1/rule:show/R1.
                String url = String.format("/consume-order/api/v1/rule:show/%s", ruleId);
                return RequestUtils.getInstance().get(url, null, this);
            }

            @Override
            protected void onSuccess(ResponEntity<FeeRuleDetailResult> responEntity) {
                ruleDetailLiveData.postValue(responEntity);
            }
        });
    }
}
