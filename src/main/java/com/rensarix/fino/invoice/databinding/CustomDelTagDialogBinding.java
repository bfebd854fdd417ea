/*
 * Builds a typed holder for the custom_del_tag_dialog layout, keeping its LinearLayout root and
 * the tv_num_tip TextView. Either inflate overload passes the root to bind. bind looks the single
 * child up and either returns an instance or throws a NullPointerException naming tv_num_tip.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class CustomDelTagDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumTip;

  @NonNull
  public static CustomDelTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDelTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.custom_del_tag_dialog, parent, false);
    // attachToParent true needs a non-null parent, since the wrapper is called with false and
    // addView is done here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private CustomDelTagDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumTip) {
    this.rootView = rootView;
    this.tvNumTip = tvNumTip;
  }

  @NonNull
  public static CustomDelTagDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // With only one required child, this lookup alone decides between returning and throwing.
      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      return new CustomDelTagDialogBinding((LinearLayout) rootView, tvNumTip);
    }
    // Converts the id to its full resource name so the message shows tv_num_tip rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
