/*
 * Binds view_order_detail_products, a LinearLayout root with two TextViews under the product name
 * and price ids. inflate creates the view, optionally adds it to parent, and passes it to bind.
 * bind resolves both ids and returns a binding whose public fields can be read at once, or throws
 * if either is missing.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewOrderDetailProductsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOrderDetailProductName;

  @NonNull
  public final TextView txtOrderDetailProductPrice;

  private ViewOrderDetailProductsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtOrderDetailProductName,
      @NonNull TextView txtOrderDetailProductPrice) {
    this.rootView = rootView;
    this.txtOrderDetailProductName = txtOrderDetailProductName;
    this.txtOrderDetailProductPrice = txtOrderDetailProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is created detached and the caller attaches getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root =
        !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.view_order_detail_products, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.view_order_detail_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The name is looked up before the price, so if both are missing the message names
    // txt_order_detail_product_name.
    missingId: {
      id = R.id.txt_order_detail_product_name;
      TextView txtOrderDetailProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDetailProductName == null) {
        break missingId;
      }

      id = R.id.txt_order_detail_product_price;
      TextView txtOrderDetailProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDetailProductPrice == null) {
        break missingId;
      }

      return new ViewOrderDetailProductsBinding((LinearLayout) rootView, txtOrderDetailProductName,
          txtOrderDetailProductPrice);
    }
    // Reached only after a break, with id set to the first unresolved lookup. The exception
    // message is the fixed prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
