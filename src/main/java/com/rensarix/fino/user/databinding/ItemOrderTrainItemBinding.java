/*
 * Binds the item_order_train_item layout to final, non-null references for its eight child views
 * (one ImageView, six TextViews and one plain View) and its ConstraintLayout root. Both inflate
 * overloads parse the layout and delegate to bind, which can also be used on an existing view
 * tree. bind checks every id before constructing, so an instance exists only for a complete
 * layout.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class ItemOrderTrainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvStartStation;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final View viewDashLine;

  /**
   * Reached only through bind; six of the parameters are TextView, so swapping two of them in the
   * call would still compile and send text to the wrong view.
   */
  private ItemOrderTrainItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull TextView tvAmount, @NonNull TextView tvEndStation, @NonNull TextView tvStartStation,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvUser,
      @NonNull View viewDashLine) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvAmount = tvAmount;
    this.tvEndStation = tvEndStation;
    this.tvStartStation = tvStartStation;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
    this.viewDashLine = viewDashLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root keeps none of the layout params a container would
    // supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation goes through the monitoring agent's instrumentation
    View root;
    // A non-null inflater always satisfies this test, so the instrumented inflate below is the
    // path taken.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_order_train_item, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_order_train_item, parent, false);
    }
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, and the view is added before bind
      // checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTrainItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Lookups run in field order, and the first null breaks to the throw with id still naming that
    // view. For example, a missing tv_status stops the search before tv_time and tv_user are
    // looked up.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_end_station;
      TextView tvEndStation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndStation == null) {
        break missingId;
      }

      id = R.id.tv_start_station;
      TextView tvStartStation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartStation == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise a ClassCastException is thrown here instead
      // of the missing-view error.
      return new ItemOrderTrainItemBinding((ConstraintLayout) rootView, imgArrow, tvAmount,
          tvEndStation, tvStartStation, tvStatus, tvTime, tvUser, viewDashLine);
    }
    // The resource name, not the integer id, goes into the message so the absent view can be
    // traced to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
