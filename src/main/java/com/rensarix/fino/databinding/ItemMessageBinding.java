/*
 * Holds typed references to the nine child views of the item_message layout and to its
 * ConstraintLayout root. Either inflate overload inflates that layout, adds it to a parent if
 * asked, and hands the root to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only when every one is found. Callers then read the public fields directly;
 * the instance keeps no other state, and its fields never change after construction.
 */
package com.rensarix.fino.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view found under the same root.
 */
@Instrumented
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgDot;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views as given; bind has already checked that each one is non-null.
   */
  private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView imgDot,
      @NonNull SimpleDraweeView imgIcon, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvUnread, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.imgIcon = imgIcon;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, already cast to ConstraintLayout, not the parent it may
    // have been added to.
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent and no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if(!(inflater instanceof LayoutInflater)){
      root = inflater.inflate(R.layout.item_message, parent, false);
    }else {
      // For any non-null inflater this branch runs and hands inflation to
      // XMLParseInstrumentation.inflate with attachToRoot false, so parent only informs the root's
      // layout params.
      root = XMLParseInstrumentation.inflate(inflater,R.layout.item_message, parent, false);
    }

    // Attaching happens here rather than in the inflater so that root stays the layout's own top
    // view; parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it still names the view that was not
      // found. If both tv_date and tv_name are missing, only tv_date is reported, because the
      // checks run in this order.
      id = R.id.img_dot;
      ImageFilterView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.img_icon;
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // nine children are present.
      return new ItemMessageBinding((ConstraintLayout) rootView, imgDot, imgIcon, tvDate, tvDesc,
          tvMore, tvName, tvTitle, tvUnread, viewLine);
    }
    // Turns the int id into its "package:type/entry" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
