/*
 * Holds direct references to the views of the item_order_hotel layout, so callers can fill them
 * without repeated id lookups. Both inflate overloads build the view tree, optionally add it to a
 * parent, and hand the root to bind. bind looks up each required child by id and either builds the
 * binding or throws, naming the first id it could not find. Every field is set once in the private
 * constructor, which only bind calls, so a binding never changes after creation.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemOrderHotelBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind fills it by casting the view it was given,
   * so that view has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below comes from a successful lookup in bind, so none is null on a
   * built binding, and being final each keeps pointing at the same view.
   */
  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final ConstraintLayout lyHotelInfo;

  @NonNull
  public final LinearLayout lyPayButton;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInLabel;

  @NonNull
  public final TextView tvInTime;

  @NonNull
  public final TextView tvName;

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
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineH;

  @NonNull
  public final View viewLineV2;

  /**
   * Private, so the only way to get an instance is bind, which has already checked all seventeen
   * children before calling this.
   */
  private ItemOrderHotelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgAvatar, @NonNull ConstraintLayout lyHotelInfo,
      @NonNull LinearLayout lyPayButton, @NonNull TextView tvAmount, @NonNull TextView tvInLabel,
      @NonNull TextView tvInTime, @NonNull TextView tvName, @NonNull TextView tvOutLabel,
      @NonNull TextView tvOutTime, @NonNull TextView tvRoomNum, @NonNull TextView tvRoomType,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLineH, @NonNull View viewLineV2) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.lyHotelInfo = lyHotelInfo;
    this.lyPayButton = lyPayButton;
    this.tvAmount = tvAmount;
    this.tvInLabel = tvInLabel;
    this.tvInTime = tvInTime;
    this.tvName = tvName;
    this.tvOutLabel = tvOutLabel;
    this.tvOutTime = tvOutTime;
    this.tvRoomNum = tvRoomNum;
    this.tvRoomType = tvRoomType;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLineH = viewLineH;
    this.viewLineV2 = viewLineV2;
  }

  /**
   * Returns the same root on every call; after the one-argument inflate it has no parent until the
   * caller adds it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so placing getRoot() into a view hierarchy is left to the
   * caller.
   */
  @NonNull
  public static ItemOrderHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, adds the root to parent when attachToParent is true, then binds. When attachToParent
   * is true, parent must be non-null, since addView is called on it directly and a null parent
   * throws NullPointerException there.
   */
  @NonNull
  public static ItemOrderHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_order_hotel, parent, false);
    } else {
      // Attachment is never requested in the inflate call; it is done only by the explicit addView
      // below.
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_order_hotel, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required id throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderHotelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed,
    // skipping the constructor and falling through to the throw. For example, if img_avatar is
    // found but ly_hotel_info is not, id equals R.id.ly_hotel_info at the break.
    missingId: {
      id = R.id.img_avatar;
      SimpleDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ly_hotel_info;
      ConstraintLayout lyHotelInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyHotelInfo == null) {
        break missingId;
      }

      id = R.id.ly_pay_button;
      LinearLayout lyPayButton = ViewBindings.findChildViewById(rootView, id);
      if (lyPayButton == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_h;
      View viewLineH = ViewBindings.findChildViewById(rootView, id);
      if (viewLineH == null) {
        break missingId;
      }

      id = R.id.view_line_v2;
      View viewLineV2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast fails with
      // ClassCastException if rootView itself is not a ConstraintLayout.
      return new ItemOrderHotelBinding((ConstraintLayout) rootView, imgAvatar, lyHotelInfo,
          lyPayButton, tvAmount, tvInLabel, tvInTime, tvName, tvOutLabel, tvOutTime, tvRoomNum,
          tvRoomType, tvStatus, tvTitle, viewLine, viewLine2, viewLineH, viewLineV2);
    }
    // Turns the failing integer id into its resource name, of the form package:id/entry, so the
    // message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; lookups after it never run, so other
    // missing views stay unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
