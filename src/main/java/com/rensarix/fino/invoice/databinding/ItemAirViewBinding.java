/*
 * Binds the item_air_view layout, whose root is a ConstraintLayout, to its two TextViews,
 * tv_left_value and tv_right_value. inflate creates the tree and hands it to bind. bind looks up
 * the left id and then the right one, and builds the binding only when both are found. A missing
 * id ends bind with a NullPointerException carrying that id's resource name.
 */
package com.rensarix.fino.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemAirViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvRightValue;

  /**
   * Called only from bind, after both lookups have returned views.
   */
  private ItemAirViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLeftValue,
      @NonNull TextView tvRightValue) {
    this.rootView = rootView;
    this.tvLeftValue = tvLeftValue;
    this.tvRightValue = tvRightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null inflater passes the instanceof test, so inflation goes through
    // XMLParseInstrumentation.inflate, with attachToRoot always false.
    View root = ((!(inflater instanceof LayoutInflater)) ? inflater.inflate(R.layout.item_air_view, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.item_air_view, parent, false));
    // parent must be non-null when attachToParent is true, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // tv_left_value is checked before tv_right_value. If both are missing, only tv_left_value is
      // reported.
      id = R.id.tv_left_value;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException.
      return new ItemAirViewBinding((ConstraintLayout) rootView, tvLeftValue, tvRightValue);
    }
    // getResourceName gives package:type/entry. For example, a missing tv_right_value yields a
    // message ending in :id/tv_right_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
