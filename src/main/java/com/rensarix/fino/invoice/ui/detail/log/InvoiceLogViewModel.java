/*
 * Fetches the log list of one invoice and publishes it through logLiveData, which
 * InvoiceLogActivity observes. loadLogs hands RequestUtils a listener whose createFlowable builds
 * a GET to the logList endpoint, sending the invoice id as the id parameter. Success posts the
 * response entity and failure posts null.
 */
package com.rensarix.fino.invoice.ui.detail.log;

import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.mv.StateLiveData;
import com.rensarix.fino.invoice.model.InvoiceLogBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class InvoiceLogViewModel extends MvBaseViewModel {
    public StateLiveData<CommonPageData<InvoiceLogBean>> logLiveData  = new StateLiveData<>();

    public void loadLogs(String invoiceId) {
        RequestUtils.getInstance().execute(new OnRequestListener<CommonPageData<InvoiceLogBean>>() {
            @Override
            protected void onError(Throwable e) {
                // On failure null is posted instead of an error object; postValue hands the value
                // to the main thread even when this callback runs elsewhere.
                logLiveData.postValue(null);
            }
            @Override
            protected Flowable<ResponEntity<CommonPageData<InvoiceLogBean>>> createFlowable() {
                Map<String, Object> params = new HashMap<>();
                // The server expects the invoice id under the key "id".
                params.put("id", invoiceId);
                return RequestUtils.getInstance().get("/invoice/api/app/invoice/logList", params, this);
            }

            @Override
            protected void onSuccess(ResponEntity<CommonPageData<InvoiceLogBean>> responEntity) {
                // Posts the whole ResponEntity rather than the unwrapped page, leaving it to
                // StateLiveData to carry the data to observers.
                logLiveData.postValue(responEntity);
            }
        });
    }
}
