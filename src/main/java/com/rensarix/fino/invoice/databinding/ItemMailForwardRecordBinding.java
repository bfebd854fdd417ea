/*
 * Binds the six views of the item_mail_forward_record layout: an icon, content, mail address,
 * status and time texts, and a line view. inflate produces the view tree and bind performs every
 * lookup, so the two entry points share one set of checks. Views are found by ID in a fixed order,
 * and the first one missing stops the search. That ID is then reported in a NullPointerException,
 * and no binding object is created in that case.
 */
package com.rensarix.fino.invoice.databinding;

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

import com.rensarix.fino.invoice.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ItemMailForwardRecordBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; all six public fields point to views
   * nested under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMailAddress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so whatever widget the layout declares under view_line is accepted
   * without a narrower cast.
   */
  @NonNull
  public final View viewLine;

  private ItemMailForwardRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvContent, @NonNull TextView tvMailAddress,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvContent = tvContent;
    this.tvMailAddress = tvMailAddress;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMailForwardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; callers such as list adapters that
    // attach later use the three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailForwardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater itself; parent, when given, only drives
    // layout params, and a non-null inflater always goes through XMLParseInstrumentation.inflate.
    View root = (inflater instanceof LayoutInflater) ? XMLParseInstrumentation.inflate(inflater, R.layout.item_mail_forward_record, parent, false) : inflater.inflate(R.layout.item_mail_forward_record, parent, false);
    if (attachToParent) {
      // Executes only when the caller asks to attach; parent must then be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailForwardRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.img_icon;
      // Each lookup is scoped to rootView's subtree, so the same ID name used in other layouts,
      // such as tv_status or view_line, does not clash.
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mail_address;
      TextView tvMailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMailAddress == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All six views were found by this point; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new ItemMailForwardRecordBinding((ConstraintLayout) rootView, imgIcon, tvContent,
          tvMailAddress, tvStatus, tvTime, viewLine);
    }
    // id still holds the ID whose lookup failed; if tv_time is absent, the message ends in
    // package:id/tv_time and view_line is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
