/*
 * Binds the item_shop_style_one layout, exposing its LinearLayout root and one ShopResourceLayout
 * child. inflate builds the tree and passes it to bind, which requires the ly_content child and
 * throws if it is absent. bind can also wrap a tree that was inflated elsewhere.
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
public final class ItemShopStyleOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShopResourceLayout lyContent;

  private ItemShopStyleOneBinding(@NonNull LinearLayout rootView,
      @NonNull ShopResourceLayout lyContent) {
    this.rootView = rootView;
    this.lyContent = lyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopStyleOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopStyleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater takes the XMLParseInstrumentation branch, always with attachToRoot
    // false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_shop_style_one, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_shop_style_one, parent, false);
    }

    // Inflating against parent and adding the root afterwards keeps the parent's layout params
    // while letting the caller decide whether it joins. True with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopStyleOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ly_content;
      // findChildViewById searches below the root only, so a root that itself carries ly_content
      // does not satisfy this lookup.
      ShopResourceLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, and only after the
      // child check has passed.
      return new ItemShopStyleOneBinding((LinearLayout) rootView, lyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
