/*
 * Holds two state LiveData fields that screens observe for invoice network results. Each method
 * hands RequestUtils a listener: createFlowable builds the HTTP call, onSuccess posts the
 * ResponEntity and onError posts null. postForMap feeds mapLiveData, while uploadInvoiceFile and
 * queryInvoiceBySnowId both feed invoiceLiveData. An observer of that field therefore receives the
 * results of either call and cannot tell them apart by the field alone.
 */
package com.rensarix.fino.invoice.ui.third;

import android.text.TextUtils;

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

public class ThirdInvoiceViewModel extends MvBaseViewModel {

    public StateLiveData<Map> mapLiveData = new StateLiveData<>();
    /**
     * Shared by uploadInvoiceFile and queryInvoiceBySnowId, so the request that finishes last sets
     * the value observers see.
     */
    public StateLiveData<DataCommonResponseBean<InvoiceBean>> invoiceLiveData = new StateLiveData<>();

    /**
     * Generic POST where the caller supplies both the endpoint and the body map, and the response
     * body is kept as a raw Map.
     */
    public void postForMap(Map params,String url) {
        RequestUtils.getInstance().execute(new OnRequestListener<Map>() {
            @Override
            protected void onError(Throwable t) {
                // Failure is signalled by posting null rather than an error object, so observers
                // must handle a null value.
                mapLiveData.postValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().post(url,params,this);
            }

            @Override
            protected void onSuccess(ResponEntity<Map> responseInfo) {
                mapLiveData.postValue(responseInfo);
            }
        });
    }

    public void uploadInvoiceFile(String filePath,String realUserId) {
        RequestUtils.getInstance().execute(new OnRequestListener<DataCommonResponseBean<InvoiceBean>>() {
            @Override
            protected void onError(Throwable t) {
                invoiceLiveData.postValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                // The map is built inside createFlowable from the filePath and realUserId captured
                // when uploadInvoiceFile was called.
                Map params = new HashMap<String,Object>();
                params.put("filePath",filePath);
                // realUserId is sent only when it is non-empty; otherwise the key is left out
                // instead of being sent blank.
                if (!TextUtils.isEmpty(realUserId)) {
                    params.put("realUserId",realUserId);
                }
                // These two values are fixed for every upload: autoSave is true and source is
                // FILE.
                params.put("autoSave",true);
                params.put("source","FILE");
                return RequestUtils.getInstance().post("/invoice/api/app/invoice/ocrCutting",params,this);
            }

            @Override
            protected void onSuccess(ResponEntity<DataCommonResponseBean<InvoiceBean>> responseInfo) {
                invoiceLiveData.postValue(responseInfo);
            }
        });
    }

    public void queryInvoiceBySnowId(String snowId,String url) {
        RequestUtils.getInstance().execute(new OnRequestListener<DataCommonResponseBean<InvoiceBean>>() {
            @Override
            protected void onError(Throwable t) {
                invoiceLiveData.postValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                Map<String,Object> params = new HashMap<>();
                params.put("snowId",snowId);
                // GET request with snowId as its only parameter; the endpoint comes from the
                // caller.
                return RequestUtils.getInstance().get(url,params,this);
            }

            @Override
            protected void onSuccess(ResponEntity<DataCommonResponseBean<InvoiceBean>> responseInfo) {
                invoiceLiveData.postValue(responseInfo);
            }
        });
    }

}
