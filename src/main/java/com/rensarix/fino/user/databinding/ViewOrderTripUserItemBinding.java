/*
 * Gives typed access to the four text views of the view_order_trip_user_item layout. The inflate
 * overloads build the tree and pass its root to bind. bind finds tv_desc, tv_detail, tv_name and
 * tv_status in that order and either creates the binding or throws NullPointerException naming the
 * first one not found.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewOrderTripUserItemBinding implements ViewBinding {
  /**
   * This is the root handed to bind, cast to ConstraintLayout, and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private and called only by bind once all four text views are found, so each field is non-null.
   */
  private ViewOrderTripUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Forwards null and false, so the caller receives a detached root.
   */
  @NonNull
  public static ViewOrderTripUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderTripUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // Inflation is always told not to attach, so the view passed to bind is the layout root;
    // attaching happens afterwards in its own step.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(R.layout.view_order_trip_user_item, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, R.layout.view_order_trip_user_item, parent, false);
    }

    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Example: if tv_desc is missing, id stays R.id.tv_desc, the block is left at once, and the
   * three later lookups never run.
   */
  @NonNull
  public static ViewOrderTripUserItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_desc;
      // This returns null when rootView is not a ViewGroup. A view with this id that is not a
      // TextView throws ClassCastException on assignment.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ViewOrderTripUserItemBinding((ConstraintLayout) rootView, tvDesc, tvDetail,
          tvName, tvStatus);
    }
    // The numeric id left by the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
