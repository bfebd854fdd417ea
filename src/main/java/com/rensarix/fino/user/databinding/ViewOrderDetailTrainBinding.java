/*
 * Gives typed access to the views of the view_order_detail_train layout. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up twelve child views by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The fields
 * are final and are set once by the private constructor, so each binding holds views from the
 * single root that was passed to bind.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class ViewOrderDetailTrainBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, and callers reach it only through getRoot. bind casts its
   * argument to ConstraintLayout, so a root of any other type fails with ClassCastException before
   * this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout lyTrainUser;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEndAddress;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStartAddress;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewDashLine;

  /**
   * Only bind calls this, and only after every lookup has found its view, so none of the arguments
   * is null.
   */
  private ViewOrderDetailTrainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull LinearLayout lyTrainUser, @NonNull TextView tvDetail,
      @NonNull TextView tvEndAddress, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvOrderNum, @NonNull TextView tvStartAddress, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvStatus, @NonNull View viewDashLine) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.lyTrainUser = lyTrainUser;
    this.tvDetail = tvDetail;
    this.tvEndAddress = tvEndAddress;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvOrderNum = tvOrderNum;
    this.tvStartAddress = tvStartAddress;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
    this.viewDashLine = viewDashLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new root is not attached anywhere and the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static ViewOrderDetailTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true,
   * parent.addView throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ViewOrderDetailTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // Both branches inflate with false as the attach flag. This keeps the returned view the
    // layout's own root rather than parent, which bind needs in order to find the children.
    // Attachment, if requested, happens in the addView call below.
    if (!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(R.layout.view_order_detail_train, parent, false);
    } else {
      view = XMLParseInstrumentation.inflate(inflater, R.layout.view_order_detail_train, parent, false);
    }

    // addView(view) appends the root as the last child of parent.
    if (attachToParent) {
      parent.addView(view);
    }
    // bind runs on the new root whether or not it was attached, so a layout lacking a required id
    // fails here as well.
    return bind(view);
  }

  /**
   * Example: if img_icon is found but ly_train_user is not, id holds R.id.ly_train_user when the
   * block is left, and the exception message ends with that id's resource name. None of the later
   * lookups run.
   */
  @NonNull
  public static ViewOrderDetailTrainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_icon;
      // findChildViewById searches only the views below rootView, and it returns null when
      // rootView is not a ViewGroup, so in that case img_icon is reported missing. The result is
      // cast to the declared type on assignment, so a view with this id but of another class
      // throws ClassCastException instead of being reported missing.
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.ly_train_user;
      LinearLayout lyTrainUser = ViewBindings.findChildViewById(rootView, id);
      if (lyTrainUser == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_dash_line;
      // This is declared as a plain View, so a view of any class carrying this id is accepted.
      View viewDashLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLine == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout. The twelve children are
      // passed in the constructor's parameter order.
      return new ViewOrderDetailTrainBinding((ConstraintLayout) rootView, imgIcon, lyTrainUser,
          tvDetail, tvEndAddress, tvEndDate, tvEndTime, tvOrderNum, tvStartAddress, tvStartDate,
          tvStartTime, tvStatus, viewDashLine);
    }
    // This runs only after a lookup has failed. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces to callers as a NullPointerException, and no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
