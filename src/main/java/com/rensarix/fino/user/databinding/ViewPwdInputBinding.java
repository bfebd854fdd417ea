/*
 * Gives typed access to the password input row in the view_pwd_input layout: an EditText, a
 * TextView and an AppCompatImageView under a LinearLayout root. The inflate overloads produce the
 * root and delegate to bind. bind checks btn_clear, btn_eyes and edit_pwd in that order and
 * constructs the binding only when every one of them is present.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewPwdInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final AppCompatImageView btnEyes;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public static ViewPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, and attaching is left to the check
    // below, so bind receives the layout's own root rather than the parent.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.view_pwd_input, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.view_pwd_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPwdInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup runs only if the previous one succeeded, so when several views are missing only
    // the first in this order is reported: btn_clear before btn_eyes before edit_pwd.
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_eyes;
      AppCompatImageView btnEyes = ViewBindings.findChildViewById(rootView, id);
      if (btnEyes == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      // The root cast means bind accepts only a LinearLayout root; any other root throws
      // ClassCastException even when all three children exist.
      return new ViewPwdInputBinding((LinearLayout) rootView, btnClear, btnEyes, editPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ViewPwdInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClear,
      @NonNull AppCompatImageView btnEyes, @NonNull EditText editPwd) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnEyes = btnEyes;
    this.editPwd = editPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
