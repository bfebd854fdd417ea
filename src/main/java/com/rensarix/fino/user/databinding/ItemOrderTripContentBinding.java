/*
 * Binds the item_order_trip_content layout to one ImageView and seven TextViews under a
 * ConstraintLayout root. inflate parses the layout and delegates to bind, which looks up each
 * child in field order and throws on the first absent one, so a constructed binding holds the full
 * set of views. The references are final and assigned once, so the binding reflects only the view
 * tree it was created from.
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
public final class ItemOrderTripContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvFlightType;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind; seven parameters are TextView, so swapping two in the call would
   * compile and put text in the wrong view.
   */
  private ItemOrderTripContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvAmount, @NonNull TextView tvEndAddress,
      @NonNull TextView tvEndCity, @NonNull TextView tvFlightType,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartCity, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvAmount = tvAmount;
    this.tvEndAddress = tvEndAddress;
    this.tvEndCity = tvEndCity;
    this.tvFlightType = tvFlightType;
    this.tvStartAddress = tvStartAddress;
    this.tvStartCity = tvStartCity;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTripContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTripContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation goes through the monitoring agent's instrumentation
    View root;
    // For a non-null inflater this test is always true, so the instrumented call below runs.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_order_trip_content, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_order_trip_content, parent, false);
    }
    // parent is dereferenced here, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTripContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Each failed lookup breaks to the throw with id pointing at that view. For example, if
    // tv_end_city is absent, the lookups for flight type, start address, start city and time never
    // run, and the message names tv_end_city.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tv_flight_type;
      TextView tvFlightType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightType == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemOrderTripContentBinding((ConstraintLayout) rootView, imgIcon, tvAmount,
          tvEndAddress, tvEndCity, tvFlightType, tvStartAddress, tvStartCity, tvTime);
    }
    // The message shows the resource name rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
