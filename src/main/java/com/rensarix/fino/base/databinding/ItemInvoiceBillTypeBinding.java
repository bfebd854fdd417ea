/*
 * Inflates the item_invoice_bill_type layout and binds two ImageFilterView widgets, a FrameLayout
 * and a TextView beneath its ConstraintLayout root. inflate produces the view tree, optionally
 * attaches it, then calls bind. bind resolves the four ids in turn and builds the binding only
 * when all of them are found. A missing id stops with a NullPointerException whose message carries
 * that id's resource name.
 */
package com.rensarix.fino.base.databinding;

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

import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemInvoiceBillTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageFilterView is the ConstraintLayout library's ImageView subclass. imgBg and imgIcon accept
   * ordinary image calls as well as its filter and rounding attributes.
   */
  @NonNull
  public final ImageFilterView imgBg;

  @NonNull
  public final ImageFilterView imgIcon;

  /**
   * lyIcon is a FrameLayout container, bound separately from the image views that may sit inside
   * it.
   */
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
    // Same as inflate(inflater, null, false): nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceBillTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = null;
    if((inflater instanceof LayoutInflater)){
      // Non-null inflaters take this branch; attach is false, and attaching is done below when
      // requested.
      root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_invoice_bill_type, parent, false);
    }else{
      root = inflater.inflate(R.layout.item_invoice_bill_type, parent, false);
    }
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      (parent).addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBillTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is img_bg, img_icon, ly_icon, tv_name. If img_icon and tv_name are both missing,
      // only img_icon is reported.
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemInvoiceBillTypeBinding((ConstraintLayout) rootView, imgBg, imgIcon, lyIcon,
          tvName);
    }
    // id holds the id whose lookup broke out of the block, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
