/*
 * Binds the phone-binding form layout to typed references: a privacy checkbox, a phone number
 * field, a validity-code view, and four text views. inflate loads activity_binding_phone and
 * passes the tree to bind. bind looks up all seven required views in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. Callers reach the views
 * through the public final fields and the root through getRoot.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rensarix.fino.user.view.ValidityCodeView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityBindingPhoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind requires a ConstraintLayout at the top of the
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ckPrivacy;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ValidityCodeView viewValidityCode;

  /**
   * Only bind creates instances, so every field holds a view that was found under the root.
   */
  private ActivityBindingPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ckPrivacy, @NonNull EditText etPhoneNum, @NonNull TextView tvConfirm,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull ValidityCodeView viewValidityCode) {
    this.rootView = rootView;
    this.ckPrivacy = ckPrivacy;
    this.etPhoneNum = etPhoneNum;
    this.tvConfirm = tvConfirm;
    this.tvPrivacy = tvPrivacy;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewValidityCode = viewValidityCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // attachToRoot is always false here. Attaching is handled afterwards, so the inflated root,
    // not the parent, reaches bind.
    int resource = R.layout.activity_binding_phone;
     if(!(inflater instanceof LayoutInflater)){
            root = inflater.inflate(resource, parent, false);
        }else{
            root = XMLParseInstrumentation.inflate(inflater, resource, parent, false);
        }
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from ck_privacy through view_validity_code in order. If both et_phone_num and
   * tv_tip are absent, the message names et_phone_num.
   */
  @NonNull
  public static ActivityBindingPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ck_privacy;
      // Searches only below rootView. A rootView that is not a ViewGroup yields null here and
      // fails reporting ck_privacy.
      CheckBox ckPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ckPrivacy == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_validity_code;
      // The generic lookup is cast to ValidityCodeView. A different view class under this id
      // raises ClassCastException instead of the missing-view error.
      ValidityCodeView viewValidityCode = ViewBindings.findChildViewById(rootView, id);
      if (viewValidityCode == null) {
        break missingId;
      }

      // Reached only when all seven views were found. A root that is not a ConstraintLayout fails
      // this cast.
      return new ActivityBindingPhoneBinding((ConstraintLayout) rootView, ckPrivacy, etPhoneNum,
          tvConfirm, tvPrivacy, tvTip, tvTitle, viewValidityCode);
    }
    // Resolves the failing id to its full resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
