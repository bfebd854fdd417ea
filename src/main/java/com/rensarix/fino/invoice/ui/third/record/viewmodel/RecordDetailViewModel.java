/*
 * Loads one import record's detail for ThirdRecordDetailActivity. loadRecordDetail sends the id to
 * the import info endpoint through RequestUtils and publishes the outcome on recordLiveData: the
 * response on success and null on failure.
 */
package com.rensarix.fino.invoice.ui.third.record.viewmodel;

import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.mv.StateLiveData;
import com.rensarix.fino.invoice.model.DataCommonResponseBean;
import com.rensarix.fino.invoice.model.InvoiceBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class RecordDetailViewModel extends MvBaseViewModel {

    public StateLiveData<DataCommonResponseBean<InvoiceBean>> recordLiveData = new StateLiveData<>();

    public void loadRecordDetail(String id) {
        RequestUtils.getInstance().execute(new OnRequestListener<DataCommonResponseBean<InvoiceBean>>() {
            @Override
            protected void onError(Throwable t) {
                // On failure observers receive null, not the Throwable, so the error itself is not
                // passed on.
                recordLiveData.postValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                Map<String, Object> params = new HashMap<>();
                params.put("id", id);
                // The id is the only parameter; the map is built when the request is created and
                // uses the id passed to loadRecordDetail.
                return RequestUtils.getInstance().getByObject("/invoice/api/app/invoice/import/info",params,this);
            }

            @Override
            protected void onSuccess(ResponEntity<DataCommonResponseBean<InvoiceBean>> responseInfo) {
                recordLiveData.postValue(responseInfo);
            }
        });
    }

}
