/*
 * Binds the item_shop_top layout: a ConstraintLayout root with an icon view, a FrameLayout content
 * container and a price text view. inflate builds the tree and passes it to bind, which looks up
 * the three children in order. Any missing child makes bind throw a NullPointerException that
 * names the first id not found. Callers can then fill lyContent or set the icon and price through
 * the returned fields.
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
public final class ItemShopTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  /**
   * Typed as FrameLayout, so the ly_content view in this layout must be a FrameLayout. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final TextView tvPrice;

  private ItemShopTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgIcon, @NonNull FrameLayout lyContent,
      @NonNull TextView tvPrice) {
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
  public static ItemShopTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater takes the XMLParseInstrumentation branch; attaching is left to the
    // step below.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_shop_top, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_shop_top, parent, false);
    }

    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is img_icon, ly_content, tv_price. For example, a tree with only tv_price present
    // fails naming img_icon.
    missingId: {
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
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all children are found, so a wrong root type
      // surfaces as ClassCastException.
      return new ItemShopTopBinding((ConstraintLayout) rootView, imgIcon, lyContent, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
