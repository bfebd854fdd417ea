/*
 * Binds the login layout's views, including the three custom input views for the picture code,
 * password and validity code, to typed, non-null fields. Screen code obtains the binding through
 * inflate or bind, and the private constructor runs only after every lookup has succeeded. inflate
 * always inflates without attaching, attaches manually when asked, and then delegates to bind,
 * which checks each required id in a fixed order. The first absent id aborts binding with an
 * exception naming it.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rensarix.fino.user.view.PicValidityCodeView;
import com.rensarix.fino.user.view.PwdInputView;
import com.rensarix.fino.user.view.ValidityCodeView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Holds the login screen's views by id. Several of these, such as btnDdLogin, btnWxLogin and
 * btnWxCLogin, are ImageView rather than TextView, so any code that sets text on a button must
 * check the field's type.
 */
@Instrumented
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnChangeLogintype;

  @NonNull
  public final ImageView btnDdLogin;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRestPwd;

  @NonNull
  public final ImageView btnWxCLogin;

  @NonNull
  public final ImageView btnWxLogin;

  @NonNull
  public final CheckBox ckPrivacy;

  @NonNull
  public final EditText editPhoneNum;

  @NonNull
  public final TextView tvCardLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvStaffLogin;

  /**
   * These fields are typed as the module's own PicValidityCodeView, PwdInputView and
   * ValidityCodeView, so findChildViewById returns them already cast. If the layout declares a
   * different class under one of these ids, the assignment fails with ClassCastException rather
   * than with the missing-view exception.
   */
  @NonNull
  public final PicValidityCodeView viewLoginPicCode;

  @NonNull
  public final PwdInputView viewPwd;

  @NonNull
  public final ValidityCodeView viewValidityCode;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnChangeLogintype, @NonNull ImageView btnDdLogin,
      @NonNull TextView btnLogin, @NonNull TextView btnRestPwd, @NonNull ImageView btnWxCLogin,
      @NonNull ImageView btnWxLogin, @NonNull CheckBox ckPrivacy, @NonNull EditText editPhoneNum,
      @NonNull TextView tvCardLogin, @NonNull TextView tvPrivacy, @NonNull TextView tvStaffLogin,
      @NonNull PicValidityCodeView viewLoginPicCode, @NonNull PwdInputView viewPwd,
      @NonNull ValidityCodeView viewValidityCode) {
    this.rootView = rootView;
    this.btnChangeLogintype = btnChangeLogintype;
    this.btnDdLogin = btnDdLogin;
    this.btnLogin = btnLogin;
    this.btnRestPwd = btnRestPwd;
    this.btnWxCLogin = btnWxCLogin;
    this.btnWxLogin = btnWxLogin;
    this.ckPrivacy = ckPrivacy;
    this.editPhoneNum = editPhoneNum;
    this.tvCardLogin = tvCardLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvStaffLogin = tvStaffLogin;
    this.viewLoginPicCode = viewLoginPicCode;
    this.viewPwd = viewPwd;
    this.viewValidityCode = viewValidityCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since inflater is typed LayoutInflater, the instanceof test is true for any non-null value,
    // and inflation is routed through XMLParseInstrumentation.inflate. attachToRoot is false, so
    // the parent only supplies layout params.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_login, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.activity_login, parent, false);
    // The root is added here so that bind still receives the layout root. If attachToParent is
    // true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: only the
      // first missing one is named.
      id = R.id.btn_change_logintype;
      TextView btnChangeLogintype = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLogintype == null) {
        break missingId;
      }

      id = R.id.btn_dd_login;
      ImageView btnDdLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnDdLogin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_rest_pwd;
      TextView btnRestPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnRestPwd == null) {
        break missingId;
      }

      id = R.id.btn_wx_c_login;
      ImageView btnWxCLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWxCLogin == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      ImageView btnWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.ck_privacy;
      CheckBox ckPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ckPrivacy == null) {
        break missingId;
      }

      id = R.id.edit_phone_num;
      EditText editPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_card_login;
      TextView tvCardLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLogin == null) {
        break missingId;
      }

      // This resource id is camelCase, tvPrivacy, unlike its snake_case neighbours, so renaming it
      // in the layout to match them would make this lookup fail.
      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_staff_login;
      TextView tvStaffLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffLogin == null) {
        break missingId;
      }

      id = R.id.view_login_pic_code;
      PicValidityCodeView viewLoginPicCode = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginPicCode == null) {
        break missingId;
      }

      id = R.id.view_pwd;
      PwdInputView viewPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewPwd == null) {
        break missingId;
      }

      id = R.id.view_validity_code;
      ValidityCodeView viewValidityCode = ViewBindings.findChildViewById(rootView, id);
      if (viewValidityCode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a different root type throws
      // ClassCastException only after all the child lookups have passed.
      return new ActivityLoginBinding((FrameLayout) rootView, btnChangeLogintype, btnDdLogin,
          btnLogin, btnRestPwd, btnWxCLogin, btnWxLogin, ckPrivacy, editPhoneNum, tvCardLogin,
          tvPrivacy, tvStaffLogin, viewLoginPicCode, viewPwd, viewValidityCode);
    }
    // id still holds the failed id from the break, and it is resolved to its resource name only on
    // this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
