/*
 * Binds the item_order_trip layout: an avatar image, two LinearLayouts, two TextViews and two
 * Views beneath a ConstraintLayout root. inflate parses the layout and passes the root to bind,
 * and bind may also be called on an existing view. Every reference is checked before the private
 * constructor runs, so all fields of a built binding are non-null and come from one view tree.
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
public final class ItemOrderTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgAvatar;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyPayButton;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * The argument order must mirror the call in bind. lyContent and lyPayButton are both
   * LinearLayout, and viewLine and viewLine2 are both View, so swapping either pair would still
   * compile.
   */
  private ItemOrderTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgAvatar, @NonNull LinearLayout lyContent,
      @NonNull LinearLayout lyPayButton, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.lyContent = lyContent;
    this.lyPayButton = lyPayButton;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTripBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout params declared on the root in XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation goes through the monitoring agent's instrumentation
    View root;
    // Any non-null inflater passes this check, so inflation goes through XMLParseInstrumentation.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.item_order_trip, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.item_order_trip, parent, false);
    }
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTripBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Lookups stop at the first null. For example, if ly_pay_button is missing, img_avatar and
    // ly_content were found, but the name, status and line views are never searched, and id names
    // ly_pay_button.
    missingId: {
      id = R.id.img_avatar;
      SimpleDraweeView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_pay_button;
      LinearLayout lyPayButton = ViewBindings.findChildViewById(rootView, id);
      if (lyPayButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root view is a ConstraintLayout.
      return new ItemOrderTripBinding((ConstraintLayout) rootView, imgAvatar, lyContent,
          lyPayButton, tvName, tvStatus, viewLine, viewLine2);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
