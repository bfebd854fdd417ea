/*
 * Sends label save and delete requests and publishes each reply on its own StateLiveData for
 * AddLabelActivity to observe. Both methods run through RequestUtils with an OnRequestListener
 * whose createFlowable builds the POST. A successful reply is posted as is, and an error posts
 * null.
 */
package com.rensarix.fino.invoice.ui.label.add;

import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.mv.StateLiveData;
import com.rensarix.fino.invoice.model.LabelBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class AddLabelViewModel extends MvBaseViewModel {
    /**
     * Protected, so AddLabelActivity reaches both fields through the shared package.
     */
    protected StateLiveData<LabelBean> saveResult = new StateLiveData<>();
    protected StateLiveData deleteResult = new StateLiveData();

    /**
     * The caller picks the URL, add or edit; this method posts the bean unchanged to it.
     */
    public void saveLabel(LabelBean labelBean, String url) {
        RequestUtils.getInstance().execute(new OnRequestListener<LabelBean>() {
            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().post(url, labelBean, this);
            }

            @Override
            protected void onSuccess(ResponEntity<LabelBean> pLabelBeanResponEntity) {
                saveResult.postValue(pLabelBeanResponEntity);
            }

            @Override
            protected void onError(Throwable t) {
                saveResult.postValue(null);
            }
        });
    }

    public void deleteLabel(String id) {
        RequestUtils.getInstance().execute(new OnRequestListener<LabelBean>() {
            @Override
            protected Flowable createFlowable() {
                // The only body field is the label id, under the key "id".
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                return RequestUtils.getInstance().post("/invoice/api/app/tag/del", map, this);
            }

            @Override
            protected void onSuccess(ResponEntity<LabelBean> pLabelBeanResponEntity) {
                // The reply is typed as LabelBean but deleteResult is raw, so its observer
                // receives the data as Object.
                deleteResult.postValue(pLabelBeanResponEntity);
            }

            @Override
            protected void onError(Throwable t) {
                deleteResult.postValue(null);
            }
        });
    }
}
