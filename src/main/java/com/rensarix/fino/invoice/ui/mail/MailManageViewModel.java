/*
 * Loads the mail accounts for a phone number and publishes the outcome on mailAccountState, which
 * MailManageActivity observes. loadMailAccounts builds a GET on the account-list path with the
 * phone as its only parameter. The listener's onSuccess posts the whole response entity, and
 * onError posts null in its place.
 */
package com.rensarix.fino.invoice.ui.mail;

import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.mv.StateLiveData;
import com.rensarix.fino.invoice.model.MailboxDataBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:邮箱详情页的ViewModel
 */
public class MailManageViewModel  extends MvBaseViewModel {

    /**
     * Carries either the full response entity or null when the request failed.
     */
    public StateLiveData<CommonPageData<MailboxDataBean>> mailAccountState = new StateLiveData<>();

    public void loadMailAccounts(String phone){
        RequestUtils.getInstance().execute(new OnRequestListener<CommonPageData<MailboxDataBean>>(){

            @Override
            protected void onError(Throwable throwable) {
                // The throwable is dropped here, so observers get no error detail from it.
                mailAccountState.postValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                Map<String, Object> map = new HashMap<>();
                map.put("phone",phone);
                return RequestUtils.getInstance().get("/invoice/api/app/mail/account/list", map, this);
            }

            @Override
            protected void onSuccess(ResponEntity<CommonPageData<MailboxDataBean>> responEntity) {
                mailAccountState.postValue(responEntity);
            }
        });
    }
}
