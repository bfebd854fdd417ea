/*
 * Binds the item_bill_trip layout to thirteen required child views and its ConstraintLayout root.
 * inflate creates the tree, adds it to a parent if asked, then passes the root to bind. bind
 * searches for each id in turn, and on the first null it stops and throws with that id's resource
 * name. Otherwise it builds an immutable binding whose public fields hold the found views.
 */
package com.rensarix.fino.flow.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.flow.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemBillTripBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final ImageView imgTrip;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFlightType;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewEndDot;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineV;

  @NonNull
  public final View viewStartDot;

  /**
   * Private; bind calls it only after all thirteen views were found, so no field is ever null.
   */
  private ItemBillTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgAvatar, @NonNull ImageView imgTrip,
      @NonNull TextView tvDuration, @NonNull TextView tvEndCity, @NonNull TextView tvEndTime,
      @NonNull TextView tvFlightType, @NonNull TextView tvStartCity,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull View viewEndDot,
      @NonNull View viewLine, @NonNull View viewLineV, @NonNull View viewStartDot) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgTrip = imgTrip;
    this.tvDuration = tvDuration;
    this.tvEndCity = tvEndCity;
    this.tvEndTime = tvEndTime;
    this.tvFlightType = tvFlightType;
    this.tvStartCity = tvStartCity;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.viewEndDot = viewEndDot;
    this.viewLine = viewLine;
    this.viewLineV = viewLineV;
    this.viewStartDot = viewStartDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root keeps no LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemBillTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Inflation goes through the monitoring SDK's parser.
    if (!(inflater instanceof LayoutInflater)) {
      // Runs only if the instanceof test fails, which no non-null inflater does.
      root = inflater.inflate(R.layout.item_bill_trip, parent, false);
    } else {
      // The false attach flag makes inflate return the item root rather than the parent. The
      // parent, if any, still shapes the LayoutParams.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_bill_trip, parent, false);
    }
    // Attaching manually afterwards keeps root pointing at the item view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ItemBillTripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before looking it up, so a break carries out the id that failed. For
      // example, if every view through tv_title exists but view_end_dot does not, the exception
      // names view_end_dot.
      id = R.id.img_avatar;
      SimpleDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // Lookups return null when no view below rootView has the id, and a null ends the search at
      // once.
      id = R.id.img_trip;
      ImageView imgTrip = ViewBindings.findChildViewById(rootView, id);
      if (imgTrip == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_flight_type;
      TextView tvFlightType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightType == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_end_dot;
      View viewEndDot = ViewBindings.findChildViewById(rootView, id);
      if (viewEndDot == null) {
        break missingId;
      }

      // view_line, view_line_v and view_start_dot are held as plain View, so any view type with
      // these ids passes.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_v;
      View viewLineV = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV == null) {
        break missingId;
      }

      id = R.id.view_start_dot;
      View viewStartDot = ViewBindings.findChildViewById(rootView, id);
      if (viewStartDot == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeeded. The root must be a ConstraintLayout, or
      // the cast throws a ClassCastException.
      return new ItemBillTripBinding((ConstraintLayout) rootView, imgAvatar, imgTrip, tvDuration,
          tvEndCity, tvEndTime, tvFlightType, tvStartCity, tvStartTime, tvTitle, viewEndDot,
          viewLine, viewLineV, viewStartDot);
    }
    // Maps the int id to its package:type/name string so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable via a break from the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
