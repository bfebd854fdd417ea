/*
 * Static helpers that build and show BaseDialog instances. createDialog sets the title, message
 * alignment, custom view and two buttons, hiding a button when its text is null or empty. The show
 * variants add defaults on top of it: showDialogWithGravity replaces a non-positive alignment with
 * center, and the confirm helpers fix center alignment and no custom view. showAlertDialog is a
 * fixed upgrade prompt whose confirm action opens the app store.
 */
package com.rensarix.fino.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.rensarix.baselibrary.Logger;
import com.rensarix.fino.base.utils.BaseUtils;

public class DialogUtils {
    public static final String TAG = "DialogUtils";

    public static BaseDialog createDialog(Context context,
            CharSequence title,
            CharSequence message,
            final int messageAlignment,
            View view,
            CharSequence okButtonText,
            BaseDialogOnClickListener okClickListener,
            CharSequence cancelButtonText,
            BaseDialogOnClickListener cancelClickListener,
            boolean cancelable,
            boolean dismissWhenTouch) {
        try {
            BaseDialog dialog = new BaseDialog(context);
            dialog.setTitle(title);
            dialog.setCancelable(cancelable);
            // One flag drives both back-key cancel and touch-outside cancel, so the two cannot be
            // set apart here.
            dialog.setCanceledOnTouchOutside(cancelable);
            // The dismissWhenTouch argument is stored on the dialog as dismissAfterClick.
            dialog.dismissAfterClick = dismissWhenTouch;
            dialog.setMessageWithGravity(message, messageAlignment);
            dialog.setCustomView(view);
            // okButtonText fills the left button; an empty string hides it, the same as null.
            if (okButtonText != null && okButtonText.length() > 0) {
                dialog.setLeftButton(okButtonText, okClickListener);
            } else {
                dialog.hideLeftButton();
            }

            if (cancelButtonText != null && cancelButtonText.length() > 0) {
                // cancelButtonText fills the right button, with the same hiding rule.
                dialog.setRightButton(cancelButtonText, cancelClickListener);
            } else {
                dialog.hideRightButton();
            }
            return dialog;
        } catch (Exception e) {
            // Any failure while building is logged with its message, and null is returned instead
            // of a dialog.
            Logger.e(TAG, "showDialog  : " + e.getMessage());
        }
        return null;
    }

    public static BaseDialog showDialog(Context context,
            CharSequence title,
            CharSequence message,
            final int messageAlignment,
            View view,
            CharSequence okButtonText,
            BaseDialogOnClickListener okClickListener,
            CharSequence cancelButtonText,
            BaseDialogOnClickListener cancelClickListener,
            boolean cancelable,
            boolean dismissWhenTouch) {
        BaseDialog dialog = createDialog(context, title, message, messageAlignment, view, okButtonText, okClickListener, cancelButtonText, cancelClickListener, cancelable, dismissWhenTouch);
        // Shown immediately; the returned dialog lets the caller dismiss or update it later.
        dialog.show();
        return dialog;
    }

    private static void openAppSettings(Context mContext, Dialog dialog, Object param) {
        // Ignores the dialog and the click value and only asks BaseUtils to open the app store
        // entry for this app's package id.
        BaseUtils.INSTANCE.openAppStore(mContext, "com.rensarix.fino", null );
    }

    public static BaseDialog showDialogWithGravity(Context context,
            CharSequence title,
            CharSequence message,
            final int messageAlignment,
            View view,
            CharSequence okButtonText,
            BaseDialogOnClickListener okClickListener,
            CharSequence cancelButtonText,
            BaseDialogOnClickListener cancelClickListener,
            boolean cancelable,
            boolean dismissWhenTouch) {
        // Gravity.NO_GRAVITY is 0, so 0 or any negative value becomes Gravity.CENTER, while a
        // value such as Gravity.START passes through unchanged.
        if (messageAlignment <= 0) {
            //默认居中
            return showDialog(context, title, message, Gravity.CENTER,
                    view, okButtonText, okClickListener, cancelButtonText,
                    cancelClickListener, cancelable, dismissWhenTouch);
        }
        return showDialog(context, title, message, messageAlignment,
                view, okButtonText, okClickListener, cancelButtonText,
                cancelClickListener, cancelable, dismissWhenTouch);
    }

    public static BaseDialog showConfirmDialog(Context context,
            CharSequence title,
            CharSequence message,
            CharSequence okButtonText,
            BaseDialogOnClickListener okClickListener,
            CharSequence cancelButtonText,
            BaseDialogOnClickListener cancelClickListener,
            boolean cancelable) {
        // Fixes center alignment, no custom view and dismissWhenTouch true.
        return showDialogWithGravity(context, title, message, Gravity.CENTER, null,
                okButtonText, okClickListener, cancelButtonText,
                cancelClickListener, cancelable, true);
    }

    public static BaseDialog showCancelableConfirmDialog(Context context,
            CharSequence title,
            CharSequence message,
            CharSequence okButtonText,
            BaseDialogOnClickListener okClickListener,
            CharSequence cancelButtonText,
            BaseDialogOnClickListener cancelClickListener,
            boolean cancelable, boolean cancelFlag) {
        // Same as showConfirmDialog, except that the caller's cancelFlag replaces the fixed true
        // for dismissWhenTouch.
        return showDialogWithGravity(context, title, message, Gravity.CENTER, null,
                okButtonText, okClickListener, cancelButtonText,
                cancelClickListener, cancelable, cancelFlag);
    }
    public static void showAlertDialog(Context context) {
        // 取消 is passed as the ok text with no listener, so it fills the left button; 确定 is passed
        // as the cancel text, so the right button carries the listener that opens the app store.
        // cancelable false keeps back presses and outside taps from closing the prompt.
        DialogUtils.showConfirmDialog(context, "提示"
                , "您当前的应用版本过低，为了提升您的使用体验，建议您升级至最新版本。"
                , "取消", null
                , "确定", (dialog, param) -> DialogUtils.openAppSettings(context, dialog, param), false);
    }
}
