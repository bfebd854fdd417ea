/*
 * Binds the activity_modity_paypwd layout, whose root is a FrameLayout, to nine typed view fields.
 * The inflate overloads produce the view tree and delegate to bind. bind finds each view by ID in
 * a fixed order and constructs the binding only when none is missing. Otherwise it throws with the
 * resource name of the first absent view.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.base.view.SecCodeInputView;
import com.rensarix.fino.user.R;
import com.rensarix.fino.user.view.ValidityCodeView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityModityPaypwdBinding implements ViewBinding {
  /**
   * getRoot returns this as a FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnNext;

  /**
   * Declared as a TextView, not an edit field. findChildViewById casts to the assigned type, so
   * the layout element must be a TextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView editPhoneNum;

  @NonNull
  public final SecCodeInputView editPwd;

  @NonNull
  public final SecCodeInputView editRePwd;

  @NonNull
  public final LinearLayout lyPhoneVerify;

  @NonNull
  public final TextView txtPayPwdDescPwd;

  @NonNull
  public final LinearLayout viewSetPwd;

  @NonNull
  public final ValidityCodeView viewValidityCode;

  /**
   * Only bind calls this, after checking all nine views, which keeps every field non-null.
   */
  private ActivityModityPaypwdBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnNext, @NonNull TextView editPhoneNum, @NonNull SecCodeInputView editPwd,
      @NonNull SecCodeInputView editRePwd, @NonNull LinearLayout lyPhoneVerify,
      @NonNull TextView txtPayPwdDescPwd, @NonNull LinearLayout viewSetPwd,
      @NonNull ValidityCodeView viewValidityCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnNext = btnNext;
    this.editPhoneNum = editPhoneNum;
    this.editPwd = editPwd;
    this.editRePwd = editRePwd;
    this.lyPhoneVerify = lyPhoneVerify;
    this.txtPayPwdDescPwd = txtPayPwdDescPwd;
    this.viewSetPwd = viewSetPwd;
    this.viewValidityCode = viewValidityCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModityPaypwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller is responsible for adding getRoot() to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModityPaypwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root; the parent, if any, only
    // supplies layout params.
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.activity_modity_paypwd, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_modity_paypwd, parent, false);
    }
    // Requires a non-null parent when attachToParent is true. The root is added after it is
    // inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModityPaypwdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the throw after this block, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_phone_num;
      TextView editPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNum == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      SecCodeInputView editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.edit_re_pwd;
      SecCodeInputView editRePwd = ViewBindings.findChildViewById(rootView, id);
      if (editRePwd == null) {
        break missingId;
      }

      id = R.id.ly_phone_verify;
      LinearLayout lyPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (lyPhoneVerify == null) {
        break missingId;
      }

      id = R.id.txt_pay_pwd_desc_pwd;
      TextView txtPayPwdDescPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtPayPwdDescPwd == null) {
        break missingId;
      }

      id = R.id.view_set_pwd;
      LinearLayout viewSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewSetPwd == null) {
        break missingId;
      }

      id = R.id.view_validity_code;
      ValidityCodeView viewValidityCode = ViewBindings.findChildViewById(rootView, id);
      if (viewValidityCode == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root given to bind is not a FrameLayout.
      return new ActivityModityPaypwdBinding((FrameLayout) rootView, btnConfirm, btnNext,
          editPhoneNum, editPwd, editRePwd, lyPhoneVerify, txtPayPwdDescPwd, viewSetPwd,
          viewValidityCode);
    }
    // Resolves the failing ID to a name such as package:id/edit_re_pwd for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
