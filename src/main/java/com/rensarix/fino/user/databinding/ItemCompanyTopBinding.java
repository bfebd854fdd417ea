/*
 * Gives typed access to the expired-label and name TextViews of the item_company_top layout. Both
 * inflate overloads call bind, which resolves the two children in order and fails on the first one
 * it cannot find.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemCompanyTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvName;

  private ItemCompanyTopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvExpired,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvExpired = tvExpired;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent affects only the layout params of the inflated root. Adding it to parent is done
    // separately below, and only when attachToParent is true.
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_company_top, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_company_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tv_expired is checked before tv_name. If both are missing, the exception names tv_expired,
    // since control leaves the block before tv_name is looked up.
    missingId: {
      id = R.id.tv_expired;
      TextView tvExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children were found at this point. The cast requires a ConstraintLayout root.
      return new ItemCompanyTopBinding((ConstraintLayout) rootView, tvExpired, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
