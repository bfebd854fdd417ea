/*
 * Fetches the app configuration from the server and keeps it in AppConfigManager. getConfig sends
 * a GET with devType "3" through RequestUtils.execute. On a successful response it saves the
 * returned data, or clears the stored config when the data is absent.
 */
package com.rensarix.fino.base.func;

import com.rensarix.baselibrary.NoProguard;
import com.rensarix.fino.base.config.AppConfigManager;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.AppConfigInfo;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class FuncConfigRequest implements NoProguard {


    /*获取配置信息*/
    public void getConfig(){
        RequestUtils.getInstance().execute(new OnRequestListener<AppConfigInfo>() {

            // Errors are ignored, so a network or parse failure leaves the previously saved config
            // in place.
            @Override
            protected void onError(Throwable e) {
            }

            @Override
            protected Flowable createFlowable() {
                Map<String, Object> map = new HashMap<>();
                map.put("devType", "3");
                // Passing this as the creator lets the converter call getResponseType, which reads
                // the type from this anonymous subclass's generic superclass.
                return RequestUtils.getInstance().get("/finopublic/api/app/version/config", map, this);
            }

            @Override
            protected void onSuccess(ResponEntity<AppConfigInfo> entity) {
                // Only a status equal to ResponStatusType.SUCCESS changes the stored config; a
                // null entity or a failing status leaves it untouched.
                if (entity != null && entity.IsSuccess()) {
                    if (entity.getData() != null) {
                        AppConfigManager.getInstance().saveConfig(entity.getData());
                    } else {
                        AppConfigManager.getInstance().clearConfig();
                    }
                }
            }
        });
    }

}
