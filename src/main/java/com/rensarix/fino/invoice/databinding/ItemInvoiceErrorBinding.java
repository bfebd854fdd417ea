/*
 * Wraps the item_invoice_error layout, a ConstraintLayout with an icon drawee view, a select icon
 * inside a select container, and amount, error, source and title text views. inflate builds the
 * tree and hands it to bind. bind resolves the seven children in a fixed order and builds the
 * binding only if each one is found. Callers then populate and wire the views through the public
 * final fields, while getRoot returns the root ConstraintLayout.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemInvoiceErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout lySelect;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private ItemInvoiceErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgIcon, @NonNull ImageView imgSelect,
      @NonNull LinearLayout lySelect, @NonNull TextView tvAmount, @NonNull TextView tvError,
      @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgSelect = imgSelect;
    this.lySelect = lySelect;
    this.tvAmount = tvAmount;
    this.tvError = tvError;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back unattached, so the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_invoice_error, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_invoice_error, parent, false);
    }
    // Attaching happens after inflation; a null parent with attachToParent true throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before looking it up, so when a lookup returns null the break
    // carries the exact missing id to the error path and later lookups are skipped.
    missingId: {
      id = R.id.img_icon;
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ly_select;
      LinearLayout lySelect = ViewBindings.findChildViewById(rootView, id);
      if (lySelect == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemInvoiceErrorBinding((ConstraintLayout) rootView, imgIcon, imgSelect, lySelect,
          tvAmount, tvError, tvSource, tvTitle);
    }
    // Example: if img_icon, img_select and ly_select resolve but tv_amount does not, id equals
    // R.id.tv_amount, so the message names that resource, and tv_error, tv_source and tv_title go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
