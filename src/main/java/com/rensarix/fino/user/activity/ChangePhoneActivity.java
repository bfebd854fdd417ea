/*
 * Runs a two-step phone number change. The first panel confirms the current number with a
 * verification code; once the view model reports that step one is done, the flipper shows the
 * second panel, where a new number and its code are bound. Text watchers copy the entered codes
 * and the new number into fields and work out which request button is enabled. The buttons send
 * those fields to updatePhone as step 1 or 2. ViewModelCallBack hides the loading indicator for
 * every result, then advances the flipper, finishes the screen or shows an error.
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
import com.rensarix.fino.base.utils.EditTextUtil;
import com.rensarix.fino.base.utils.InputUtils;
import com.rensarix.fino.base.utils.MobileUtils;
import com.rensarix.fino.base.utils.ToastUtils;
import com.rensarix.fino.user.R;
import com.rensarix.fino.user.databinding.ActivityChangePhoneBinding;
import com.rensarix.fino.user.view.ValidityCodeView;
import com.rensarix.fino.user.viewmodel.ChangePhoneViewModel;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

public class ChangePhoneActivity extends MvBaseActivity<ActivityChangePhoneBinding, ChangePhoneViewModel> {

    /**
     * Holds the raw current number from the stored user info. The field shows the text from
     * getCipherMobile instead, so requests must use this value and not the field text.
     */
    private String oldPhoneStr;
    private String oldCodeStr;
    private String newPhoneStr;
    private String newCodeStr;
    private String oldPhoneVertifySign;

    public static void ToActivity(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    protected void initView() {
        getToolbar().setMainTitle("");
        getToolbar().setLineVisible(false);
        setTextWatchEvent();

        mBinding.viewOldPhone.txtTitle.setText(getString(R.string.txt_change_phone_old_title));
        mBinding.viewOldPhone.txtDesc.setText(R.string.txt_change_phone_old_desc);
        mBinding.viewOldPhone.btnRequest.setText(getString(R.string.txt_change_phone_next));
        // Both buttons start disabled, and only checkButtonEnable enables them, once the number
        // and code pass validation.
        mBinding.viewOldPhone.btnRequest.setEnabled(false);
        mBinding.viewOldPhone.viewValidityCode.setRequestContext(getBasePageHelper(), ValidityCodeView.Type.Type_ChangePhone_Old);
        InputUtils.setMaxLength(mBinding.viewOldPhone.editPhoneNum, 13);
        // The current number cannot be edited: the field only displays it, and the code view is
        // told which number to send the code to.
        mBinding.viewOldPhone.editPhoneNum.setEnabled(false);
        oldPhoneStr = UserManagerUtils.getInstance().getUserInfo().getPhone();
        mBinding.viewOldPhone.editPhoneNum.setText(MobileUtils.getInstance().getCipherMobile(oldPhoneStr));
        mBinding.viewOldPhone.viewValidityCode.setPhone(oldPhoneStr);

        mBinding.viewNewPhone.txtTitle.setText(R.string.txt_change_phone_new_title);
        mBinding.viewNewPhone.txtDesc.setText(R.string.txt_change_phone_new_desc);
        mBinding.viewNewPhone.btnRequest.setText(getString(R.string.txt_change_phone_bind));
        mBinding.viewNewPhone.btnRequest.setEnabled(false);
        // Each code view gets its own type, so a code request can tell the old-number step apart
        // from the new-number step.
        mBinding.viewNewPhone.viewValidityCode.setRequestContext(getBasePageHelper(), ValidityCodeView.Type.Type_ChangePhone_New);
        InputUtils.setMaxLength(mBinding.viewNewPhone.editPhoneNum, 13);

        mBinding.viewOldPhone.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ChangePhoneActivity.class);
                getBasePageHelper().showLoading();
                // Step 1 sends the stored old number with the most recently copied code. The
                // result arrives in ViewModelCallBack, which hides the loading indicator shown
                // here.
                mViewModel.updatePhone(ChangePhoneActivity.this, oldPhoneStr, oldCodeStr, 1);
                MethodInfo.onClickEventEnd();
            }
        });
        mBinding.viewNewPhone.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ChangePhoneActivity.class);
                getBasePageHelper().showLoading();
                // Step 2 sends the new number, with spaces removed, together with its code.
                mViewModel.updatePhone(ChangePhoneActivity.this, newPhoneStr, newCodeStr, 2);
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void initData() {

    }

    public void setTextWatchEvent() {
        // One watcher is shared by both phone fields and both code inputs; whichever of them
        // changes, it re-reads both codes so the fields stay current.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                oldCodeStr = mBinding.viewOldPhone.viewValidityCode.getInputCode();
                newCodeStr = mBinding.viewNewPhone.viewValidityCode.getInputCode();
                checkButtonEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // This listener is added before the shared watcher on the same field. So newPhoneStr is
        // updated, and the code view is pointed at it, before the shared watcher re-checks the
        // buttons.
        mBinding.viewNewPhone.editPhoneNum.addTextChangedListener(new EditTextUtil(mBinding.viewNewPhone.editPhoneNum) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Spaces are removed so that the length check and the request see only the
                // number's characters.
                newPhoneStr = EditTextUtil.getTextWithoutSpaces(mBinding.viewNewPhone.editPhoneNum);
                mBinding.viewNewPhone.viewValidityCode.setPhone(newPhoneStr);
                checkButtonEnable();
            }
        });

        mBinding.viewOldPhone.editPhoneNum.addTextChangedListener(textWatcher);
        mBinding.viewOldPhone.viewValidityCode.addInputWatcher(textWatcher);
        mBinding.viewNewPhone.editPhoneNum.addTextChangedListener(textWatcher);
        mBinding.viewNewPhone.viewValidityCode.addInputWatcher(textWatcher);
    }

    private void checkButtonEnable() {
        // Only the visible panel is checked, so after the flip to step two the old panel's button
        // keeps its last state.
        if (mBinding.viewOldPhone.getRoot().getVisibility() == View.VISIBLE) {
            // A panel's button is enabled only when its number is non-empty, has a valid phone
            // length and is paired with a valid code; if any check fails, the button is disabled.
            if (StringUtils.isEmptyText(oldPhoneStr) || !StringUtils.isPhoneNumberLength(oldPhoneStr) || !InputUtils.isValidCode(oldCodeStr)) {
                mBinding.viewOldPhone.btnRequest.setEnabled(false);
            } else {
                mBinding.viewOldPhone.btnRequest.setEnabled(true);
            }
        }

        if (mBinding.viewNewPhone.getRoot().getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmptyText(newPhoneStr) || !StringUtils.isPhoneNumberLength(newPhoneStr) || !InputUtils.isValidCode(newCodeStr)) {
                mBinding.viewNewPhone.btnRequest.setEnabled(false);
            } else {
                mBinding.viewNewPhone.btnRequest.setEnabled(true);
            }
        }
    }

    @Override
    protected void ViewModelCallBack(int action, Object data) {
        super.ViewModelCallBack(action, data);
        // Runs for every action, including ones the switch does not handle.
        getBasePageHelper().hideLoading();
        switch (action) {
            case ChangePhoneViewModel.RESULT_STEP_ONE:
                // Moves the flipper from the old-number panel to the new-number panel.
                mBinding.vflpHelp.showNext();
                break;
            case ChangePhoneViewModel.RESULT_COMPLETED:
                finish();
                break;
            case ChangePhoneViewModel.RESULT_FAILED:
                // A null or non-String payload shows no toast, and an empty string falls back to a
                // generic network error message.
                if (null != data && data instanceof String) {
                    String errorMsg = (String) data;
                    if (!StringUtils.isEmptyText(errorMsg))
                        ToastUtils.showShort(errorMsg);
                    else ToastUtils.showShort("网络异常，请检查网络或重新加载");
                }
                break;
        }
    }

}
