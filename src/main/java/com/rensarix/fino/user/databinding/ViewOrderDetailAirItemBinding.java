/*
 * Binds view_order_detail_air_item, a ConstraintLayout row with an ImageFilterView, an ImageView,
 * four TextViews and three plain Views. Both inflate overloads end in bind, the one place where
 * children are resolved. bind either returns a binding with all nine children set or throws naming
 * the first missing id.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ViewOrderDetailAirItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imgDot is declared as ImageFilterView, and the generic findChildViewById result is assigned to
   * that type. The img_dot element must therefore be of that class or a subclass, or the
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final ImageFilterView imgDot;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvName;

  /**
   * viewDot, viewLine and viewSeparator are typed as plain View, so any widget class with those
   * ids satisfies bind.
   */
  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSeparator;

  private ViewOrderDetailAirItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgDot, @NonNull ImageView imgLine,
      @NonNull TextView tvFlightInfo, @NonNull TextView tvMinutes, @NonNull TextView tvMonthDay,
      @NonNull TextView tvName, @NonNull View viewDot, @NonNull View viewLine,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imgDot = imgDot;
    this.imgLine = imgLine;
    this.tvFlightInfo = tvFlightInfo;
    this.tvMinutes = tvMinutes;
    this.tvMonthDay = tvMonthDay;
    this.tvName = tvName;
    this.viewDot = viewDot;
    this.viewLine = viewLine;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailAirItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailAirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both branches inflate with attachToRoot false. Attaching, when requested, happens only
    // through the explicit addView below, so bind receives the layout's own root rather than the
    // parent.
    View root =
        !(inflater instanceof LayoutInflater)?inflater.inflate(R.layout.view_order_detail_air_item, parent, false):XMLParseInstrumentation.inflate(inflater, R.layout.view_order_detail_air_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailAirItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each id is assigned before its lookup, so at any break id names the view that was just not
    // found. The nine lookups run from img_dot to view_separator.
    missingId: {
      id = R.id.img_dot;
      ImageFilterView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ViewOrderDetailAirItemBinding((ConstraintLayout) rootView, imgDot, imgLine,
          tvFlightInfo, tvMinutes, tvMonthDay, tvName, viewDot, viewLine, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
