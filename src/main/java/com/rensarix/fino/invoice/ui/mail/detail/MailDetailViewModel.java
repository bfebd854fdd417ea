/*
 * Backs MailDetailActivity with two requests that follow one pattern. Each builds a parameter map
 * in createFlowable, sends it through RequestUtils.getByObject, and posts the response entity to
 * its own StateLiveData on success or null on error. loadMailDetail feeds mailDetailState and
 * retryFile feeds retryState. The activity reloads the detail only after a retry reports success,
 * so a retried file is always followed by a fresh detail request.
 */
package com.rensarix.fino.invoice.ui.mail.detail;

import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.mv.StateLiveData;
import com.rensarix.fino.invoice.model.MailBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:邮件详情的ViewModel
 */
public class MailDetailViewModel extends MvBaseViewModel {
    /**
     * Detail result. A null value marks a failed request.
     */
    public StateLiveData<MailBean> mailDetailState = new StateLiveData<>();
    /**
     * The observer only reacts to success or failure, so the payload is typed as a plain Object.
     */
    public StateLiveData<Object> retryState = new StateLiveData<>();
    public void loadMailDetail(String id){
        RequestUtils.getInstance().execute(new OnRequestListener<MailBean>(){

            @Override
            protected void onError(Throwable throwable) {
                mailDetailState.postValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                Map<String, Object> map = new HashMap<>();
                map.put("id",id);
                // Sent as the text "true" on every detail load. No caller can switch it off.
                map.put("exceptContent", String.valueOf(true));
                return RequestUtils.getInstance().getByObject("/invoice/api/app/mail/message/detail", map, this);
            }

            @Override
            protected void onSuccess(ResponEntity<MailBean> responEntity) {
                mailDetailState.postValue(responEntity);
            }
        });
    }

    /**
     * The activity passes the message id it was opened with, not the id of a single attachment.
     */
    public void retryFile(String id){
        RequestUtils.getInstance().execute(new OnRequestListener<Object>(){

            @Override
            protected void onError(Throwable throwable) {
                // As in loadMailDetail, the throwable is discarded and only null is posted.
                retryState.postValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                Map<String, Object> map = new HashMap<>();
                map.put("id",id);
                return RequestUtils.getInstance().getByObject("/invoice/api/app/mail/file/retry", map, this);
            }

            @Override
            protected void onSuccess(ResponEntity<Object> responEntity) {
                retryState.postValue(responEntity);
            }
        });
    }
}
