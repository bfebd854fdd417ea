/*
 * Sends a ConfigReq as JSON to the API host under the query method name, then hands the decoded
 * list of ConfigResp to a callback. The blocking request runs on the RxJava io scheduler. The
 * result, or null on any error, is delivered on the Android main thread.
 */
package com.rensarix.fino.base.config.configUpdate;

import com.google.gson.reflect.TypeToken;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.fino.base.BaseUrl;
import com.rensarix.fino.base.config.configUpdate.model.ConfigReq;
import com.rensarix.fino.base.config.configUpdate.model.ConfigResp;
import com.rensarix.fino.base.http.HttpUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.http.RxHttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ConfigUpdatePresenter {

    public final static String TAG = "ConfigUpdatePresenter";

    //判断更新方法(param)
    private final String queryMethod = "mall.static-cfg.query";

    /**
     * Holds the subscription so the completion handler can dispose it; each call overwrites it.
     */
    private Disposable disposable = null;


    public interface OnConfigCallback {
        void onResult(List<ConfigResp> configs);
    }

    /**
     * 传递回调
     */
    private void notifyCallback(OnConfigCallback callback, List<ConfigResp> result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * 请求服务
     */
    public void getUpdateInfo(ConfigReq reqInfo, final OnConfigCallback callback) {
        // A null request or an app type of 0 returns without ever calling the callback.
        if (reqInfo == null) {
            return;
        }
        if (reqInfo.getAppType() == 0) {
            return;
        }
        Logger.i(TAG, "getUpdateInfo  : ");
        // The emitted empty string only triggers the chain; the map step ignores its value.
        disposable = Observable.just("")
                .map(new Function<String, List<ConfigResp>>() {
                    @Override
                    public List<ConfigResp> apply(String value) throws Exception {
                        String body = RxHttpUtils.getInstance().post(BaseUrl.getApiHost() + "/" + queryMethod, queryMethod,
                                JsonConversion.toJson(reqInfo)).getBodyString();
                        ResponEntity<List<ConfigResp>> responEntity = HttpUtils.getInstance().getResponse(ResponEntity.HttpCode_OK, body,
                                new TypeToken<List<ConfigResp>>() {}.getType());
                        // RxJava 2 rejects a null from map. Missing data therefore reaches the
                        // error consumer instead of the success one, as does any exception from
                        // the post or the parsing.
                        return responEntity.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ConfigResp>>() {
                    @Override
                    public void accept(List<ConfigResp> configResps) throws Exception {
                        notifyCallback(callback, configResps);
                    }
                }, new Consumer<Throwable>() {
                    // Every failure surfaces to the caller as a null list, which callers must
                    // handle.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //请求出错
                        notifyCallback(callback, null);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after the success consumer once the single item completes,
                        // releasing the subscription.
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                });
    }
}
