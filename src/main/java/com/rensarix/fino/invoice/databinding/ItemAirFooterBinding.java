/*
 * Binds the item_air_footer layout, whose root is a LinearLayout. inflate builds the tree and
 * hands it to bind, which resolves ly_add and then tv_add into final fields. If either child is
 * missing, bind throws a NullPointerException naming the first id not found, so any binding that
 * is returned holds two non-null views.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemAirFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyAdd;

  @NonNull
  public final TextView tvAdd;

  /**
   * Private and called only from bind, once both lookups have succeeded.
   */
  private ItemAirFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyAdd,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.lyAdd = lyAdd;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For any non-null inflater the instanceof test holds, so inflation goes through
    // XMLParseInstrumentation.inflate, always with attachToRoot set to false.
    View root = ((!(inflater instanceof LayoutInflater)) ? inflater.inflate(R.layout.item_air_footer, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_air_footer, parent, false));
    // attachToParent true with a null parent throws at addView, because the attach is done here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirFooterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // ly_add is checked first. If both ids are missing, only ly_add is named in the exception.
      id = R.id.ly_add;
      LinearLayout lyAdd = ViewBindings.findChildViewById(rootView, id);
      if (lyAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. Any other root type fails here with a
      // ClassCastException.
      return new ItemAirFooterBinding((LinearLayout) rootView, lyAdd, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
