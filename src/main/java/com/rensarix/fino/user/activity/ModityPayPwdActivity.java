/*
 * Runs a two-stage payment-password change for the logged-in user: first an SMS code for the
 * user's phone is checked, then a new password is entered twice. One TextWatcher on the code view
 * and both password boxes copies their text into fields and re-evaluates both buttons. Next sends
 * the phone and code to the view model; when RESULT_SMS_VERIFIED arrives, its data is kept as a
 * signature and the password stage is shown. Confirm compares the two entries and submits the
 * second one with that signature. Success closes the screen, and failures show the server message
 * or a network fallback.
 */
package com.rensarix.fino.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.base.utils.InputUtils;
import com.rensarix.fino.base.utils.KeyboardUtils;
import com.rensarix.fino.base.utils.MobileUtils;
import com.rensarix.fino.base.view.SecCodeInputView;
import com.rensarix.fino.user.R;
import com.rensarix.fino.user.databinding.ActivityModityPaypwdBinding;
import com.rensarix.fino.user.view.ValidityCodeView;
import com.rensarix.fino.user.viewmodel.ModityPayPwdViewModel;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

public class ModityPayPwdActivity extends MvBaseActivity<ActivityModityPaypwdBinding, ModityPayPwdViewModel> {
    /**
     * Starts the screen with no extras, because init reads the phone number from the current
     * user's info.
     */
    public static void ToActivity(Context context) {
        context.startActivity(new Intent(context, ModityPayPwdActivity.class));
    }

    private static final String TAG = "FeeMapActivity";

    /**
     * Set once in init; the masked form is displayed, but this raw value is sent for SMS
     * verification.
     */
    private String phoneNum;
    private String codeStr;
    private String pwdStr;
    private String rePwdStr;
    /**
     * Stays null until RESULT_SMS_VERIFIED delivers it, then is passed with the new password to
     * setPayPassword.
     */
    private String smsCodesignature;

    @Override
    protected void initView() {
        getToolbar().setMainTitle("");
        getToolbar().setLineVisible(false);
        init();

        // The one watcher serves all three inputs, so each change re-reads every value instead of
        // only the edited view, which keeps all three fields current whichever input changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeStr = mBinding.viewValidityCode.getInputCode();
                pwdStr = mBinding.editPwd.getText().toString().trim();
                rePwdStr = mBinding.editRePwd.getText().toString().trim();
                checkButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        mBinding.viewValidityCode.addInputWatcher(watcher);
        mBinding.editPwd.addTextChangedListener(watcher);
        mBinding.editRePwd.addTextChangedListener(watcher);
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ModityPayPwdActivity.class);
                getBasePageHelper().showLoadingDialog();
                mViewModel.verifySmsCode(ModityPayPwdActivity.this, phoneNum, codeStr);
                MethodInfo.onClickEventEnd();
            }
        });
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ModityPayPwdActivity.class);
                // Compares the values the watcher last captured; on mismatch it toasts, sends no
                // request, and closes the click-event bracket before returning.
                if (!rePwdStr.equals(pwdStr)) {
                    showToast("输入的两次密码不一致");
                    MethodInfo.onClickEventEnd();
                    return;
                }
                // The loading dialog is dismissed in ViewModelCallBack on RESULT_PASSWORD_SET or
                // RESULT_PASSWORD_FAILED.
                getBasePageHelper().showLoadingDialog();
                mViewModel.setPayPassword(ModityPayPwdActivity.this, rePwdStr, smsCodesignature);
                MethodInfo.onClickEventEnd();
            }
        });

    }

    /**
     * Next follows the SMS code's validity. Confirm is re-evaluated only while the password panel
     * is visible, so during the phone stage it keeps the disabled state set in init.
     */
    private void checkButtonEnable() {
        if (InputUtils.isValidSmsCode(codeStr)) {
            mBinding.btnNext.setEnabled(true);
        } else {
            mBinding.btnNext.setEnabled(false);
        }
        if (mBinding.viewSetPwd.getVisibility() == View.VISIBLE) {
            if (InputUtils.isValidPayPassword(pwdStr) && InputUtils.isValidPayPassword(rePwdStr)) {
                mBinding.btnConfirm.setEnabled(true);
            } else {
                mBinding.btnConfirm.setEnabled(false);
            }
        }
    }

    /**
     * Binds the code view to the user's phone, clears all inputs, caps both password boxes at 6,
     * and shows only the first password entry with both buttons disabled.
     */
    private void init() {
        mBinding.viewValidityCode.setRequestContext(getBasePageHelper(), ValidityCodeView.Type.Type_RePayPwd);
        phoneNum = UserManagerUtils.getInstance().getUserInfo().getPhone();
        mBinding.editPhoneNum.setText(MobileUtils.getInstance().getCipherMobile(phoneNum));
        mBinding.viewValidityCode.setPhone(phoneNum);
        mBinding.viewValidityCode.getEditValityCode().setText("");
        mBinding.btnNext.setEnabled(false);

        mBinding.editPwd.setCodebgColor(getResources().getColor(R.color.bg_color_line));
        mBinding.editPwd.setMaxNum(6);
        mBinding.editRePwd.setCodebgColor(getResources().getColor(R.color.bg_color_line));
        mBinding.editRePwd.setMaxNum(6);
        mBinding.editPwd.setText("");
        mBinding.editRePwd.setText("");

        mBinding.btnConfirm.setEnabled(false);

        mBinding.editPwd.setVisibility(View.VISIBLE);
        mBinding.txtPayPwdDescPwd.setText(getString(R.string.txt_pay_pwd_desc_pwd));
        mBinding.editRePwd.setVisibility(View.GONE);
        mBinding.btnConfirm.setVisibility(View.GONE);

        checkButtonEnable();
        // Every change in the first password box calls showNext, which moves to the confirmation
        // box once pwdStr passes isValidPayPassword.
        mBinding.editPwd.setInputListener(new SecCodeInputView.InputListener() {
            @Override
            public void onInputChanged(String text) {
                showNext();
            }
        });
    }

    /**
     * Called both after SMS verification and on password input. It chooses the box from pwdStr: if
     * pwdStr is still empty after verification, the first box gets focus and the keyboard; once it
     * is valid, the repeat box and Confirm appear instead.
     */
    private void showNext() {
        mBinding.viewSetPwd.setVisibility(View.VISIBLE);
        mBinding.lyPhoneVerify.setVisibility(View.GONE);
        if (InputUtils.isValidPayPassword(pwdStr)) {
            mBinding.txtPayPwdDescPwd.setText(getString(R.string.txt_pay_pwd_desc_pwd_again));
            mBinding.editPwd.setVisibility(View.GONE);
            mBinding.editRePwd.setVisibility(View.VISIBLE);
            mBinding.btnConfirm.setVisibility(View.VISIBLE);
            mBinding.editRePwd.requestFocus();
            KeyboardUtils.showSoftInput(ModityPayPwdActivity.this, mBinding.editRePwd);
        } else {
            mBinding.editPwd.setVisibility(View.VISIBLE);
            mBinding.txtPayPwdDescPwd.setText(getString(R.string.txt_pay_pwd_desc_pwd));
            mBinding.editRePwd.setVisibility(View.GONE);
            mBinding.btnConfirm.setVisibility(View.GONE);
            mBinding.editPwd.requestFocus();
            KeyboardUtils.showSoftInput(ModityPayPwdActivity.this, mBinding.editPwd);
        }
        checkButtonEnable();
    }

    @Override
    protected void ViewModelCallBack(int what, Object data) {
        super.ViewModelCallBack(what, data);
        switch (what) {
            case ModityPayPwdViewModel.RESULT_PASSWORD_SET:
                getBasePageHelper().dismissLoadingDialog();
                finish();
                break;
            case ModityPayPwdViewModel.RESULT_SMS_FAILED:
            case ModityPayPwdViewModel.RESULT_PASSWORD_FAILED:
                getBasePageHelper().dismissLoadingDialog();
                // Null or non-String data shows no toast, and an empty String shows the network
                // fallback message.
                if (data != null && data instanceof String) {
                    String message = (String) data;
                    if (!StringUtils.isEmptyText(message)) {
                        showToast(message);
                    } else {
                        showToast("网络异常，请检查网络或重新加载");
                    }
                }
                break;
            case ModityPayPwdViewModel.RESULT_SMS_VERIFIED:
                // Cast without a type check; this value is later required by setPayPassword.
                smsCodesignature = (String) data;
                getBasePageHelper().dismissLoadingDialog();
                showNext();
                break;
        }
    }

}
