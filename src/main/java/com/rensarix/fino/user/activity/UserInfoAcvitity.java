/*
 * Shows and edits the user's profile: avatar, nickname, ID number, gender, birthday, signature and
 * email. initView wires the row clicks, the image handler, the birthday picker and the edit-result
 * launcher, then initData draws the rows and asks the view model to load the profile, replacing
 * the local UserInfo when the load succeeds. Avatar, gender and birthday changes are written into
 * that one UserInfo and sent at once through updateUserInfo. Text fields are edited in a separate
 * screen whose result is merged back through editResultLauncher and only redrawn. showUserInfo
 * repaints every row from the same object.
 */
package com.rensarix.fino.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.rensarix.baselibrary.Logger;
import com.rensarix.baselibrary.utils.DateUtils;
import com.rensarix.baselibrary.utils.StringUtils;
import com.rensarix.fino.base.image_support.imghandle.Bean.ImageUploadInfo;
import com.rensarix.fino.base.image_support.imghandle.ImageHandler;
import com.rensarix.fino.base.image_support.utils.ImageLoader;
import com.rensarix.fino.base.model.UserInfo;
import com.rensarix.fino.base.mv.BaseRequestObserver;
import com.rensarix.fino.base.mv.IStateObserver;
import com.rensarix.fino.base.mv.MvBaseActivity;
import com.rensarix.fino.base.popupwindow.BasePopupWindow;
import com.rensarix.fino.base.user.UserManagerUtils;
import com.rensarix.fino.base.utils.ChooseMediaFileUtils;
import com.rensarix.fino.base.utils.DatePickerUtils;
import com.rensarix.fino.base.utils.ToastUtils;
import com.rensarix.fino.base.utils.ViewUtil;
import com.rensarix.fino.user.R;
import com.rensarix.fino.user.databinding.ActivityUserInfoBinding;
import com.rensarix.fino.user.utils.FuncUpdateUserInfo;
import com.rensarix.fino.user.viewmodel.UserInfoViewModel;
import com.rennoria.sdk.agent.engine.external.MethodInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserInfoAcvitity extends MvBaseActivity<ActivityUserInfoBinding, UserInfoViewModel> implements View.OnClickListener {
    /**
     * Set up in initView for one cropped image that is uploaded; its listener turns the uploaded
     * URL into the new avatar.
     */
    private ImageHandler mImageHandler;
    private ChooseMediaFileUtils chooseMediaFileUtils;
    /**
     * Creates the helper on the first call and returns the same instance afterwards.
     */
    private ChooseMediaFileUtils getChooseMediaFileUtils(){
        if(chooseMediaFileUtils==null){
            chooseMediaFileUtils = new ChooseMediaFileUtils();
        }
        return chooseMediaFileUtils;
    }
    /**
     * Working copy of the profile that every row reads and every edit writes. initData's success
     * callback replaces it with the loaded profile.
     */
    private UserInfo userInfo;
    /**
     * Creates an empty UserInfo on first use, so callers get an object rather than null even
     * before the load returns.
     */
    private UserInfo getUserInfo(){
        if(userInfo ==null){
            userInfo = new UserInfo();
        }
        return userInfo;
    }
    private DatePickerUtils birthdayDatePicker;
    /**
     * Gender menu, built on the first tap of the gender row and reused on later taps.
     */
    private BasePopupWindow sexPop;

    /**
     * Registered in initView and unregistered in onDestroy; passed to each edit screen so its
     * result comes back to the callback below.
     */
    private ActivityResultLauncher editResultLauncher;

    /**
     * Starts this screen with a plain intent and no extras; the profile is loaded after the screen
     * starts rather than passed in.
     */
    public static void ToActivity(Context context){
        Intent intent = new Intent(context, UserInfoAcvitity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        getToolbar().setMainTitle(getString(R.string.title_user_info));
        // The head icon is a direct view, while the other rows are included layouts, so their
        // listener goes on getRoot() and onClick matches the include ids.
        mBinding.viewUserInfoHeadIcon.setOnClickListener(this);

        mBinding.viewUserInfoIdcard.getRoot().setOnClickListener(this);
        mBinding.viewUserInfoSex.getRoot().setOnClickListener(this);
        mBinding.viewUserInfoBirthday.getRoot().setOnClickListener(this);
        mBinding.viewUserInfoSign.getRoot().setOnClickListener(this);
        mBinding.viewUserInfoMail.getRoot().setOnClickListener(this);

        mImageHandler = new ImageHandler(this);
        // Crop, a single image and upload are all enabled, so one pick ends in onUploadFinish with
        // at most one uploaded URL.
        mImageHandler.config.setNeedCrop(true);
        mImageHandler.config.setMaxCount(1);
        mImageHandler.config.setNeedUpload(true);
        mImageHandler.setImageHandlerListener(new ImageHandler.IImagHandlerListener() {
            @Override
            public void onProgress(String err, int processMsg) {
            }

            @Override
            public void onUploadFinish(boolean issuccess, ImageUploadInfo result) {
                // Closes the dialog opened in onUploadStart on both success and failure.
                getBasePageHelper().dismissLoadingDialog();
                if(issuccess){
                    Logger.i("CusBaseActivity", "onUploadSuccess  : " + result.getUrl());
                    // A successful upload with an empty URL leaves the avatar unchanged and sends
                    // no update.
                    if(!StringUtils.isEmptyText(result.getUrl())){
                        getUserInfo().setAvatar(result.getUrl());
                        updateUserInfo();
                    }
                }else{
                    // On failure only a toast is shown; userInfo is left as it was.
                    showToast( "\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
                }
            }

            @Override
            public void onUploadStart(boolean isSuccess, List<ImageUploadInfo> result) {
                getBasePageHelper().showLoadingDialog();
            }
        });
        // The picker is built once. Each date selected is written into userInfo as the birthday
        // and sent immediately.
        birthdayDatePicker = DatePickerUtils.getBuilder(this,3).setTitleText(getString(R.string.txt_title_birthday_date_pick_title)).build(new DatePickerUtils.OnSelectListener() {

            @Override
            public void onTimeSelected(Date date, View v) {
                getUserInfo().setBirthday(date);
                updateUserInfo();
            }
        });
        // The edit screen returns the edited type and a UserInfo under these two extra keys. Only
        // the fields belonging to that type are copied, so all other local fields keep their
        // current values.
        editResultLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(),result -> {
            if (result != null && result.getResultCode() == Activity.RESULT_OK){
                UserInfoEditAcvitity.Type editType  = (UserInfoEditAcvitity.Type) result.getData().getSerializableExtra("key_Edit_Type");
                UserInfo editUserInfo =  (UserInfo) result.getData().getSerializableExtra("key_Edit_Content");
                if(editType!=null && editUserInfo!=null){
                    switch (editType){
                        //edit user nick name
                        case TypeNickName:{
                            getUserInfo().setUser_name(editUserInfo.getUser_name());
                            break;
                        }
                        // An ID edit also carries birthday and gender, and both are copied along
                        // with the ID number.
                        case TypeIdCard:{
                            getUserInfo().setIdentity_id(editUserInfo.getIdentity_id());
                            getUserInfo().setBirthday(editUserInfo.getBirthday());
                            getUserInfo().setGender(editUserInfo.getGender());
                            break;
                        }
                        case TypeUserSign:{
                            getUserInfo().setSignature(editUserInfo.getSignature());
                            break;
                        }
                        case TypeUserMail:{
                            getUserInfo().setEmail(editUserInfo.getEmail());
                            break;
                        }
                    }
                    // Merged results are only redrawn here, not sent through updateUserInfo. A
                    // missing type or content skips both the merge and the redraw.
                    showUserInfo();
                }
            }
        });
        // Runs after the launcher, picker and image handler exist, so the first draw and the load
        // callbacks can rely on them.
        initData();
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        int vid = v.getId();
        // Each branch matches one row id. A view with no matching branch only passes through the
        // MethodInfo enter and end calls.
        if(vid == R.id.view_user_info_head_icon) {
            updateAvatar(v);
        }else if(vid == R.id.view_user_info_nickname){
            UserInfoEditAcvitity.ToActivity(this,getUserInfo(),UserInfoEditAcvitity.Type.TypeNickName,editResultLauncher);
        }else if(vid == R.id.view_user_info_idcard){
            UserInfoEditAcvitity.ToActivity(this,getUserInfo(),UserInfoEditAcvitity.Type.TypeIdCard,editResultLauncher);
        }else if(vid == R.id.view_user_info_sex){
            try {
                // Each of the two items writes its gender value into userInfo, sends the update
                // and closes the menu.
                if(sexPop==null){
                    sexPop=  new BasePopupWindow(this);
                    sexPop.addMenuItem(getString(R.string.txt_choose_sex_male),v1 -> {
                        MethodInfo.onClickEventEnter(v1, UserInfoAcvitity.class);
                        getUserInfo().setGender(UserInfo.GenderType.Gender_MALE.value);
                        updateUserInfo();
                        sexPop.dismiss();
                        MethodInfo.onClickEventEnd();
                    });
                    sexPop.addMenuItem(getString(R.string.txt_choose_sex_female),v1 -> {
                        MethodInfo.onClickEventEnter(v1, UserInfoAcvitity.class);
                        getUserInfo().setGender(UserInfo.GenderType.Gender_FEMALE.value);
                        updateUserInfo();
                        sexPop.dismiss();
                        MethodInfo.onClickEventEnd();
                    });
                }
                sexPop.showAtCenter(mBinding.getRoot());

            }catch (Exception ex){

            }
        }else if(vid == R.id.view_user_info_birthday){
            // Presets the picker to the current birthday and anchors it at the birthday value
            // text.
            Calendar calendar=  DateUtils.toCalendar(getUserInfo().getBirthdayDate());
            birthdayDatePicker.setCurrentdDate(calendar);
            birthdayDatePicker.show(mBinding.viewUserInfoBirthday.txtUserInfoItemValue);
        }else if(vid == R.id.view_user_info_sign){
            UserInfoEditAcvitity.ToActivity(mContext,getUserInfo(), UserInfoEditAcvitity.Type.TypeUserSign,editResultLauncher);
        }else if(vid == R.id.view_user_info_mail){
            UserInfoEditAcvitity.ToActivity(mContext,getUserInfo(), UserInfoEditAcvitity.Type.TypeUserMail,editResultLauncher);
        }
        MethodInfo.onClickEventEnd();
    }

    private void initData(){
        // The first draw uses whatever userInfo holds, which is an empty object on first entry, so
        // the rows show their labels before the load returns.
        showUserInfo();
        // Both callbacks hide the loading view shown below and redraw. On an error or a null
        // result the previous userInfo is kept, which may still be the empty default.
        mViewModel.userInfoLiveData.observeState(this, new IStateObserver<UserInfo>() {
            @Override
            public void onError(String err, String code, String msg) {
                getBasePageHelper().dismissLoading();
                showUserInfo();
            }

            @Override
            public void onSuccess(UserInfo result, String code, String msg) {
                getBasePageHelper().dismissLoading();
                if(result!=null){
                    userInfo = result;
                }
                showUserInfo();
            }
        });
        // The loading view shown here is closed by either observer callback.
        getBasePageHelper().showLoading();
        mViewModel.loadUserInfo();
    }
    /**
     * display user info
     */
    private void showUserInfo(){
        // Every row is first reset to its label and an empty value, so a field that is now empty
        // does not keep text from an earlier draw.
        mBinding.viewUserInfoNickname.viewUserInfoItem.setBackgroundResource(R.drawable.bg_card_bottom);
        mBinding.viewUserInfoNickname.txtUserInfoItemName.setText(getString(R.string.key_user_info_item_nick_name));
        mBinding.viewUserInfoNickname.txtUserInfoItemValue.setText("");
        ViewUtil.clearDrawables(mBinding.viewUserInfoNickname.txtUserInfoItemValue);

        mBinding.viewUserInfoIdcard.viewUserInfoItem.setBackgroundResource(R.drawable.bg_card_head_white);
        mBinding.viewUserInfoIdcard.viewLine.setVisibility(View.GONE);
        mBinding.viewUserInfoIdcard.txtUserInfoItemName.setText(getString(R.string.key_user_info_item_idcard));
        mBinding.viewUserInfoIdcard.txtUserInfoItemValue.setText("");

        mBinding.viewUserInfoSex.txtUserInfoItemName.setText(getString(R.string.key_user_info_item_sex));
        mBinding.viewUserInfoSex.txtUserInfoItemValue.setText("");

        mBinding.viewUserInfoBirthday.txtUserInfoItemName.setText(getString(R.string.key_user_info_item_birthday));
        mBinding.viewUserInfoBirthday.txtUserInfoItemValue.setText("");

        mBinding.viewUserInfoSign.viewUserInfoItem.setBackgroundResource(R.drawable.bg_card_bottom);
        mBinding.viewUserInfoSign.txtUserInfoItemName.setText(getString(R.string.key_user_info_item_sign));
        mBinding.viewUserInfoSign.txtUserInfoItemValue.setText("");

        mBinding.viewUserInfoMail.txtUserInfoItemName.setText("\u90ae\u7bb1");
        mBinding.viewUserInfoMail.txtUserInfoItemValue.setText("");



        if(getUserInfo()!=null){

            // Each value falls back to an empty string when StringUtils.isEmptyText reports it
            // empty.
            mBinding.viewUserInfoNickname.txtUserInfoItemValue.setText(StringUtils.isEmptyText(getUserInfo().getReal_name())?"":getUserInfo().getReal_name());
            mBinding.viewUserInfoIdcard.txtUserInfoItemValue.setText(StringUtils.isEmptyText(getUserInfo().getIdentity_id())?"":getUserInfo().getIdentity_id());
            mBinding.viewUserInfoSex.txtUserInfoItemValue.setText(getUserInfo().getGenderStr());
            // Formats the birthday with the given pattern; an empty result leaves the value blank.
            String date = DateUtils.formatDate(getUserInfo().getBirthdayDate(),"yyyy\u5e74MM\u6708dd\u65e5");
            mBinding.viewUserInfoBirthday.txtUserInfoItemValue.setText(StringUtils.isEmptyText(date)?"":date);
            mBinding.viewUserInfoSign.txtUserInfoItemValue.setText(StringUtils.isEmptyText(getUserInfo().getSignature())?"":getUserInfo().getSignature());

            if(!TextUtils.isEmpty(getUserInfo().getAvatar())){
                ImageLoader.displayImage(getUserInfo().getAvatar(),mBinding.imgUserHead);
            }

            // Colour and size are reset to the normal style before the checks below, because an
            // earlier draw may have switched these rows to the error style.
            mBinding.viewUserInfoIdcard.txtUserInfoItemValue.setTextColor(getResources().getColor(R.color.txt_color_main));
            mBinding.viewUserInfoBirthday.txtUserInfoItemValue.setTextColor(getResources().getColor(R.color.txt_color_main));
            mBinding.viewUserInfoBirthday.txtUserInfoItemValue.setTextSize(14);
            mBinding.viewUserInfoIdcard.txtUserInfoItemValue.setTextSize(14);
            // A missing ID number replaces the value with the error-coloured prompt at size 12;
            // the birthday check below does the same for a missing birthday.
            if(TextUtils.isEmpty(getUserInfo().getIdentity_id())){
                mBinding.viewUserInfoIdcard.txtUserInfoItemValue.setTextColor(getResources().getColor(R.color.color_error));
                mBinding.viewUserInfoIdcard.txtUserInfoItemValue.setTextSize(12);
                mBinding.viewUserInfoIdcard.txtUserInfoItemValue.setText("\u5b8c\u5584\u8eab\u4efd\u4fe1\u606f\u4fbf\u4e8e\u798f\u5229\u53d1\u653e");
            }
            if(TextUtils.isEmpty(getUserInfo().getBirthday())){
                mBinding.viewUserInfoBirthday.txtUserInfoItemValue.setTextColor(getResources().getColor(R.color.color_error));
                mBinding.viewUserInfoBirthday.txtUserInfoItemValue.setText("\u5b8c\u5584\u8eab\u4efd\u4fe1\u606f\u4fbf\u4e8e\u798f\u5229\u53d1\u653e");
                mBinding.viewUserInfoBirthday.txtUserInfoItemValue.setTextSize(12);
            }
            // Once an ID number exists, the gender, birthday and ID rows lose their click
            // listeners and trailing drawables, so they can no longer be edited from this screen.
            // Later draws do not restore them, because initView is the only place that sets these
            // listeners.
            if(!TextUtils.isEmpty(getUserInfo().getIdentity_id())){
                mBinding.viewUserInfoSex.getRoot().setOnClickListener(null);
                mBinding.viewUserInfoBirthday.getRoot().setOnClickListener(null);
                mBinding.viewUserInfoIdcard.getRoot().setOnClickListener(null);
                ViewUtil.clearDrawables(mBinding.viewUserInfoSex.txtUserInfoItemValue);
                ViewUtil.clearDrawables(mBinding.viewUserInfoBirthday.txtUserInfoItemValue);
                ViewUtil.clearDrawables(mBinding.viewUserInfoIdcard.txtUserInfoItemValue);
            }
            // Email is written only when non-empty; otherwise it keeps the blank value from the
            // reset above.
            if(!TextUtils.isEmpty(getUserInfo().getEmail())){
                mBinding.viewUserInfoMail.txtUserInfoItemValue.setText(getUserInfo().getEmail());
            }

        }
    }

    /**
     * update avatar
     */
    private void updateAvatar(View v){
        // A new menu is built on each tap, unlike sexPop. Each item closes the menu and then
        // starts the camera or the gallery through the image handler, whose result arrives in
        // onUploadFinish.
        BasePopupWindow  popupWindow =  new  BasePopupWindow(this);
        popupWindow.addMenuItem(getString(R.string.txt_choose_camera),v1 -> {
            MethodInfo.onClickEventEnter(v1, UserInfoAcvitity.class);
            popupWindow.dismiss();
            mImageHandler.config.takePhoto(mContext);
            MethodInfo.onClickEventEnd();
        });
        popupWindow.addMenuItem(getString(R.string.txt_choose_image),v1 -> {
            MethodInfo.onClickEventEnter(v1, UserInfoAcvitity.class);
            popupWindow.dismiss();
            mImageHandler.config.chooseImage(mContext);
            MethodInfo.onClickEventEnd();
        });
        popupWindow.showAtCenter(v);
    }

    /**
     * req to update user info
     */
    private void updateUserInfo(){
        // Redraws first so the change shows at once, then shows the dialog and sends the whole
        // local copy. The boolean argument is true when the cached user from UserManagerUtils has
        // no ID number yet, so the cached copy decides it, not the local one.
        showUserInfo();
        getBasePageHelper().showLoadingDialog();
        UserInfo cacheInfo =  UserManagerUtils.getInstance().getUserInfo();
        FuncUpdateUserInfo.getInstance().updateUserInfo(UserInfoAcvitity.this,TextUtils.isEmpty(cacheInfo.getIdentity_id()),getUserInfo(),updateUserInfoCallBack);
    }
    /**
     * Both outcomes close the dialog opened in updateUserInfo. An error only shows a toast, and
     * the local copy keeps the edited value.
     */
    private BaseRequestObserver<Map> updateUserInfoCallBack = new BaseRequestObserver<Map>() {
        @Override
        public void onError(String err, String code, String msg) {
            getBasePageHelper().dismissLoadingDialog();
            ToastUtils.showShort(getString(R.string.tips_user_info_update_failed));
        }

        @Override
        public void onSuccess(Map result, String code, String msg) {
            getBasePageHelper().dismissLoadingDialog();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the launcher that initView registered.
        if(editResultLauncher!=null){
            editResultLauncher.unregister();
        }
    }
}
