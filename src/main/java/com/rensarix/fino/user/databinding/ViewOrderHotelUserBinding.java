/*
 * Gives typed access to the four views of the view_order_hotel_user layout. The inflate overloads
 * create the tree and pass its root to bind, which looks up each view by id in turn and either
 * builds the binding or throws NullPointerException naming the first absent id.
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
public final class ViewOrderHotelUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  /**
   * Private and called only from bind once all four views are found, so the fields are never null.
   */
  private ViewOrderHotelUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null and false, so the returned root is not attached to any container.
   */
  @NonNull
  public static ViewOrderHotelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderHotelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // Inflation always uses false as the attach flag, so the view handed to bind is the layout
    // root and not parent.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(R.layout.view_order_hotel_user, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, R.layout.view_order_hotel_user, parent, false);
    }

    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Example: if tv_status and tv_title are found but tv_user_name is not, the block is left with
   * id set to R.id.tv_user_name, and view_line is never searched.
   */
  @NonNull
  public static ViewOrderHotelUserBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_status;
      // R.id.tv_status is the same constant other layouts use, but the search only covers the
      // views below this rootView, so only this tree's view is bound.
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewOrderHotelUserBinding((ConstraintLayout) rootView, tvStatus, tvTitle,
          tvUserName, viewLine);
    }
    // getResourceName resolves the id left by the failing lookup into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
