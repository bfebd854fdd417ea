/*
 * Binds the layout R.layout.item_invoice_verify to three TextView fields under a ConstraintLayout
 * root. inflate creates the tree and bind looks up tv_desc, tv_name and tv_status in that order,
 * building the binding only when all three are found. Callers reach the root through getRoot and
 * read the text views as final fields.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemInvoiceVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemInvoiceVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    (root) = ((!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.item_invoice_verify, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_invoice_verify, parent, false));
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceVerifyBinding bind(@NonNull View rootView) {
    // id changes before each lookup, so a failed lookup leaves the matching id in place for the
    // message.
    int id;
    missingId: {
      // The order of lookups sets which view is reported: with tv_desc and tv_status both missing,
      // only tv_desc appears in the exception.
      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws even when all three children
      // exist.
      return new ItemInvoiceVerifyBinding((ConstraintLayout) rootView, tvDesc, tvName, tvStatus);
    }
    // For example, if only tv_status is missing, the first two lookups succeed and the message
    // ends with tv_status's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
