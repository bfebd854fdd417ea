/*
 * Binds the layout R.layout.item_invoice_tag: a LinearLayout root, also exposed as lyContent,
 * holding one TextView. inflate creates the tree and optionally attaches it, then bind fills the
 * fields. bind needs only tv_name to be found beneath the root.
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
public final class ItemInvoiceTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvName;

  private ItemInvoiceTagBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyContent,
      @NonNull TextView tvName) {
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
  public static ItemInvoiceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    (root) = ((!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.item_invoice_tag, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_invoice_tag, parent, false));
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as lyContent directly, because findChildViewById never returns the root
      // itself. A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout lyContent = (LinearLayout) rootView;

      // This is the only lookup, so any exception from this bind names tv_name.
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and lyContent are the same object here.
      return new ItemInvoiceTagBinding((LinearLayout) rootView, lyContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
