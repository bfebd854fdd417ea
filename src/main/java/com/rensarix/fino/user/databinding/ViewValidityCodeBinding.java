/*
 * Turns the view_validity_code layout into a typed holder that exposes a send button and an input
 * field. inflate builds the view tree and always passes it to bind, which finds both children by
 * id. Callers therefore get either a complete binding or an exception naming the missing view.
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
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewValidityCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSendValityCode;

  @NonNull
  public final EditText editValityCode;

  private ViewValidityCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSendValityCode, @NonNull EditText editValityCode) {
    this.rootView = rootView;
    this.btnSendValityCode = btnSendValityCode;
    this.editValityCode = editValityCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewValidityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, with the parent used only for layout params. addView runs
   * afterwards when attachToParent is true, so a null parent combined with true throws
   * NullPointerException.
   */
  @NonNull
  public static ViewValidityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.view_validity_code, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.view_validity_code, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewValidityCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order, so if both ids are absent the error reports
      // btn_send_vality_code.
      id = R.id.btn_send_vality_code;
      TextView btnSendValityCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendValityCode == null) {
        break missingId;
      }

      id = R.id.edit_vality_code;
      EditText editValityCode = ViewBindings.findChildViewById(rootView, id);
      if (editValityCode == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ViewValidityCodeBinding((LinearLayout) rootView, btnSendValityCode,
          editValityCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
