/*
 * Gives typed access to the views of the view_order_hotel layout. The inflate overloads create the
 * tree and always finish in bind. bind resolves fourteen child views, including a nested
 * ConstraintLayout, two LinearLayout or ConstraintLayout containers and two plain View lines, and
 * stops at the first id it cannot find. A successful bind passes every found view to the private
 * constructor, which fills the final fields once.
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
public final class ViewOrderHotelBinding implements ViewBinding {
  /**
   * Holds the argument given to bind after its cast to ConstraintLayout, and getRoot returns it.
   * It is distinct from lyHotelInfo, which is a ConstraintLayout found by id below this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyHotelInfo;

  @NonNull
  public final LinearLayout lyHotelUser;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvInLabel;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvOutLabel;

  @NonNull
  public final TextView tvOutTime;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineV2;

  /**
   * Reached only from bind after all fourteen lookups succeed, so each argument is non-null and
   * belongs to the same tree as rootView.
   */
  private ViewOrderHotelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyHotelInfo, @NonNull LinearLayout lyHotelUser,
      @NonNull TextView tvAddress, @NonNull TextView tvDetail, @NonNull TextView tvHotelName,
      @NonNull TextView tvInLabel, @NonNull TextView tvInTime, @NonNull TextView tvOutLabel,
      @NonNull TextView tvOutTime, @NonNull TextView tvRoomNum, @NonNull TextView tvRoomType,
      @NonNull TextView tvStatus, @NonNull View viewLine, @NonNull View viewLineV2) {
    this.rootView = rootView;
    this.lyHotelInfo = lyHotelInfo;
    this.lyHotelUser = lyHotelUser;
    this.tvAddress = tvAddress;
    this.tvDetail = tvDetail;
    this.tvHotelName = tvHotelName;
    this.tvInLabel = tvInLabel;
    this.tvInTime = tvInTime;
    this.tvOutLabel = tvOutLabel;
    this.tvOutTime = tvOutTime;
    this.tvRoomNum = tvRoomNum;
    this.tvRoomType = tvRoomType;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
    this.viewLineV2 = viewLineV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form forwards null and false, leaving the inflated root detached for the
   * caller to place.
   */
  @NonNull
  public static ViewOrderHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the later addView call throws
   * NullPointerException.
   */
  @NonNull
  public static ViewOrderHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // The attach flag handed to inflation stays false in both branches, so the returned view is
    // the layout root that bind expects. A true value here would return parent instead, and the
    // lookups and cast would then run against the container.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(R.layout.view_order_hotel, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, R.layout.view_order_hotel, parent, false);
    }

    // Attachment is done as a separate step, which adds the view at the end of parent's children.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The lookups run in field order. Example: if everything through tv_room_num is found but
   * tv_room_type is missing, id ends as R.id.tv_room_type, and tv_status, view_line and
   * view_line_v2 are never searched.
   */
  @NonNull
  public static ViewOrderHotelBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ly_hotel_info;
      // This is the first lookup, so if rootView is not a ViewGroup, findChildViewById returns
      // null here and ly_hotel_info is the id reported. The found view must be a ConstraintLayout,
      // or the assignment throws ClassCastException.
      ConstraintLayout lyHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyHotelInfo == null) {
        break missingId;
      }

      id = R.id.ly_hotel_user;
      // findChildViewById calls findViewById on each child of rootView, so views nested inside
      // lyHotelInfo or any other container are found as well.
      LinearLayout lyHotelUser = ViewBindings.findChildViewById(rootView, id);
      if (lyHotelUser == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_in_label;
      TextView tvInLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInLabel == null) {
        break missingId;
      }

      id = R.id.tv_in_time;
      TextView tvInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInTime == null) {
        break missingId;
      }

      id = R.id.tv_out_label;
      TextView tvOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLabel == null) {
        break missingId;
      }

      id = R.id.tv_out_time;
      TextView tvOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTime == null) {
        break missingId;
      }

      id = R.id.tv_room_num;
      TextView tvRoomNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNum == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_v2;
      // viewLine and viewLineV2 are both plain View, so their two ids are the only thing that
      // tells them apart.
      View viewLineV2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV2 == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new ViewOrderHotelBinding((ConstraintLayout) rootView, lyHotelInfo, lyHotelUser,
          tvAddress, tvDetail, tvHotelName, tvInLabel, tvInTime, tvOutLabel, tvOutTime, tvRoomNum,
          tvRoomType, tvStatus, viewLine, viewLineV2);
    }
    // The message is built only on the failure path, from the id left by the last lookup that ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
