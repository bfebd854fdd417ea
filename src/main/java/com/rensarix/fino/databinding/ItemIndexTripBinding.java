/*
 * Binds the item_index_trip layout, whose root ConstraintLayout holds twelve required children:
 * two images, nine text views and a dash line view. inflate inflates without attaching, adds the
 * root to parent when asked and then calls bind. bind looks up each child in a fixed order and
 * builds the binding only after all twelve are found. The first absent child ends the process with
 * a NullPointerException naming its resource, so callers never get a binding with a null field.
 */
package com.rensarix.fino.databinding;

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
import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemIndexTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Fresco's SimpleDraweeView, so the layout must use that class, or a subclass, for
   * img_avatar.
   */
  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvAssistFlightState;

  @NonNull
  public final TextView tvDelayTips;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under view_dash_line satisfies the lookup.
   */
  @NonNull
  public final View viewDashLine;

  private ItemIndexTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgAvatar, @NonNull ImageView imgIcon,
      @NonNull TextView tvAssistFlightState, @NonNull TextView tvDelayTips,
      @NonNull TextView tvEndAddress, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartAddress, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvTitle, @NonNull View viewDashLine) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgIcon = imgIcon;
    this.tvAssistFlightState = tvAssistFlightState;
    this.tvDelayTips = tvDelayTips;
    this.tvEndAddress = tvEndAddress;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartAddress = tvStartAddress;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.viewDashLine = viewDashLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Reached only with a null inflater; every non-null one is a LayoutInflater and goes to
    // XMLParseInstrumentation.inflate.
    if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.item_index_trip, parent, false);
    } else {
        root = XMLParseInstrumentation.inflate(inflater, R.layout.item_index_trip, parent, false);
    }
    // Attaching happens only here, after detached inflation; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexTripBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is reassigned before each of the twelve lookups, so after a break it names the first
    // child not found. If only tv_end_time and tv_title were missing, the message would name
    // tv_end_time, the seventh lookup.
    missingId: {
      id = R.id.img_avatar;
      SimpleDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_assist_flight_state;
      // findChildViewById is generic, so a view found under this ID that is not a TextView throws
      // ClassCastException at this assignment rather than breaking out.
      TextView tvAssistFlightState = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistFlightState == null) {
        break missingId;
      }

      id = R.id.tv_delay_tips;
      TextView tvDelayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTips == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      TextView tvEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      TextView tvStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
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

      id = R.id.view_dash_line;
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemIndexTripBinding((ConstraintLayout) rootView, imgAvatar, imgIcon,
          tvAssistFlightState, tvDelayTips, tvEndAddress, tvEndDate, tvEndTime, tvStartAddress,
          tvStartDate, tvStartTime, tvTitle, viewDashLine);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
