/*
 * Runs developer test actions picked by the integer in a Pair, through three dispatchers: API
 * items, function items and module items. Each branch triggers one feature on its own, such as
 * network calls through RequestUtils, router calls to other modules, dialogs, loading indicators,
 * location, activity-result registrations or screen navigation. Image upload chains three steps.
 * The picked image's file path is resolved, a request returns a map of form values, and that map
 * and the file are then posted as a multipart form. Most results are only logged or shown as
 * toasts, and the launcher field keeps the one registration made by function item 13.
 */
package com.rensarix.fino.appMain.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.base.BasePageHelper;
import com.rensarix.baselibrary.http.RespUtils;
import com.rensarix.baselibrary.http.okHttp.BaseResponse;
import com.rensarix.baselibrary.http.okHttp.FormFile;
import com.rensarix.baselibrary.http.okHttp.ProgressRequestListener;
import com.rensarix.baselibrary.utils.UrlUtils;
import com.rensarix.baselibrary.utils.location.BaseLocationUtils;
import com.rensarix.baselibrary.utils.location.LocationModel;
import com.rensarix.fino.appMain.model.entity.Ad;
import com.rensarix.fino.base.CusBaseActivity;
import com.rensarix.fino.base.dialog.DialogUtils;
import com.rensarix.fino.base.http.HttpUtils;
import com.rensarix.fino.base.http.OnRequestCreater;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.model.CommonPageData;
import com.rensarix.fino.base.model.OrderKey;
import com.rensarix.fino.base.module_communicate.model.CashierActionReq;
import com.rensarix.fino.base.module_communicate.model.LoginActionResp;
import com.rensarix.fino.base.module_communicate.model.TestActionModelReq;
import com.rensarix.fino.base.module_communicate.model.TestActionModelResp;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.provider.ConsumeProviderUtils;
import com.rensarix.fino.base.third.AliUtils;
import com.rensarix.fino.base.user.LoginUtils;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.base.utils.CityUtils;
import com.rensarix.fino.base.utils.MyLocationUtils;
import com.rensarix.fino.base.utils.RxSchedulerUtils;
import com.rensarix.fino.base.utils.ToastUtils;
import com.rensarix.fino.base.webview.WebViewActivity;
import com.rensarix.fino.user.activity.FeeRuleActivity;
import com.rensarix.fino.user.activity.OrderDetailActivity;
import com.rensarix.fino.user.activity.OrderRelateBillActivity;
import com.rensarix.moduleconnection.Request.RouterRequest;
import com.rensarix.moduleconnection.callback.RouterCallback;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestViewModel extends MvBaseViewModel {
    public static final String TAG = "TestViewModel";
    private String lastPath;
    private static final int maxCount = 6;
    public MutableLiveData<Object> resultLiveData = new MutableLiveData<>();

    private void prepareActivity(Activity activity) {

    }

    private void prepareCompatActivity(AppCompatActivity activity) {

    }

    /**
     * Turns a picker result into a file path and hands it to uploadFile. A URI with an authority
     * is looked up through the content resolver, reading the DATA column of the first row. A URI
     * without an authority is taken as a plain file path. The method returns quietly when the
     * result has no URI, the query gives no cursor, or no path is found.
     */
    private void onImagePicked(CusBaseActivity activity, ActivityResult result) {
        Logger.i(TAG, "FuncItemAction  : " + result.toString());
        if (result.getData() == null || result.getData().getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        Logger.i(TAG, "FuncItemAction  : " + uri.getPath());
        String path = null;
        if (!TextUtils.isEmpty(uri.getAuthority())) {
            Cursor cursor = activity.getContentResolver().query(uri, new String[]{
                    MediaStore.Images.Media.DATA
            }, null, null, null);
            if (cursor == null) {
                Logger.i(TAG, "FuncItemAction  : 未找到图片");
                return;
            }
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();
        } else {
            path = uri.getPath();
        }
        if (path == null) {
            Logger.i(TAG, "FuncItemAction  : 未找到图片");
            return;
        }
        uploadFile(path);
    }

    /**
     * First upload step: sends a request whose data is a map and passes that map, with the file,
     * to uploadToOss on success. The file is only wrapped here; whether it exists is logged but
     * not checked.
     */
    private void uploadFile(String path) {

        Logger.i(TAG, "upload  : " + path);
        File file = new File(path);

        Logger.i(TAG, "upload  : " + file.getName() + "  " + file.exists());
        RequestUtils.getInstance().execute(new OnRequestListener<Map>() {
            @Override
            protected void onError(Throwable throwable) {
                Logger.i(TAG, "error  : " + throwable.getMessage());
            }

            @Override
            protected Flowable createFlowable() {

                return RequestUtils.getInstance().get(null, null, this);
            }

            // The tag here is a full address, while the path passed to get above is null.
            @Override
            protected String getTag() {
                return "http://dev-gw.example/pub-svc-center/api/v1/file:sign?expire=10";
            }

            @Override
            protected void onSuccess(ResponEntity<Map> responEntity) {

                Logger.i(TAG, "success  : " + responEntity);
                // The response data is passed on as a string map; uploadToOss stops at once if it
                // is null.
                uploadToOss(responEntity.getData(), file);
            }
        });

    }

    /**
     * Second upload step: builds a multipart form from the map and posts the file. The map must
     * hold the keys dir, policy, access_id and signature, and a missing key puts null into the
     * form. For example, dir "img/" with file "a.jpg" gives the key "img/a.jpg".
     */
    private void uploadToOss(Map<String, String> ossMap, File file) {
        if (ossMap == null) {
            Logger.e(TAG, "uploadFile  : ossMap null");
            return;
        }
        RequestUtils.getInstance().execute(new OnRequestListener<Object>() {
            @Override
            protected void onError(Throwable throwable) {
                Logger.e(TAG, "uploadFile  error : " + throwable.getMessage());
            }

            @Override
            protected Flowable createFlowable() {
                FormFile formFile = new FormFile("file", file);
                formFile.setProgressListener(new ProgressRequestListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Intermediate progress values are ignored, so one line is logged per
                        // upload, when progress reaches 100.
                        if (progress == 100) {
                            Logger.i(TAG, "===onProgress  : " + progress + "    " + Thread.currentThread());
                        }
                    }
                });
                Logger.i(TAG, "===getRequestFlowable  :     " + Thread.currentThread());
                Map<String, String> params = new HashMap<>();
                params.put("key", ossMap.get("dir") + file.getName());
                params.put("policy", ossMap.get("policy"));
                params.put("OSSAccessKeyId", ossMap.get("access_id"));
                params.put("signature", ossMap.get("signature"));
                params.put("success_action_status", String.valueOf(200));
                params.put("x-oss-meta-name", file.getName());
                return RequestUtils.getInstance().postForm(null, params, this, formFile);
            }



            @Override
            protected void onSuccess(ResponEntity<Object> responEntity) {
                Logger.i(TAG, "uploadFile  success  : " + responEntity);
                // The toast appears only for HTTP code 200; any other code, or a null entity, ends
                // silently after the log line.
                if (responEntity != null && responEntity.getHttpRespCode() == 200) {
                    ToastUtils.showShort("上传成功");
                }
            }

            @Override
            protected ResponEntity<Object> parseResponse(BaseResponse response) throws Exception {
                if (response.getResponse() == null || !response.getResponse().isSuccessful()) {
                    return ResponEntity.getErrorEntity(null);
                }
                return super.parseResponse(response);
            }
        });

    }

    private static void onScanResult(ActivityResult result) {
        Logger.i(TAG, "FUNC_Scan  : " + result.toString());
    }

    /**
     * Holds the registration made by function item 13. The old one is unregistered before a new
     * one replaces it, so this field never keeps more than one.
     */
    private ActivityResultLauncher launcher;

    /**
     * Builds a router request to another module's test action, with a TestActionModelReq parameter
     * and a typed callback. It runs only when the resolved action reports that it is enabled. Any
     * exception thrown while building or running the request is logged and not rethrown.
     */
    private void callModuleA(Context context) {
        try {
            RouterRequest request = RouterRequest.createBuilder(context).provider("/router/modulea")
                    .action("/router/modulea/action/test_callback")
                    .param(new TestActionModelReq("param", "flag"))
                    .callback(new RouterCallback<TestActionModelResp>(){

                        @Override
                        public void onError(String errorMsg) {

                        }

                        @Override
                        public void onSuccess(TestActionModelResp returnParam) {
                            Logger.i(TAG, "onSuccess  : " + returnParam.toString());

                        }
                    }).build();
            if (request.getAction().isEnabled()) {
                request.execute();
            }


        } catch (Exception e) {
            Logger.i(TAG, "error  : " + e.getMessage());
        }
    }

    /**
     * Dispatches on data.first; data.second is only logged. Ids 5 and 6 share the authInvoice
     * branch, which passes an empty string, and any other unlisted id does nothing.
     */
    @SuppressLint("Range")
    public void handleApiItem(CusBaseActivity activity, Pair<Integer, String> data) {
        Logger.i(TAG, "ApiItemAction  : " + String.format("========  %d    %s", data.first, data.second));
        switch (data.first) {
            case 4:
                prepareActivity(activity);
                break;
            case 3:
                CityUtils.getInstance().loadcityFileToObject(activity);
                break;
            case 5:
            case 6:
                AliUtils.getInstance().authInvoice(activity, "");
                break;
            default:
                break;
        }

    }

    /**
     * Dispatches function items on data.first. The case labels are not in numeric order, and ids
     * 8, 10 and any unlisted id reach the empty default. pageHelper is used only by ids 4 and 5,
     * so it may be null for every other id.
     */
    @SuppressLint("Range")
    public void handleFuncItem(CusBaseActivity activity, Pair<Integer, String> data, BasePageHelper pageHelper) {
        Logger.i(TAG, "FuncItemAction  : " + String.format("========  %d    %s", data.first, data.second));
        switch (data.first) {
            case 1:
                prepareCompatActivity(activity);
                break;
            case 2:
                // This subscriber only logs each event under the "HttpLog" tag; the values are not
                // kept.
                DisposableSubscriber<Object> flowableSubscriber1 = new DisposableSubscriber<Object>() {
                    @Override
                    public void onComplete() {
                        Logger.i("HttpLog", "onComplete  : ");
                    }

                    @Override
                    public void onError(Throwable t) {
                        Logger.i("HttpLog", "onError  : " + t.getMessage());
                    }

                    @Override
                    public void onNext(Object t) {
                        Logger.i("HttpLog", "onNext  : " + t);
                    }
                };

                // Flowable.merge subscribes to all four mock requests at once, so results reach
                // onNext in the order they finish, not the order listed. An error from any one of
                // them ends the merged stream through onError. The merged stream is passed through
                // RxSchedulerUtils.flowableIoToMain before the subscriber is attached.
                Flowable.merge(
                        RequestUtils.getInstance().get("/api/mock/list", null, new OnRequestCreater<List<Ad>>() {
                            @Override
                            protected String getTag() {
                                return "http://yapi.example/mock/1743";
                            }
                        }),
                        RequestUtils.getInstance().get("/api/mock/page", null, new OnRequestCreater<CommonPageData<Ad>>() {
                            @Override
                            protected String getTag() {
                                return "http://yapi.example/mock/1743";
                            }
                        }),
                        RequestUtils.getInstance().get("/api/mock/difflist", null, new OnRequestCreater<List<TestOb>>() {
                            @Override
                            protected String getTag() {
                                return "http://yapi.example/mock/1743";
                            }

                            // The last two mock calls replace the default parsing and build the
                            // entity from the raw status code and body string through HttpUtils.
                            @Override
                            protected ResponEntity<List<TestOb>> parseResponse(BaseResponse response) throws Exception {
                                ResponEntity entity = HttpUtils.getInstance().getEntity(response.getCode(), response.getBodyString());
                                getResponseType();
                                return entity;
                            }
                        }),
                        RequestUtils.getInstance().get("/api/mock/diff", null, new OnRequestCreater<TestOb>() {
                            @Override
                            protected String getTag() {
                                return "http://yapi.example/mock/1743";
                            }

                            @Override
                            protected ResponEntity<TestOb> parseResponse(BaseResponse response) throws Exception {
                                ResponEntity entity = HttpUtils.getInstance().getEntity(response.getCode(), response.getBodyString());
                                getResponseType();
                                RespUtils.newParameterizedType(TestOb.class, null);
                                return entity;
                            }
                        })
                ).compose(RxSchedulerUtils.flowableIoToMain()).subscribe(flowableSubscriber1);


                // A fifth request, separate from the merged stream. Both of its callbacks log 3000
                // ms later through a Handler on the main looper, so the logged thread name is
                // always the main thread's.
                RequestUtils.getInstance().execute(new OnRequestListener<Ad>() {
                    @Override
                    protected String getTag() {
                        return "http://yapi.example/mock/1743";
                    }


                    @Override
                    protected void onError(Throwable throwable) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.i(TAG, "error  : " + Thread.currentThread().getName());
                            }
                        }, 3000);
                    }


                    @Override
                    protected Flowable createFlowable() {
                        return RequestUtils.getInstance().get("/api/mock/nomal", null, this);
                    }

                    @Override
                    protected void onSuccess(ResponEntity<Ad> responEntity) {

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.i(TAG, "success  : " + Thread.currentThread().getName());
                            }
                        }, 3000);
                    }
                });

                break;
            case 6:
                DialogUtils.showDialogWithGravity(activity, "Dialog", "xxxxxxxxx", 0, null, "取消", null, "确定", null, true, true);
                break;
            case 7:
                WebViewActivity.toActivity(activity, "https://pre-hailing.amap.com/example-partner?token=YOUR_TOKEN#/enterpriseDoctor");
                break;
            case 3:
                callModuleA(activity);
                break;
            case 4:
                // Shows the page loading state and clears it 3000 ms later on the main looper;
                // pageHelper must be non-null on this path.
                pageHelper.showLoading();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageHelper.dismissLoading();
                    }
                }, 3000);
                break;
            case 5:

                // Show the loading dialog, then close it 3000 ms later.
                pageHelper.showLoadingDialog();
                Handler handler1 = new Handler(Looper.getMainLooper());
                handler1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageHelper.dismissLoadingDialog();
                    }
                }, 3000);
                break;
            case 9:

                // Asks for one location and logs its latitude and longitude from the callback; TAG
                // is passed as the last argument.
                MyLocationUtils.getInstance().requestLocation(activity, new BaseLocationUtils.OnMyLocationListener() {
                    @Override
                    public void onLocationResult(LocationModel locationResult) {
                        Logger.i(TAG, "onReceiveLocation  : " + locationResult.getLatitude() + "  " + locationResult.getLongitude());
                    }
                }, TAG);
                break;
            case 12:
                try {
                    // decode the header and payload parts of the JWT token
                    String token = UserManagerUtils.getInstance().getToken();
                    // split takes a regular expression, so the dot is escaped. A null token throws
                    // NullPointerException, and a token with fewer than two parts throws
                    // ArrayIndexOutOfBoundsException; the catch below logs both.
                    String[] tokens = token.split("\\.");
                    // The URL_SAFE flag matches the base64url alphabet that token parts use. Part
                    // 0 is the header and part 1 the payload, both read as UTF-8.
                    String header = new String(Base64.decode(tokens[0], Base64.URL_SAFE), "UTF-8");
                    String body = new String(Base64.decode(tokens[1], Base64.URL_SAFE), "UTF-8");
                    Logger.i(TAG, "FuncItemAction  header : " + header);
                    Logger.i(TAG, "FuncItemAction body : " + body);
                } catch (Exception e) {
                    Logger.e(TAG, "onCreate  : " + e.getMessage());
                }
                break;
            case 11:
                // Opens the image picker; its result goes to onImagePicked, which starts the
                // upload chain. The registration key is the activity's simple class name plus
                // "_file", for example "MainActivity_file".
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activity.getActivityResultRegistry().register(activity.getClass().getSimpleName() + "_file", new ActivityResultContracts.StartActivityForResult(), result -> {
                    onImagePicked(activity, result);
                }).launch(intent);
                break;
            case 13:
                // Drops the previous registration before making a new one, so repeated taps leave
                // at most one held in launcher. The new launcher is only registered here, not
                // launched.
                if (launcher != null) {
                    launcher.unregister();
                }
                launcher = activity.getActivityResultRegistry().register("", new ActivityResultContracts.StartActivityForResult(), result -> {
                    onScanResult(result);
                });

                break;
            default:
                break;
        }

    }


    /**
     * Dispatches module items on data.first: login, login only when needed, opening order and fee
     * screens, and opening the cashier. Any unlisted id does nothing.
     */
    public void handleModuleItem(CusBaseActivity activity, Pair<Integer, String> data) {
        Logger.i(TAG, "ModuleItemAction  : " + String.format("========  %d    %s", data.first, data.second));
        switch (data.first) {
            case 1:

                LoginUtils.getInstance().doLogin(activity, null, new RouterCallback<LoginActionResp>() {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.showShort("登录失败");
                    }

                    @Override
                    public void onSuccess(LoginActionResp returnParam) {
                        // Status 0 shows the cancel toast and -1 the success toast. Any other
                        // status, or a null response, shows the failure toast; for example, status
                        // 1 counts as a failure.
                        if (returnParam != null) {
                            if (returnParam.status == 0) {
                                ToastUtils.showShort("登录取消");
                            } else if (returnParam.status == -1) {
                                ToastUtils.showShort("登录成功");
                            } else {
                                ToastUtils.showShort("登录失败");
                            }
                        } else {
                            ToastUtils.showShort("登录失败");
                        }
                    }
                });
                break;
            case 2:
                // Starts login with no callback, and only when the user is not already logged in.
                if (!LoginUtils.getInstance().isLoggedIn()) {
                    LoginUtils.getInstance().doLogin(activity, null, null);
                }
                break;
            case 5:
                OrderRelateBillActivity.toActivity(activity, null);

                break;
            case 8:
                FeeRuleActivity.toActivity(activity, "11");
                break;
            case 9:
                OrderDetailActivity.toActivity(activity, new OrderKey("2023081520143897142", 1, "2023081520143897142"));
                break;
            case 6:
                String params = "http://dev-app.example?raw_data=TOhRDjZdgipPlKn/hMuira+D1HIMKBN/FSyW8ZtfK84Mn4/0h2e6EBAFJ6F2RY7Diyfqjd35Nw1EPZLeHTltPloMIfpkp4Taalk+Ifq0iw4TZUTMxETYwnMudfH+MfQQfCsY0LB4k+uOANqW8MFtKHxGo4YzJuKdpmtLUpSdeA+q+v0eVQUoK4JURfXs99K7HRWvBJphiUsjC4+Q8P2VTHn7wP1s3VB1JwS0QEaSei+9Zl8FqKW2COP2yotx6W6eqBorYl+11yXr5YFExjEmqof7resmpyIJ6+pRBUb2H8oHQMTc9eOcYyEnX3Y9zu/fzOffALAPR9yZRJ4qtOTd6YlcgiZ+A30PHb59K+z1rM95C3sb+xjBsjOwgKQyB/NT5u7lFwejX0s4EHgiaDGvhFqq8Kf4UXcRrEwFdzLvklim+ckhkzJHMUojunBf76/a+w228yraBUsNwpDqBcDKN7/cn4NhjvaYwtS8x3TZTxqqdlgycVo3SCJtzrU9QK4amD+JMqIOgwqT4gUB2D+SdRMsxJYwvkO/P8Oo4SRVBJAyR/61QIZIIvSvhFKGnAy3INGqLz6HAGvIfFtoINTuKIRteNQnIzhcqWdpuZSEaEgiCXsm7DvE+6d8FxjXsLL0NfU8s2WOvvaYAILEkHkba+3hbP+YLV4s9rUZ1Lmp+7w=";
                // Reads the raw_data query parameter from the sample address and passes its value
                // to the cashier request as it is.
                String datas = UrlUtils.getQueryParam(params, "raw_data");
                ConsumeProviderUtils.openCashier(activity, new CashierActionReq(datas));
                break;
            default:
                break;
        }
    }

}
