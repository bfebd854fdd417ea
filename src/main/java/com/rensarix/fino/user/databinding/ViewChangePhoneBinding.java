/*
 * Binds the view_change_phone layout, a LinearLayout root with TextViews btn_request, txt_desc and
 * txt_title, an EditText edit_phone_num, a LinearLayout view_phone_num and a ValidityCodeView.
 * inflate creates the tree and calls bind, which looks up the six children in a fixed order and
 * throws NullPointerException naming the first missing id. Otherwise bind passes all six children
 * and the cast root to the private constructor, so every public field of a returned binding refers
 * to a view found under the root.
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
import com.rensarix.fino.user.view.ValidityCodeView;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRequest;

  @NonNull
  public final EditText editPhoneNum;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout viewPhoneNum;

  /**
   * The field is typed as ValidityCodeView, so the view with id view_validity_code must be that
   * class or a subclass, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ValidityCodeView viewValidityCode;

  @NonNull
  public static ViewChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
    // The instanceof test is true for any non-null inflater, so inflation always uses
    // XMLParseInstrumentation.inflate without attaching. addView below handles attachToParent and
    // needs a non-null parent.
    root = inflater.inflate(R.layout.view_change_phone, parent, false);
    } else {
    root = XMLParseInstrumentation.inflate(inflater, R.layout.view_change_phone, parent, false);}
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ViewChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRequest,
      @NonNull EditText editPhoneNum, @NonNull TextView txtDesc, @NonNull TextView txtTitle,
      @NonNull LinearLayout viewPhoneNum, @NonNull ValidityCodeView viewValidityCode) {
    this.rootView = rootView;
    this.btnRequest = btnRequest;
    this.editPhoneNum = editPhoneNum;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
    this.viewPhoneNum = viewPhoneNum;
    this.viewValidityCode = viewValidityCode;
  }

  @NonNull
  public static ViewChangePhoneBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order is btn_request, edit_phone_num, txt_desc, txt_title, view_phone_num,
      // view_validity_code. For example, with txt_title and view_validity_code both missing, the
      // message names txt_title.
      id = R.id.btn_request;
      TextView btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.edit_phone_num;
      // The generic lookup result is cast to EditText here, so a plain TextView carrying this id
      // fails with ClassCastException rather than the missing-id message.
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

      id = R.id.view_phone_num;
      LinearLayout viewPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNum == null) {
        break missingId;
      }

      id = R.id.view_validity_code;
      ValidityCodeView viewValidityCode = ViewBindings.findChildViewById(rootView, id);
      if (viewValidityCode == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, and a root that is not a
      // LinearLayout then throws ClassCastException.
      return new ViewChangePhoneBinding((LinearLayout) rootView, btnRequest, editPhoneNum, txtDesc,
          txtTitle, viewPhoneNum, viewValidityCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
