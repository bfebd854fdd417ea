/*
 * Fetches city-group data over HTTP and publishes each outcome into one of two observable holders:
 * the paged group list or a single group's tree. Each load method builds a request listener whose
 * createFlowable supplies the GET call that RequestUtils runs. After the call, onSuccess stores
 * the response entity and onError stores null, so observers must treat null as the failure signal.
 */
package com.rensarix.fino.consume.viewmodel;

import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.mv.StateLiveData;
import com.rensarix.fino.consume.entity.CityGroupInfo;

import io.reactivex.Flowable;

import java.util.HashMap;

public class FeeCityViewModel extends MvBaseViewModel {
    /**
     * Receives the response of loadCityGroups, or null when that request fails.
     */
    public StateLiveData<CommonPageData<CityGroupInfo>> cityGroupList = new StateLiveData<>();
    public StateLiveData<CityGroupInfo> cityGroupTree = new StateLiveData<>();

    public void loadCityGroups() {
        RequestUtils.getInstance().execute(new OnRequestListener<CommonPageData<CityGroupInfo>>() {
            @Override
            protected void onError(Throwable e) {
                cityGroupList.setValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().get("/org-arch-center/api/v1/city-group:list", new HashMap<String, Object>() {
                    {
                        // Page size and page number are sent as strings. Only page 1, of up to
                        // 1000 groups, is asked for, and no later page is ever fetched.
                        put("page_size", "1000");
                        put("page_num", "1");
                    }
                }, this);
            }

            @Override
            protected void onSuccess(ResponEntity<CommonPageData<CityGroupInfo>> entity) {
                cityGroupList.setValue(entity);
            }
        });
    }

    public void loadCityGroupTree(String id) {
        RequestUtils.getInstance().execute(new OnRequestListener<CityGroupInfo>() {
            @Override
            protected void onError(Throwable e) {
                cityGroupTree.setValue(null);
            }

            @Override
            protected Flowable createFlowable() {
                return RequestUtils.getInstance().get("/org-arch-center/api/v1/city-group:tree", new HashMap<String, Object>() {
                    {
                        // The id is captured from the method argument and sent unchanged; a null
                        // id is stored as a null map value.
                        put("id", id);
                    }
                }, this);
            }

            @Override
            protected void onSuccess(ResponEntity<CityGroupInfo> entity) {
                cityGroupTree.setValue(entity);
            }
        });
    }
}
