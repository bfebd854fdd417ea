/*
 * Binds the layout R.layout.item_invoice_status, whose LinearLayout root is also exposed as
 * lyContent. inflate creates the tree, and bind checks that a BaseRecyclerView and a title
 * TextView are present. So getRoot() and lyContent return the same object, and code that changes
 * one affects the other. bind returns a full binding or throws on the first missing id.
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

import com.rensarix.fino.base.view.BaseRecyclerView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemInvoiceStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private ItemInvoiceStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull BaseRecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    (root) = ((!(inflater instanceof LayoutInflater))?inflater.inflate(R.layout.item_invoice_status, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.item_invoice_status, parent, false));
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lyContent is the root itself, not a child. It is taken by a cast rather than by
      // findChildViewById, which only searches below rootView. The cast throws a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout lyContent = (LinearLayout) rootView;

      // If recyclerView is missing, the search stops here and tv_title is never checked.
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as lyContent.
      return new ItemInvoiceStatusBinding((LinearLayout) rootView, lyContent, recyclerView,
          tvTitle);
    }
    // id holds whichever lookup failed last, either recyclerView or tv_title, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
