/*
 * Application-wide helper extending BaseRxUtils, with its own CompositeDisposable, that can show a
 * loading dialog and reuses one dialog built from the application context. getInstance creates a
 * shared instance on the first call and returns it afterwards, ignoring any context passed later.
 */
package com.rensarix.fino.base.commonAction;

import android.content.Context;

import com.rensarix.fino.base.loading.ActionLoadingDialog;
import com.rensarix.fino.base.mvp.BaseRxUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 公共Action
 */
public class ActionUtils extends BaseRxUtils {

    public final static String TAG = "ActionUtils";

    private Context context;
    private ActionLoadingDialog loadingDialog;
    private static ActionUtils instance;


    public ActionUtils(Context context) {
        // Keeps the application context, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
        compositeDisposable = new CompositeDisposable();
    }


    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public static ActionUtils getInstance(Context activity) {
        if (instance == null) {
            instance = new ActionUtils(activity);
        }
        return instance;
    }

    private void showLoading() {
        // Dismisses a showing dialog first, then creates the dialog once and shows it; back
        // cancels it but touches outside do not.
        dismissLoading();
        if (loadingDialog == null) {
            loadingDialog = new ActionLoadingDialog(context);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
