/*
 * Edits one user-profile field. ToActivity passes a UserInfo and a Type in the Intent. initData
 * sets the title, hint, length limit and input rules for that field, and a TextWatcher keeps
 * editValue current and switches the Done button on or off. Done copies editValue into the
 * matching UserInfo field, checking the email format or deriving birthday and gender from an
 * identity number. updateUserInfo then sends the record and, on success, returns the type and the
 * edited UserInfo as RESULT_OK.
 */
package com.rensarix.fino.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.mv.BaseRequestObserver;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.mv.MvBaseViewModel;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.base.utils.IdentityCardUtils;
import com.rensarix.fino.user.R;
import com.rensarix.fino.user.databinding.ActivityUserInfoEditBinding;
import com.rensarix.fino.user.utils.FuncUpdateUserInfo;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

public class UserInfoEditAcvitity extends MvBaseActivity<ActivityUserInfoEditBinding, MvBaseViewModel> {
    /**
     * Serializable so it can be an Intent extra; the launch Intent and the result Intent both
     * carry it under key_Edit_Type.
     */
    public enum Type implements Serializable{
        TypeNickName(1),
        TypeIdCard(2),
        TypeUserSign(3),TypeUserMail(4);
        private int value;
        Type(int value) {
            this.value = value;
        }
    } ;
    public static final String key_Edit_Type = "key_Edit_Type";
    public static final String key_Edit_Content = "key_Edit_Content";


    /**
     * With a launcher, the edited UserInfo comes back as an activity result; with null the screen
     * is only started, and no result reaches the caller.
     */
    public static void ToActivity(Context context, UserInfo userInfo, Type type, ActivityResultLauncher resultLauncher) {
        Intent intent = new Intent(context, UserInfoEditAcvitity.class);
        intent.putExtra(key_Edit_Type, type);
        intent.putExtra(key_Edit_Content, userInfo);
        if (resultLauncher != null) {
            resultLauncher.launch(intent);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Working copy read from the Intent; Done writes the edit into it before it is sent and
     * returned.
     */
    private UserInfo userInfo;
    private Type editType;
    /**
     * Current field text, refreshed on every change and read when Done is pressed.
     */
    private String editValue;
    /**
     * Field value when the screen opened, or empty; doneStatusChange compares against it.
     */
    private String contentValue;
    @Override
    protected void initView() {
        getToolbar().setMainTitle("");
        getToolbar().setLineVisible(false);
        getToolbar().getRightText().setVisibility(View.VISIBLE);
        getToolbar().getRightText().setText(getString(R.string.mis_action_done));
        getToolbar().getRightText().setEnabled(false);
        getToolbar().getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every exit path calls onClickEventEnd to match this call, including the early
                // return for a bad email.
                MethodInfo.onClickEventEnter(v, UserInfoEditAcvitity.class);
                switch (editType) {
                    case TypeNickName:
                        userInfo.setUser_name(editValue);
                        break;
                    case TypeIdCard:
                        userInfo.setIdentity_id(editValue);
                        // Birthday and gender are overwritten only when the number yields them; a
                        // null date or a sex code other than 1 or 2 keeps the existing values.
                        Date birthDateTime = IdentityCardUtils.getBirthDayFromIdCard(editValue);
                        if(null != birthDateTime){
                            userInfo.setBirthday(birthDateTime);
                        }
                        int sex = IdentityCardUtils.getSexFromIdCard( editValue);
                        if(sex ==1){
                            //maschio
                            userInfo.setGender(UserInfo.GenderType.Gender_MALE.value);
                        }
                        else if(sex == 2){
                            //femmina
                            userInfo.setGender(UserInfo.GenderType.Gender_FEMALE.value);
                        }

                        break;
                    case TypeUserSign:
                        userInfo.setSignature(editValue);
                        break;
                    case TypeUserMail:
                        if(!TextUtils.isEmpty(editValue) && !Pattern.compile("[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,4}").matcher(editValue).matches()) {
                            showToast("邮箱格式不正确");
                            MethodInfo.onClickEventEnd();
                            return;
                        }
                        userInfo.setEmail(editValue);
                        break;
                    default:
                        break;
                }
                updateUserInfo();
                MethodInfo.onClickEventEnd();
            }
        });
        mBinding.editValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editValue = s.toString();
                doneStatusChange(editValue);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initData();
    }

    private void initData() {
        // Without a UserInfo the page shows an error and stops here, leaving the field empty and
        // Done disabled.
        userInfo  = (UserInfo) getIntent().getSerializableExtra(key_Edit_Content);
        if(userInfo == null){
            getBasePageHelper().showError(getString(R.string.err_msg_param_null));
            return;
        }
        editType =  (Type)getIntent().getSerializableExtra(key_Edit_Type);
        getToolbar().getRightText().setVisibility(View.VISIBLE);
        contentValue = "";
        switch (editType) {
            case TypeNickName:
                contentValue = (StringUtils.isEmptyText(userInfo.getUser_name())?"":userInfo.getUser_name());
                mBinding.txtEditTitle.setText(getString(R.string.txt_title_edit_nickname));
                mBinding.txtEditDesc.setText(getString(R.string.txt_desc_edit_nickname));
                mBinding.editValue.setHint(getString(R.string.txt_hint_edit_nickname));
                mBinding.editValue.setLines(1);
                // Length caps differ by type: 50 for nickname and signature, 18 for the identity
                // number, 100 for email.
                mBinding.editValue.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
                break;
            case TypeIdCard:
                contentValue = (StringUtils.isEmptyText(userInfo.getIdentity_id())?"":userInfo.getIdentity_id());
                mBinding.txtEditTitle.setText(getString(R.string.txt_title_edit_idcard));
                mBinding.txtEditDesc.setText("");
                mBinding.editValue.setHint(getString(R.string.txt_hint_edit_idcard));
                mBinding.editValue.setLines(1);
                mBinding.editValue.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
                mBinding.editValue.setKeyListener(DigitsKeyListener.getInstance(getString(R.string.digits_id_card)));
                // an identity number that is already set cannot be changed
                getToolbar().getRightText().setVisibility(StringUtils.isEmptyText(contentValue)?View.VISIBLE:View.GONE);
                break;
            case TypeUserSign:
                contentValue = (StringUtils.isEmptyText(userInfo.getSignature())?"":userInfo.getSignature());
                mBinding.txtEditTitle.setText(getString(R.string.txt_title_edit_sign));
                mBinding.txtEditDesc.setText(getString(R.string.txt_desc_edit_sign));
                mBinding.editValue.setHint(getString(R.string.txt_hint_edit_sign));
                mBinding.editValue.setLines(3);
                mBinding.editValue.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
                break;
            case TypeUserMail:
                contentValue = (StringUtils.isEmptyText(userInfo.getEmail())?"":userInfo.getEmail());
                mBinding.txtEditTitle.setText("设置邮箱");
                mBinding.txtEditDesc.setText("");
                mBinding.editValue.setHint("请输入邮箱");
                mBinding.editValue.setLines(3);
                mBinding.editValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                mBinding.editValue.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });
                break;
            default:
                break;
        }
        editValue = contentValue;
        // setText fires the watcher attached in initView, which sets editValue and the first Done
        // state; for example, a stored nickname "bob" enables Done at once.
        mBinding.editValue.setText(editValue);
    }

    private void doneStatusChange(String editValue) {
        // Done is disabled only when both the original and the current text are empty. Original ""
        // with typed "" disables it, while original "bob" cleared to "" enables it so a value can
        // be removed.
        if(StringUtils.isEmptyText(contentValue) && StringUtils.isEmptyText(editValue)){
            getToolbar().getRightText().setEnabled(false);
        }else{
            getToolbar().getRightText().setEnabled(true);
        }
    }

    private void updateUserInfo() {
        getBasePageHelper().showLoading();
        // The flag comes from the stored session user, not the edited copy, so it is true only
        // while the saved profile has no identity number, even if this edit just set one.
        UserInfo userInfoStorage = UserManagerUtils.getInstance().getUserInfo();
        FuncUpdateUserInfo.getInstance()
                .updateUserInfo(this,TextUtils.isEmpty( userInfoStorage.getIdentity_id()), userInfo, new BaseRequestObserver<Map>() {
            @Override
            public void onError(String code, String friendlyCode,String msg) {
                // On failure the screen stays open and userInfo keeps the edit, so pressing Done
                // again resends it.
                getBasePageHelper().hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(Map o,String code, String msg) {
                getBasePageHelper().hideLoading();
                Intent intent = new Intent();
                intent.putExtra(key_Edit_Type, editType);
                intent.putExtra(key_Edit_Content, userInfo);
                // The caller reads which field changed from key_Edit_Type and the updated record
                // from key_Edit_Content.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
