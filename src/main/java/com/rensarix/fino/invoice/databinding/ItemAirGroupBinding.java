/*
 * Binds the item_air_group layout, whose root is a LinearLayout, exposing its ly_content and
 * tv_title children. inflate creates the tree and passes its root to bind. bind looks up both ids
 * in order and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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
public final class ItemAirGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, so both child references are non-null.
   */
  private ItemAirGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The instanceof check is true for every non-null inflater, so XMLParseInstrumentation.inflate
    // does the inflation, with attachToRoot false.
    View root = ((!(inflater instanceof LayoutInflater)) ? inflater.inflate(R.layout.item_air_group, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_air_group, parent, false));
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // R.id.ly_content is also bound by FragmentInvoiceListBinding. This lookup searches only
      // under the rootView passed in, so a view carrying the same id in another layout is not
      // picked up.
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root has another type.
      return new ItemAirGroupBinding((LinearLayout) rootView, lyContent, tvTitle);
    }
    // Reached only after a break. For example, a missing tv_title leaves id equal to
    // R.id.tv_title, and the message ends in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
