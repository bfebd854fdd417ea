/*
 * Collects a new password, and in some modes a phone number and SMS code, then submits it to one
 * of three auth endpoints chosen by the Type carried in the intent. initView reads the Type
 * (defaulting to SetPwd), sets up the code view and shows or hides fields for that mode. Text
 * watchers copy each input into the string fields and re-run checkButtonEnable, which gates the
 * submit button. On click the password is checked against a pattern and against its repeat, then
 * sent MD5-hashed; each request hides the loading view and shows a toast, and success finishes the
 * page.
 */
package com.rensarix.fino.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.rensarix.baselibrary.base.encryption.Md5;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.http.OnRequestListener;
import com.rensarix.fino.base.http.RequestUtils;
import com.rensarix.fino.base.http.ResponEntity;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.base.utils.EditTextUtil;
import com.rensarix.fino.base.utils.InputUtils;
import com.rensarix.fino.base.utils.MobileUtils;
import com.rensarix.fino.user.R;
import com.rensarix.fino.user.databinding.ActivityResetPwdBinding;
import com.rensarix.fino.user.view.ValidityCodeView;
import com.rennoria.sdk.agent.engine.external.ActivityInfo;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.regex.Pattern;

public class ReSetPwdActivity extends MvBaseActivity<ActivityResetPwdBinding, MvBaseViewModel>
        implements View.OnClickListener {
    /**
     * One watcher shared by the code, password, repeat and picture-code inputs; any edit in one of
     * them refreshes all the cached strings below.
     */
    private TextWatcher mTextWatcher;
    /**
     * Cached input copies: each stays null until its field first changes, and onClick and the
     * request bodies read these copies rather than the views.
     */
    private String codeStr;
    private String pwdStr;
    private String rePwdStr;
    private String phoneStr;
    private String picCodeStr;

    /**
     * Intent extra key for the Type; ToActivity writes it and initView reads it back.
     */
    public static final String key_Type = "key_Type";

    private Type type;

    /**
     * Serializable so it can travel as an intent extra. LoginSetPwd asks only for a password and
     * offers a skip button, ResetPwd asks for a phone and code, and SetPwd uses the logged-in
     * user's fixed phone plus a code.
     */
    public enum Type implements Serializable {
        LoginSetPwd,
        ResetPwd,
        SetPwd

    }

    /**
     * With a launcher the page is started for a result, so a RESULT_OK set in LoginSetPwd or
     * SetPwd reaches the caller; with startActivity any result set is not delivered.
     */
    public static void ToActivity(Context context, Type type, ActivityResultLauncher launcher) {
        Intent intent = new Intent(context, ReSetPwdActivity.class);
        intent.putExtra(key_Type, type);
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            context.startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code view's countdown so it does not keep running after the page is destroyed.
        mBinding.viewValidityCode.cancelCountdown();
    }

    @Override
    public void finish() {
        // Reports this class name to ActivityInfo before the normal finish; every exit path,
        // including the request callbacks, passes through here.
        ActivityInfo.finishActivity(this.getClass().getName());
        super.finish();
    }

    @Override
    public void initView() {
        type = (Type) getIntent().getSerializableExtra(key_Type);
        // A missing extra falls back to SetPwd.
        type = type == null ? Type.SetPwd : type;
        getToolbar().setVisible(false);
        // Starts disabled until checkButtonEnable finds every required input valid.
        mBinding.btnRequest.setEnabled(false);
        // The 13-character cap applies to the text as typed; the phone watcher strips spaces
        // before storing phoneStr.
        InputUtils.setMaxLength(mBinding.editPhoneNum, 13);
        // LoginSetPwd gets no request context here; its code view is hidden in initShowType.
        if (type == Type.ResetPwd) {
            mBinding.viewValidityCode.setRequestContext(getBasePageHelper(), ValidityCodeView.Type.Type_RePwd);
        } else if (type == Type.SetPwd) {
            mBinding.viewValidityCode.setRequestContext(getBasePageHelper(), ValidityCodeView.Type.Type_SetPwd);
        }
        // Watchers are installed before initShowType so that the masked number set in the SetPwd
        // branch fires the phone watcher, which passes the real phoneStr to the code view and
        // re-checks the button.
        setTextWatchEvent();
        initShowType();
        mBinding.btnRequest.setOnClickListener(this);
        mBinding.btnPass.setOnClickListener(this);
    }

    private void initShowType() {
        switch (type) {
            case ResetPwd:
                // INVISIBLE keeps the skip button's space in the layout, unlike GONE.
                mBinding.btnPass.setVisibility(View.INVISIBLE);
                mBinding.txtDesc.setVisibility(View.GONE);
                mBinding.txtTitle.setText(getString(R.string.reset_pwd_title));
                mBinding.btnRequest.setText(getString(R.string.mis_action_done));
                mBinding.viewEditPwd.getPwdEdit().setHint(getString(R.string.set_pwd_input_hint));
                mBinding.viewEditRePwd.getPwdEdit().setHint(getString(R.string.set_pwd_input_again_hint));
                mBinding.viewPhoneNum.setVisibility(View.VISIBLE);
                mBinding.viewValidityCode.setVisibility(View.VISIBLE);
                break;
            case LoginSetPwd:
                mBinding.btnPass.setVisibility(View.VISIBLE);
                mBinding.txtDesc.setVisibility(View.GONE);
                mBinding.txtTitle.setText(getString(R.string.set_pwd_title));
                mBinding.btnRequest.setText(getString(R.string.mis_action_save));
                mBinding.viewEditPwd.getPwdEdit().setHint(getString(R.string.set_pwd_input_hint));
                mBinding.viewEditRePwd.getPwdEdit().setHint(getString(R.string.set_pwd_input_again_hint));
                mBinding.viewPhoneNum.setVisibility(View.GONE);
                mBinding.viewValidityCode.setVisibility(View.GONE);
                break;
            case SetPwd:
                // The real number stays in phoneStr for the request, while the field shows the
                // masked form from getCipherMobile and is disabled so it cannot be edited.
                phoneStr = UserManagerUtils.getInstance().getUserInfo().getPhone();
                mBinding.editPhoneNum.setText(MobileUtils.getInstance().getCipherMobile(phoneStr));
                mBinding.editPhoneNum.setEnabled(false);

                mBinding.btnPass.setVisibility(View.INVISIBLE);
                mBinding.txtDesc.setVisibility(View.VISIBLE);
                mBinding.txtDesc.setText(getString(R.string.tips_set_pwd));
                mBinding.txtTitle.setText(getString(R.string.set_pwd_title));
                mBinding.btnRequest.setText(getString(R.string.mis_action_submit));
                mBinding.viewEditPwd.getPwdEdit().setHint(getString(R.string.set_pwd_input_hint));
                mBinding.viewEditRePwd.getPwdEdit().setHint(getString(R.string.set_pwd_input_again_hint));
                mBinding.viewPhoneNum.setVisibility(View.VISIBLE);
                mBinding.viewValidityCode.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Every onClickEventEnter is paired with an onClickEventEnd, including on the early
        // returns below.
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.btn_pass) {
            // Only LoginSetPwd reports RESULT_OK when skipped; in the other modes skipping just
            // closes the page.
            if (type == Type.LoginSetPwd) {
                setResult(RESULT_OK);
            }
            finish();
        } else if (id == R.id.btn_request) {
            // The two lookaheads require at least one ASCII letter and one digit, and every
            // character must be a digit, an ASCII letter or one of ~!@#$%^&*()_+, with a length of
            // 6 to 20. For example, "abc123" passes, "abcdef" fails for lack of a digit, and "abc
            // 12" fails on the space. This reads the view directly, while the repeat check below
            // compares the cached copies.
            if (!Pattern.matches("^(?=.*[a-zA-Z])(?=.*[0-9])([0-9]|[a-zA-Z]|[~!@#$%^&*()_+]){6,20}$",
                    mBinding.viewEditPwd.getInput())) {
                showToast("请输入6-20位字符(必须同时包含字母+数字)");
                MethodInfo.onClickEventEnd();
                return;
            } else if (!pwdStr.equals(rePwdStr)) {
                showToast("两次密码不一致");
                MethodInfo.onClickEventEnd();
                return;
            }
            // The mode picks the endpoint: LoginSetPwd sets a password without a code, ResetPwd
            // retrieves by phone and code, and SetPwd updates with a code.
            if (type == Type.LoginSetPwd) {
                SetPwdRequest();

            } else if (type == Type.ResetPwd) {
                ResetPwdRequest();

            } else if (type == Type.SetPwd) {
                updatePwd();
            }
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * 修改密码
     */
    private void updatePwd() {
        // Posts the MD5 of the new password and the verify code; no phone is sent. Success sets
        // RESULT_OK and finishes, while a failure response shows the server message or the
        // fallback string and leaves the page open.
        RequestUtils.getInstance().execute(new OnRequestListener<Object>() {
            @Override
            protected void onError(Throwable throwable) {
                // A thrown error closes the page first, then hides the loading view and toasts the
                // failure text.
                finish();
                getBasePageHelper().hideLoading();
                showToast(getResources().getString(R.string.set_pwd_tip_Failed));
            }

            @Override
            protected Flowable<ResponEntity<Object>> createFlowable() {
                return RequestUtils.getInstance().post("/auth-center/api/v1/users:update/password", new HashMap<String, Object>() {{
                    put("password", Md5.getVal_UTF8(pwdStr));
                    put("verify_code", codeStr);
                }}, this);
            }

            @Override
            protected void onSuccess(ResponEntity<Object> respon) {
                getBasePageHelper().hideLoading();
                if (respon != null) {
                    if (respon.IsSuccess()) {
                        showToast("设置密码成功");
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        // Shows the server message when it is non-empty and the generic failure
                        // string otherwise; the page stays open so the user can retry.
                        showToast(StringUtils.isEmptyText(respon.getMsg())
                                ? getResources().getString(R.string.set_pwd_tip_Failed) : respon.getMsg());
                    }
                } else {
                    showToast(getResources().getString(R.string.set_pwd_tip_Failed));
                }

            }

        });

    }

    /**
     * Same flow as updatePwd, but the body carries only the password hash, since LoginSetPwd
     * collects no code.
     */
    private void SetPwdRequest() {
        RequestUtils.getInstance().execute(new OnRequestListener<Object>() {
            @Override
            protected void onError(Throwable throwable) {
                finish();
                getBasePageHelper().hideLoading();
                showToast(getResources().getString(R.string.set_pwd_tip_Failed));
            }

            @Override
            protected Flowable<ResponEntity<Object>> createFlowable() {
                return RequestUtils.getInstance().post("/auth-center/api/v1/users:password", new HashMap<String, Object>() {{
                    put("password", Md5.getVal_UTF8(pwdStr));
                }}, this);
            }

            @Override
            protected void onSuccess(ResponEntity<Object> respon) {
                getBasePageHelper().hideLoading();
                if (respon != null) {
                    if (respon.IsSuccess()) {
                        showToast("设置密码成功");
                        setResult(RESULT_OK);
                        finish();

                    } else {
                        showToast(StringUtils.isEmptyText(respon.getMsg())
                                ? getResources().getString(R.string.set_pwd_tip_Failed) : respon.getMsg());
                    }
                } else {
                    showToast(getResources().getString(R.string.set_pwd_tip_Failed));
                }

            }

        });
    }

    /**
     * Sends phone, code and hash. Unlike the other two requests, an error leaves the page open,
     * and success finishes without setResult, so the caller receives no RESULT_OK.
     */
    private void ResetPwdRequest() {
        RequestUtils.getInstance().execute(new OnRequestListener<Object>() {
            @Override
            protected void onError(Throwable throwable) {
                getBasePageHelper().hideLoading();
                showToast(getResources().getString(R.string.reset_pwd_tip_Failed));
            }

            @Override
            protected Flowable<ResponEntity<Object>> createFlowable() {
                return RequestUtils.getInstance().post("/auth-center/api/v1/users:password/retrieve", new HashMap<String, Object>() {{
                    put("phone", phoneStr);
                    put("verify_code", codeStr);
                    put("password", Md5.getVal_UTF8(pwdStr));
                }}, this);
            }

            @Override
            protected void onSuccess(ResponEntity<Object> respon) {
                getBasePageHelper().hideLoading();
                if (respon != null) {
                    if (respon.IsSuccess()) {
                        showToast("重置密码成功");
                        finish();

                    } else {
                        showToast(StringUtils.isEmptyText(respon.getMsg())
                                ? getResources().getString(R.string.reset_pwd_tip_Failed) : respon.getMsg());
                    }
                } else {
                    showToast(getResources().getString(R.string.reset_pwd_tip_Failed));
                }

            }

        });
    }


    public void setTextWatchEvent() {
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // All four inputs are re-read on any change, so the copies stay in step whichever
                // field was edited.
                codeStr = mBinding.viewValidityCode.getInputCode();
                pwdStr = mBinding.viewEditPwd.getInput();
                rePwdStr = mBinding.viewEditRePwd.getInput();
                picCodeStr = mBinding.viewResetpwdPicCode.getInputCode();

                checkButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mBinding.editPhoneNum.addTextChangedListener(new EditTextUtil(mBinding.editPhoneNum) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps EditTextUtil's own handling of the phone text before this page reads it.
                super.onTextChanged(s, start, before, count);
                // In SetPwd the field holds masked text, so phoneStr keeps the number taken from
                // user info instead.
                if (type != Type.SetPwd) {
                    phoneStr = EditTextUtil.getTextWithoutSpaces(mBinding.editPhoneNum);
                }

                // The code view receives the current phoneStr on every phone change.
                mBinding.viewValidityCode.setPhone(phoneStr);

                checkButtonEnable();
            }
        });
        mBinding.viewValidityCode.addInputWatcher(mTextWatcher);
        mBinding.viewEditPwd.addTextWatcher(mTextWatcher);
        mBinding.viewEditRePwd.addTextWatcher(mTextWatcher);
        mBinding.viewResetpwdPicCode.addTextWatcher(mTextWatcher);
    }


    /**
     * 按钮状态
     */
    private void checkButtonEnable() {
        // LoginSetPwd checks only the two passwords because it shows no phone or code field; the
        // other modes also need a valid phone length and code. isValidPwd here is separate from
        // the pattern checked on click.
        if (type == Type.LoginSetPwd) {
            if (InputUtils.isValidPwd(pwdStr) && InputUtils.isValidPwd(rePwdStr)) {
                mBinding.btnRequest.setEnabled(true);
            } else {
                mBinding.btnRequest.setEnabled(false);
            }
        } else {
            if (StringUtils.isPhoneNumberLength(phoneStr)
                    && InputUtils.isValidCode(codeStr)
                    && InputUtils.isValidPwd(pwdStr)
                    && InputUtils.isValidPwd(rePwdStr)) {
                mBinding.btnRequest.setEnabled(true);
            } else {
                mBinding.btnRequest.setEnabled(false);
            }
        }

    }
}
