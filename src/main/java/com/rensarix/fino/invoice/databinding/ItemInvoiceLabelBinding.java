/*
 * Holds typed references to the views of item_invoice_label. inflate inflates without attaching,
 * adds the root itself when asked, then hands the root to bind. bind checks each child id and
 * throws if one is missing. The root LinearLayout is also exposed as lyContent.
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

/**
 * Binds item_invoice_label: the root LinearLayout (lyContent) and its label text.
 */
public final class ItemInvoiceLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvName;

  private ItemInvoiceLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done separately so the returned view is
    // the root and not the parent.
    View root = inflater.inflate(R.layout.item_invoice_label, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a LinearLayout; any other type throws ClassCastException.
      LinearLayout lyContent = (LinearLayout) rootView;

      // id is kept outside the block so the error path can name the view that was not found.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        // The labelled break jumps past the return to the error below.
        break missingId;
      }

      return new ItemInvoiceLabelBinding((LinearLayout) rootView, lyContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view as its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
