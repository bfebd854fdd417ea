/*
 * Binds the layout R.layout.item_invoice_verify_record, a ConstraintLayout root with a nested
 * ConstraintLayout, lyContent, and three TextViews. inflate creates the tree and bind checks the
 * four children in a fixed order. Unlike the bindings whose root doubles as lyContent, this
 * lyContent is a separate child found by id, so it is not the same object getRoot returns.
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
public final class ItemInvoiceVerifyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemInvoiceVerifyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyContent, @NonNull TextView tvDesc, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceVerifyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceVerifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    (root) = ((!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.item_invoice_verify_record, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_invoice_verify_record, parent, false));
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceVerifyRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lyContent is searched for below the root, so a layout whose root itself carries ly_content
      // still fails here.
      id = R.id.ly_content;
      // The cast requires the view under ly_content to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      ConstraintLayout lyContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast separately from lyContent, and both casts must succeed for the binding to
      // be built.
      return new ItemInvoiceVerifyRecordBinding((ConstraintLayout) rootView, lyContent, tvDesc,
          tvStatus, tvTitle);
    }
    // Only the first missing id in lookup order (ly_content, tv_desc, tv_status, tv_title) reaches
    // the message, for example tv_status when it and tv_title are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
