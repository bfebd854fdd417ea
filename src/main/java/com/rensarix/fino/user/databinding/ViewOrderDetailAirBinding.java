/*
 * Binds view_order_detail_air, a ConstraintLayout root with eight required children: two layout
 * containers and six TextViews. inflate builds the view tree, optionally adds it to parent, then
 * calls bind. bind resolves each child id in a fixed order and fills the final public fields
 * through the private constructor. After that, callers read the fields directly; the binding holds
 * no other state and does no further lookups.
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
public final class ViewOrderDetailAirBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is typed ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields from lyAirContent through tvTitle are set once in the constructor and are never
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout lyAirContent;

  @NonNull
  public final ConstraintLayout lyAirInfo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ViewOrderDetailAirBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lyAirContent, @NonNull ConstraintLayout lyAirInfo,
      @NonNull TextView tvCity, @NonNull TextView tvDetail, @NonNull TextView tvLabel,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyAirContent = lyAirContent;
    this.lyAirInfo = lyAirInfo;
    this.tvCity = tvCity;
    this.tvDetail = tvDetail;
    this.tvLabel = tvLabel;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root =
        !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.view_order_detail_air, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.view_order_detail_air, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The inflation above used parent only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailAirBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in the order written, so when several views are missing only the first is
    // reported. For example, if tv_city and tv_time are both absent, id still holds tv_city at the
    // break, and that name goes into the message.
    missingId: {
      id = R.id.ly_air_content;
      LinearLayout lyAirContent = ViewBindings.findChildViewById(rootView, id);
      if (lyAirContent == null) {
        break missingId;
      }

      id = R.id.ly_air_info;
      ConstraintLayout lyAirInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyAirInfo == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewOrderDetailAirBinding((ConstraintLayout) rootView, lyAirContent, lyAirInfo,
          tvCity, tvDetail, tvLabel, tvStatus, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
