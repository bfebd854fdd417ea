/*
 * Gives typed access to the view_order_trip_user layout, which has a LinearLayout container and a
 * title. inflate builds the tree and bind resolves the two children by id, throwing with the first
 * missing id's name if either is absent.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
public final class ViewOrderTripUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The LinearLayout found by id under the root; the binding reaches the container only and not
   * any views inside it.
   */
  @NonNull
  public final LinearLayout lyTripUser;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind after both lookups succeed.
   */
  private ViewOrderTripUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyTripUser, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyTripUser = lyTripUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent and without attaching.
   */
  @NonNull
  public static ViewOrderTripUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderTripUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // The attach flag stays false during inflation so that bind receives the layout root; adding
    // to parent is a separate step.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(R.layout.view_order_trip_user, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, R.layout.view_order_trip_user, parent, false);
    }

    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewOrderTripUserBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // With only two lookups, the reported id is ly_trip_user if the first fails, including when
    // rootView is not a ViewGroup, and tv_title otherwise.
    missingId: {
      id = R.id.ly_trip_user;
      LinearLayout lyTripUser = ViewBindings.findChildViewById(rootView, id);
      if (lyTripUser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new ViewOrderTripUserBinding((ConstraintLayout) rootView, lyTripUser, tvTitle);
    }
    // This is reached only when the labeled block is left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
