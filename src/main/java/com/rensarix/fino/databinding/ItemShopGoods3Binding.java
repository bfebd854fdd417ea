/*
 * Binds the item_shop_goods3 layout with the same fields, ids and checks as ItemShopGoods2Binding:
 * an image, a FrameLayout container and a price TextView inside a ConstraintLayout root. inflate
 * produces a detached root, adds it to a parent when asked, and passes it to bind. bind builds the
 * binding only when all three children are found.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemShopGoods3Binding implements ViewBinding {
  /**
   * Root of the item_shop_goods3 layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final TextView tvPrice;

  private ItemShopGoods3Binding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgIcon, @NonNull FrameLayout lyContent, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lyContent = lyContent;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopGoods3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopGoods3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.item_shop_goods3, parent, false);
    }else {
      // Every non-null inflater goes here, and the inflater itself never attaches the inflated
      // root.
      root = XMLParseInstrumentation.inflate(inflater,R.layout.item_shop_goods3, parent, false);
    }

    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopGoods3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run icon, content, price; the first missing view stops the search and is the only
      // one named.
      id = R.id.img_icon;
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_content;
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // A tv_price view that is not a TextView causes ClassCastException instead of the
      // missing-view message.
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemShopGoods3Binding((ConstraintLayout) rootView, imgIcon, lyContent, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, for example ending in id/tv_price
    // when the price view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
