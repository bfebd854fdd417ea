/*
 * Binds the view_invoice_menu layout, a ConstraintLayout root, to four required TextViews. inflate
 * always inflates without attaching, optionally adds the result to the parent, and passes it to
 * bind. bind builds the binding only when every child is found and otherwise reports the first
 * missing id by resource name.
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
public final class ViewInvoiceMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvState;

  /**
   * Private; bind calls it only after all four lookups succeed, so every final field is non-null.
   */
  private ViewInvoiceMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCompany,
      @NonNull TextView tvLable, @NonNull TextView tvMore, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvCompany = tvCompany;
    this.tvLable = tvLable;
    this.tvMore = tvMore;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvoiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvoiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
// Attaching is always passed as false, so bind gets the layout root rather than the parent;
// addView does any attaching.
if (!(inflater instanceof android.view.LayoutInflater)) {
    root = inflater.inflate(R.layout.view_invoice_menu, parent, false);
} else {
    root = XMLParseInstrumentation.inflate(inflater, R.layout.view_invoice_menu, parent, false);
};
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvoiceMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical order, tv_company to tv_state. A view of the wrong class at an
    // id throws ClassCastException on assignment.
    missingId: {
      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = ViewBindings.findChildViewById(rootView, id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewInvoiceMenuBinding((ConstraintLayout) rootView, tvCompany, tvLable, tvMore,
          tvState);
    }
    // With tv_lable and tv_state both absent, the lookups stop at tv_lable, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
