/*
 * Binds the item_shop_style_three layout: a LinearLayout root holding three ShopResourceLayout
 * children for left, right-top and right-bottom. inflate builds the tree and passes it to bind,
 * which looks up the three children in a fixed order. It returns a binding only when all three are
 * present. lyContent is not searched for, because it is the root itself, so lyContent and getRoot
 * return the same object.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.R;
import com.rensarix.fino.appMain.view.ShopResourceLayout;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemShopStyleThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ShopResourceLayout lyLeft;

  @NonNull
  public final ShopResourceLayout lyRightBottom;

  @NonNull
  public final ShopResourceLayout lyRightTop;

  private ItemShopStyleThreeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull ShopResourceLayout lyLeft,
      @NonNull ShopResourceLayout lyRightBottom, @NonNull ShopResourceLayout lyRightTop) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyLeft = lyLeft;
    this.lyRightBottom = lyRightBottom;
    this.lyRightTop = lyRightTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopStyleThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopStyleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater takes the XMLParseInstrumentation branch, with attachToRoot false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_shop_style_three, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_shop_style_three, parent, false);
    }

    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopStyleThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException even when children are also missing.
      LinearLayout lyContent = (LinearLayout) rootView;

      // Lookup order is ly_left, ly_right_bottom, ly_right_top. For example, with both right-side
      // views absent the error names ly_right_bottom.
      id = R.id.ly_left;
      ShopResourceLayout lyLeft = ViewBindings.findChildViewById(rootView, id);
      if (lyLeft == null) {
        break missingId;
      }

      id = R.id.ly_right_bottom;
      ShopResourceLayout lyRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyRightBottom == null) {
        break missingId;
      }

      id = R.id.ly_right_top;
      ShopResourceLayout lyRightTop = ViewBindings.findChildViewById(rootView, id);
      if (lyRightTop == null) {
        break missingId;
      }

      return new ItemShopStyleThreeBinding((LinearLayout) rootView, lyContent, lyLeft,
          lyRightBottom, lyRightTop);
    }
    // Only reached through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
