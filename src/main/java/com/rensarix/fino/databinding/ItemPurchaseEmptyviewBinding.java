/*
 * Binds the item_purchase_emptyview layout by inflating it, adding it to a parent if asked, and
 * requiring a single child, tvNodata, under a ConstraintLayout root. Both inflate overloads end in
 * bind, which is the only path to an instance.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemPurchaseEmptyviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNodata;

  private ItemPurchaseEmptyviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseEmptyviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.item_purchase_emptyview, parent, false);
    }else {
      // Any non-null inflater takes this branch. attachToRoot is fixed at false, and any attaching
      // happens below.
      root = XMLParseInstrumentation.inflate(inflater,R.layout.item_purchase_emptyview, parent, false);
    }

    // parent must be non-null when attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseEmptyviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports tv_nodata.
      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPurchaseEmptyviewBinding((ConstraintLayout) rootView, tvNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
