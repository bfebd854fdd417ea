/*
 * Binds the item_shop_style_two layout, whose only exposed view is its LinearLayout root. bind
 * does no child lookups, so it never raises a missing-view error; it only checks for null and
 * casts the root.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemShopStyleTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout lyContent;

  private ItemShopStyleTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContent) {
    this.rootView = rootView;
    this.lyContent = lyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopStyleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopStyleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater takes the XMLParseInstrumentation branch, with attachToRoot false.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_shop_style_two, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_shop_style_two, parent, false);
    }

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopStyleTwoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout lyContent = (LinearLayout) rootView;

    return new ItemShopStyleTwoBinding((LinearLayout) rootView, lyContent);
  }
}
