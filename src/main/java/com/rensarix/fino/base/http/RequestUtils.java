/*
 * Builds and runs HTTP requests as RxJava Flowables of ResponEntity. The get, post, put, delete
 * and upload helpers call RxHttpUtils with a converter from createConverter. The converter lets
 * the creator parse the BaseResponse itself, or else passes the body to HttpUtils for generic
 * parsing. execute asks a listener for its Flowable, applies RxSchedulerUtils.flowableIoToMain,
 * and sends the first item to onSuccess and failures to onError. The builders return null instead
 * of throwing when RxHttpUtils throws.
 */
package com.rensarix.fino.base.http;

import com.google.gson.reflect.TypeToken;
import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.http.RespUtils;
import com.rensarix.baselibrary.http.okHttp.BaseResponse;
import com.rensarix.baselibrary.http.okHttp.FormFile;
import com.rensarix.baselibrary.utils.JsonConversion;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.utils.RxSchedulerUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * @describe http 函数封装
 */
public class RequestUtils {

    public static final String TAG = "RequestUtils";
    private static RequestUtils instance;


    private void init() {
    }

    /**
     * Created on first use under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized RequestUtils getInstance() {
        if (instance == null) instance = new RequestUtils();
        return instance;
    }

    /**
     * 获取数据请求回调声明
     *
     * @param requestCreater 访问回调声明
     * @param <T>            泛型数据类型
     */
    private <T> RxConverter<ResponEntity<T>> createConverter(final OnRequestCreater<T> requestCreater) {
        return new RxConverter<ResponEntity<T>>() {

            @Override
            public String getTag() {
                return requestCreater != null ? requestCreater.getTag() : null;
            }

            @Override
            public ResponEntity<T> convert(BaseResponse response) throws Exception {
                // A null response is replaced by a BaseResponse built from null, so the calls
                // below still have an object.
                if (response == null)
                    response = new BaseResponse(null);
                Type nameType = null;
                if (requestCreater != null) {
                    // A non-null result from the creator's own parsing is returned as-is and skips
                    // generic parsing; the default in OnRequestCreater returns null.
                    ResponEntity<T> responEntity = requestCreater.parseResponse(response);
                    if (responEntity != null)
                        return responEntity;
                    if (requestCreater != null)
                        nameType = requestCreater.getResponseType();
                } else {
                    // Without a creator the type is looked up for Object; if that gives null,
                    // getResponse returns an entity with no status or data.
                    nameType = RespUtils.getSuperclassTypeArgument(Object.class);
                }
                // Generic parsing uses returnErrorEntity false, so failing statuses are still
                // parsed like success.
                return HttpUtils.getInstance().getResponse(response.getCode(), response.getBodyString(), nameType);
            }
        };
    }

    public <T> Flowable<ResponEntity<T>> getByObject(String url, Object params, OnRequestCreater<T> requestCreater) {
        // A JSON round trip turns params into a map, so only the fields that appear in that JSON
        // become query parameters.
        Map<String, Object> map = JsonConversion.fromJsonType(JsonConversion.toJson(params), new
                TypeToken<Map<String, Object>>() {
                }.getType());
        return get(url, map, requestCreater);
    }


    public <T> Flowable<ResponEntity<T>> get(String url, Map<String, Object> params, OnRequestCreater<T> requestCreater) {
        try {
            return RxHttpUtils.getInstance().getWithQuery(params, url, createConverter(requestCreater));
        } catch (Exception e) {
            Logger.e(TAG, "Get  : " + e.getMessage());
        }
        // A null return reaches execute, which reports it through onError.
        return null;
    }

    public <T> Flowable<ResponEntity<T>> post(String url, Object params, OnRequestCreater<T> requestCreater) {
        return postRequest(url, null, params, requestCreater);
    }

    /**
     * request flowable
     */
    public <T> void requestFlowable(final Flowable flowable) {
        if (flowable == null) {
            return;
        }

        try {
            execute(new OnRequestListener<Object>() {
                @Override
                protected void onError(Throwable e) {
                }

                @Override
                protected Flowable createFlowable() {
                    return flowable;
                }

                @Override
                protected void onSuccess(ResponEntity<Object> entity) {

                }
            });
        } catch (Exception e) {
            Logger.e(TAG, "Get  : " + e.getMessage());
        }
    }

    /**
     * 请求接口
     */
    public <T> void execute(final OnRequestListener<T> requestListener) {
        if (requestListener == null) {
            return;
        }

        try {
            // createFlowable runs on the caller's thread; a null result or an exception from it
            // goes to onError before anything is subscribed.
            Flowable<ResponEntity<T>> flowable = requestListener.createFlowable();
            if (flowable == null) {
                requestListener.onError(new Throwable("Request Flowable is null!!!"));
                return;
            }

            subscribe(flowable, requestListener);
        } catch (Exception e) {
            Logger.e(TAG, "Get  : " + e.getMessage());
            requestListener.onError(e);
        }
    }

    private <T> Disposable subscribe(Flowable<ResponEntity<T>> requestFlowable, final OnRequestListener
            requestListener) {
        if (requestFlowable == null && requestListener != null) {
            requestListener.onError(new Exception("Request Flowable is null"));
        }
        try {
            // Callback threads are whatever RxSchedulerUtils.flowableIoToMain chooses.
            Flowable<ResponEntity<T>> mFlow = requestFlowable.compose(RxSchedulerUtils.flowableIoToMain());
            Disposable disposable = mFlow.subscribeWith(new DisposableSubscriber<ResponEntity<T>>() {
                @Override
                public void onNext(ResponEntity<T> entity) {
                    // Disposing on the first item means only one result per request reaches the
                    // listener; later items and completion are dropped.
                    dispose();
                    try {
                        if (requestListener != null) {
                            if (entity == null) {
                                // A null item becomes an empty entity with HTTP 200 and no status,
                                // so onSuccess never gets null.
                                entity = HttpUtils.getInstance().getEntity(ResponEntity.HttpCode_OK, "");
                            }
                            requestListener.onSuccess(entity);
                        }
                    } catch (Exception e) {
                        if (requestListener != null) {
                            // An exception thrown by onSuccess is sent to onError on the same
                            // listener, so one request can trigger both calls.
                            requestListener.onError(e);
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    dispose();
                    if (requestListener != null) {
                        requestListener.onError(t);
                    }
                }

                @Override
                public void onComplete() {

                }
            });

            return disposable;

        } catch (Exception e) {
            Logger.e(TAG, "request  : " + e.getMessage());
            if (requestListener != null) {
                requestListener.onError(e);
            }
        }
        return null;
    }


    /**
     * A non-empty JSON string is posted as-is and paramsObject is ignored; otherwise paramsObject
     * goes through postObject.
     */
    public <T> Flowable<ResponEntity<T>> postRequest(String url, String jsonObject, Object paramsObject,
                                                     OnRequestCreater<T> requestCreater) {
        try {
            return !StringUtils.isEmptyText(jsonObject) ? RxHttpUtils.getInstance().postJson(jsonObject, url,
                    createConverter(requestCreater)) : RxHttpUtils.getInstance().postObject(paramsObject, url,
                    createConverter(requestCreater));
        } catch (Exception e) {
            Logger.e(TAG, "Post  : " + e.getMessage());
        }
        return null;
    }

    public <T> Flowable<ResponEntity<T>> postBody(String url, Object params, OnRequestCreater<T> requestCreater) {
        try {
            // Goes through RxHttpUtils.putObject, not postObject.
            return RxHttpUtils.getInstance().putObject(params, url, createConverter(requestCreater));
        } catch (Exception e) {
            Logger.e(TAG, "Post  : " + e.getMessage());
        }
        return null;
    }

    public <T> Flowable<ResponEntity<T>> delete(String url, Object params, OnRequestCreater<T> requestCreater) {
        try {
            return RxHttpUtils.getInstance().deleteObject(params, url, createConverter(requestCreater));
        } catch (Exception e) {
            Logger.e(TAG, "delete  : " + e.getMessage());
        }
        return null;
    }

    /**
     * 上传文件
     *
     * @param form_params    表单数据
     * @param files          文件
     * @param url            地址
     * @param requestCreater 回调
     */
    public <T> Flowable<ResponEntity<T>> postForm(String url, Map<String, String> form_params, OnRequestCreater<T>
            requestCreater, FormFile... files) {
        try {
            // Like the other builders, returns null if uploadFiles throws; files may be empty
            // because it is varargs.
            return RxHttpUtils.getInstance().uploadFiles(form_params, url, createConverter(requestCreater), files);
        } catch (Exception ex) {
            Logger.e(TAG, "PostForm  : " + ex.getMessage());
        }
        return null;
    }

}
