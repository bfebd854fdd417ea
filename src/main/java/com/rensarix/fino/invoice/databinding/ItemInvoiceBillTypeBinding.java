/*
 * Gives typed access to the views of the item_invoice_bill_type layout: two image views, an icon
 * container and a name label under a ConstraintLayout root. inflate produces the unattached tree
 * and optionally adds it to a parent. bind then resolves the four children in a fixed order and
 * stops at the first one it cannot find.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemInvoiceBillTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgBg;

  @NonNull
  public final ImageFilterView imgIcon;

  @NonNull
  public final FrameLayout lyIcon;

  @NonNull
  public final TextView tvName;

  private ItemInvoiceBillTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgBg, @NonNull ImageFilterView imgIcon,
      @NonNull FrameLayout lyIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
    this.lyIcon = lyIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBillTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBillTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root;
    // Because the inflater is declared as LayoutInflater, this test passes whenever it is
    // non-null, and the instrumented inflate call is used.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_invoice_bill_type, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_invoice_bill_type, parent, false);
    }
    // addView is called on parent, so passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBillTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order img_bg, img_icon, ly_icon, tv_name. If img_icon is missing, the
    // loop breaks with id still set to R.id.img_icon and tv_name is never searched.
    missingId: {
      id = R.id.img_bg;
      ImageFilterView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageFilterView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_icon;
      FrameLayout lyIcon = ViewBindings.findChildViewById(rootView, id);
      if (lyIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The constructor is reached only once all four lookups succeed, so no field can hold null.
      // The root must be a ConstraintLayout or the cast fails.
      return new ItemInvoiceBillTypeBinding((ConstraintLayout) rootView, imgBg, imgIcon, lyIcon,
          tvName);
    }
    // getResourceName turns the numeric id back into a readable name, for example one ending in
    // id/img_icon, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
