/*
 * Gives typed access to the three child views of the view_pic_validity_code layout, whose root is
 * a LinearLayout holding one EditText and two ImageViews. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent by hand when asked, and pass the root to bind.
 * bind looks up each child id in a fixed order and builds the instance only if all are found;
 * otherwise it throws, naming the first missing id. The private constructor makes bind the only
 * way to obtain an instance.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewPicValidityCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearPicCode;

  @NonNull
  public final EditText editLoginPicCode;

  @NonNull
  public final ImageView ivShowPicCode;

  @NonNull
  public static ViewPicValidityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPicValidityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Every non-null inflater passes this instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate, always with attachToParent false.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.view_pic_validity_code, parent, false) :
            XMLParseInstrumentation.inflate(inflater, R.layout.view_pic_validity_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPicValidityCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the id that came back null; if
    // edit_login_pic_code is absent, the message names it rather than btn_clear_pic_code.
    missingId: {
      id = R.id.btn_clear_pic_code;
      ImageView btnClearPicCode = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPicCode == null) {
        break missingId;
      }

      id = R.id.edit_login_pic_code;
      EditText editLoginPicCode = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPicCode == null) {
        break missingId;
      }

      id = R.id.iv_show_pic_code;
      ImageView ivShowPicCode = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPicCode == null) {
        break missingId;
      }

      // Construction is reached only after all three lookups succeed, and the cast also requires
      // the root to be a LinearLayout.
      return new ViewPicValidityCodeBinding((LinearLayout) rootView, btnClearPicCode,
          editLoginPicCode, ivShowPicCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ViewPicValidityCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearPicCode, @NonNull EditText editLoginPicCode,
      @NonNull ImageView ivShowPicCode) {
    this.rootView = rootView;
    this.btnClearPicCode = btnClearPicCode;
    this.editLoginPicCode = editLoginPicCode;
    this.ivShowPicCode = ivShowPicCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
