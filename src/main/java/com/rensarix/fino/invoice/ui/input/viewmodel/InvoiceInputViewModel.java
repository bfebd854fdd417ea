/*
 * Verifies an invoice with the server, either from an OCR-read InvoiceBean or from a hand-entered
 * InvoiceVerifyDTO, and publishes the outcome on verifyResult. Each check hands RequestUtils an
 * OnRequestListener whose createFlowable builds the POST and whose callbacks post to verifyResult.
 * The OCR path treats a reply as a pass only when it is successful, has data and its enter status
 * equals Constant.normalStatus. Any other reply, including a network error, becomes a warn-status
 * result built from the caller's own bean by postVerifyFailure.
 */
package com.rensarix.fino.invoice.ui.input.viewmodel;

import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.mv.StateLiveData;
import com.rensarix.fino.invoice.constant.Constant;
import com.rensarix.fino.invoice.model.InvoiceBean;
import com.rensarix.fino.invoice.model.dto.InvoiceVerifyDTO;

import io.reactivex.Flowable;

public class InvoiceInputViewModel extends MvBaseViewModel {

    /**
     * Both check methods post here, so an observer cannot tell which path produced a value.
     */
    public StateLiveData<InvoiceBean> verifyResult = new StateLiveData<>();

    public void checkOcrInvoice(InvoiceBean invoiceBean) {
        RequestUtils.getInstance().execute(new OnRequestListener<InvoiceBean>() {

            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().post("/invoice/api/app/invoice/ocrCheck", invoiceBean, this);
            }

            @Override
            protected void onSuccess(ResponEntity<InvoiceBean> responEntity) {
                // All three tests must hold, e.g. a successful reply whose enter status differs
                // from normalStatus still goes to the failure branch.
                if (responEntity.IsSuccess() && responEntity.getData()!=null && Constant.normalStatus.equals(responEntity.getData().getEnterStatus())) {
                    verifyResult.postValue(responEntity);
                }else{
                    // Uses the server's verify reason when data exists, else a fixed default
                    // message; the bean marked is the caller's original, not the server's.
                    postVerifyFailure(invoiceBean, responEntity.getData()!=null?responEntity.getData().getVerifyReason():"查验失败");
                }
            }

            @Override
            protected void onError(Throwable t) {
                postVerifyFailure(invoiceBean, "网络异常,查验失败");
            }
        });
    }

    public void checkHandInvoice(InvoiceVerifyDTO invoiceVerifyDTO) {
        RequestUtils.getInstance().execute(new OnRequestListener<InvoiceBean>() {
            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().post("/invoice/api/app/invoice/handCheck", invoiceVerifyDTO, this);
            }

            @Override
            protected void onSuccess(ResponEntity<InvoiceBean> responEntity) {
                verifyResult.postValue(responEntity);
            }

            @Override
            protected void onError(Throwable t) {
                // Unlike the OCR path, an error here posts null rather than a synthesized warn
                // result.
                verifyResult.postValue(null);
            }
        });
    }

    /**
     * Changes the caller's bean in place, setting warnStatus and the reason, then wraps it in a
     * response with status "0" so OCR failures reach observers like any reply.
     */
    private void postVerifyFailure(InvoiceBean invoiceBean, String msg) {
        ResponEntity<InvoiceBean> responEntity = new ResponEntity<>();
        responEntity.setStatus("0");
        invoiceBean.setEnterStatus(Constant.warnStatus);
        invoiceBean.setVerifyReason(msg);
        responEntity.setData(invoiceBean);
        verifyResult.postValue(responEntity);
    }
}
