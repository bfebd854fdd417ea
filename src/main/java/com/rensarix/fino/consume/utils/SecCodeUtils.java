/*
 * Turns a payment result type into a pay-password prompt. When no password is set, a confirm
 * dialog offers to open password setup. A null, missing, wrong or frozen password reuses one
 * code-input dialog, cleared and showing the message. ValiditySecCode returns true whenever it has
 * shown one of these dialogs.
 */
package com.rensarix.fino.consume.utils;

import android.content.Context;

import com.rensarix.baselibrary.NoProguard;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.CusBaseActivity;
import com.rensarix.fino.base.dialog.DialogUtils;
import com.rensarix.fino.base.dialog.SecCodeInputDialog;
import com.rensarix.fino.base.provider.UserProvider;
import com.rensarix.fino.consume.entity.PayResourceResult;

public class SecCodeUtils implements NoProguard {
    public static final String TAG = "SecCodeUtils";
    /**
     * Created on first use and then reused, so it stays bound to the context of the first call.
     */
    public SecCodeInputDialog secDialog;
    // 安全验证码输入 成功
    private SecCodeInputDialog.OnSecCodeInputSuccess secCodeListener;

    // 没有支付密码提示
    private void showNotPwdDialog(Context context) {
        // Cancel has no handler and only closes the dialog; confirm opens the screen for changing
        // the pay password.
        DialogUtils.showConfirmDialog(context, "提示", "你暂未设置支付密码,无法使用企业支付，请立即前往设置", "取消", null,
                "确定", (dia, index) -> {
                    UserProvider.openModifyPayPassword(context);
                }, true);
    }

    // 弹出支付密码
    private SecCodeInputDialog showSecCodeDialog(Context context, String msg) {
        try {
            // The success listener is attached only when the dialog is created, so
            // setSecCodeListener must be called before the first prompt.
            if (secDialog == null) {
                secDialog = new SecCodeInputDialog(context);
                secDialog.setSuccessListener(secCodeListener);
            }
            secDialog.clearPayCode();
            // A null or empty message is passed as an empty string, so no stale error text carries
            // over from an earlier show.
            secDialog.showError(StringUtils.isEmptyText(msg) ? "" : msg);
            secDialog.show();
        } catch (Exception e) {
        }
        // Any exception while creating or showing the dialog is swallowed, so this may return null
        // or a dialog that is not showing.
        return secDialog;
    }

    public boolean ValiditySecCode(CusBaseActivity activity, PayResourceResult.ResultType state,
                                   String msg) {
        // An absent result type is treated like a password error and still prompts for the code.
        if (state == null) {
            showSecCodeDialog(activity, msg);
            return true;
        }
        switch (state) {
            case Type_NotSet_PayPwe:
                showNotPwdDialog(activity);
                return true;
            case Type_No_PayPwd:
            case Type_PayPwd_Error:
            case Type_PayPwd_Freeze:
                showSecCodeDialog(activity, msg);
                return true;
            // Other result types show nothing and return false, which leaves the outcome to the
            // caller.
            default:
                return false;
        }
    }

    public void setSecCodeListener(SecCodeInputDialog.OnSecCodeInputSuccess secCodeListener) {
        this.secCodeListener = secCodeListener;
    }
}
