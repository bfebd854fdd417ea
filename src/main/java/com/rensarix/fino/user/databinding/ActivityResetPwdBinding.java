/*
 * Binds the reset password layout to typed fields for its ten required children, among them two
 * PwdInputView fields, a PicValidityCodeView and a ValidityCodeView. inflate builds the view tree
 * and passes it to bind. bind resolves the children by ID in a fixed order and either returns an
 * instance holding all of them or throws a NullPointerException naming the first missing one. The
 * root must be a LinearLayout, which getRoot returns typed as such.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

@Instrumented
public final class ActivityResetPwdBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class. Callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPass;

  @NonNull
  public final TextView btnRequest;

  @NonNull
  public final EditText editPhoneNum;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * viewEditPwd and viewEditRePwd share a type but are looked up under separate IDs, so each must
   * be present on its own.
   */
  @NonNull
  public final PwdInputView viewEditPwd;

  @NonNull
  public final PwdInputView viewEditRePwd;

  @NonNull
  public final LinearLayout viewPhoneNum;

  @NonNull
  public final PicValidityCodeView viewResetpwdPicCode;

  @NonNull
  public final ValidityCodeView viewValidityCode;

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. parent must be non-null when attachToParent is
   * true, since it is used directly for addView.
   */
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int activity_reset_pwd = R.layout.activity_reset_pwd;
    View view;
    // A non-null inflater always passes the instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate. Neither path attaches during inflation.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(activity_reset_pwd, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, activity_reset_pwd, parent, false);
    }

    // Attaching comes before bind, so a missing child throws while the view is already added to
    // parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten before every lookup and read after the block. If btn_pass and btn_request
    // are found but edit_phone_num is not, the break leaves id at R.id.edit_phone_num, and the
    // message names that ID.
    missingId: {
      id = R.id.btn_pass;
      TextView btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btn_request;
      TextView btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.edit_phone_num;
      // The generic lookup result is assigned to EditText, so a view with this ID of another class
      // fails here with ClassCastException rather than at first use.
      EditText editPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNum == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_edit_pwd;
      PwdInputView viewEditPwd = ViewBindings.findChildViewById(rootView, id);
      if (viewEditPwd == null) {
        break missingId;
      }

      id = R.id.view_edit_re_pwd;
      PwdInputView viewEditRePwd = ViewBindings.findChildViewById(rootView, id);
      if (viewEditRePwd == null) {
        break missingId;
      }

      id = R.id.view_phone_num;
      LinearLayout viewPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNum == null) {
        break missingId;
      }

      id = R.id.view_resetpwd_pic_code;
      PicValidityCodeView viewResetpwdPicCode = ViewBindings.findChildViewById(rootView, id);
      if (viewResetpwdPicCode == null) {
        break missingId;
      }

      id = R.id.view_validity_code;
      ValidityCodeView viewValidityCode = ViewBindings.findChildViewById(rootView, id);
      if (viewValidityCode == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root's type is checked only by this cast
      // to LinearLayout, which throws ClassCastException for any other root.
      return new ActivityResetPwdBinding((LinearLayout) rootView, btnPass, btnRequest, editPhoneNum,
          txtDesc, txtTitle, viewEditPwd, viewEditRePwd, viewPhoneNum, viewResetpwdPicCode,
          viewValidityCode);
    }
    // Converts the ID left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private so instances come only from bind, which has already rejected any null child.
   */
  private ActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPass,
      @NonNull TextView btnRequest, @NonNull EditText editPhoneNum, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle, @NonNull PwdInputView viewEditPwd,
      @NonNull PwdInputView viewEditRePwd, @NonNull LinearLayout viewPhoneNum,
      @NonNull PicValidityCodeView viewResetpwdPicCode, @NonNull ValidityCodeView viewValidityCode) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.btnRequest = btnRequest;
    this.editPhoneNum = editPhoneNum;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
    this.viewEditPwd = viewEditPwd;
    this.viewEditRePwd = viewEditRePwd;
    this.viewPhoneNum = viewPhoneNum;
    this.viewResetpwdPicCode = viewResetpwdPicCode;
    this.viewValidityCode = viewValidityCode;
  }

  /**
   * Returns the root that bind received, typed as LinearLayout through the covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
