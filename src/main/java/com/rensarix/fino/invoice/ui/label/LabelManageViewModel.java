/*
 * Loads the invoice labels, each with its num value, with a GET and publishes the page on
 * labelListResult, which LabelManageListActivity observes.
 */
package com.rensarix.fino.invoice.ui.label;

import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.mv.StateLiveData;
import com.rensarix.fino.invoice.model.LabelBean;

import io.reactivex.Flowable;

public class LabelManageViewModel extends MvBaseViewModel {
    public StateLiveData<CommonPageData<LabelBean>> labelListResult = new StateLiveData<>();

    public void loadLabelList() {
        RequestUtils.getInstance().execute(new OnRequestListener<CommonPageData<LabelBean>>() {
            @Override
            protected Flowable createFlowable() {
                // The request sends no parameters.
                return RequestUtils.getInstance().get("/invoice/api/app/tag/invoice/relate/num", null, this);
            }

            @Override
            protected void onSuccess(ResponEntity<CommonPageData<LabelBean>> pLabelBeanResponEntity) {
                labelListResult.postValue(pLabelBeanResponEntity);
            }

            @Override
            protected void onError(Throwable t) {
                // An error posts null; the observer's onError and onSuccess callbacks are driven
                // by StateLiveData from whatever is posted.
                labelListResult.postValue(null);
            }
        });
    }
}
