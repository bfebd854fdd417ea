/*
 * Binds the activity_fee_map layout, whose root is a FrameLayout, to four typed fields: a MapView,
 * two tip text views and a bottom LinearLayout. inflate builds the tree and delegates to bind.
 * bind looks up map, txt_tip_desc, txt_tip_title and view_bottom in that order. A missing one
 * aborts with a NullPointerException carrying its resource name, so all four fields are set on
 * every instance.
 */
package com.rensarix.fino.consume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.rensarix.fino.consume.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityFeeMapBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts the passed view to FrameLayout, so another root
   * class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView txtTipDesc;

  @NonNull
  public final TextView txtTipTitle;

  @NonNull
  public final LinearLayout viewBottom;

  /**
   * Private; bind supplies the four views only after each has passed its null check.
   */
  private ActivityFeeMapBinding(@NonNull FrameLayout rootView, @NonNull MapView map,
      @NonNull TextView txtTipDesc, @NonNull TextView txtTipTitle,
      @NonNull LinearLayout viewBottom) {
    this.rootView = rootView;
    this.map = map;
    this.txtTipDesc = txtTipDesc;
    this.txtTipTitle = txtTipTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Non-null inflaters satisfy the instanceof test and are routed to
    // XMLParseInstrumentation.inflate. Attachment is never requested here.
    View root = (View)(!(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.activity_fee_map, parent, false) : XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_fee_map, parent, false));
    // Manual attach: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeeMapBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // map is checked first, so if it is missing, no other view is looked up and the error names
      // map.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.txt_tip_desc;
      TextView txtTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTipDesc == null) {
        break missingId;
      }

      id = R.id.txt_tip_title;
      TextView txtTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTipTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Only reached once map, both tip views and viewBottom were all found.
      return new ActivityFeeMapBinding((FrameLayout) rootView, map, txtTipDesc, txtTipTitle,
          viewBottom);
    }
    // id is the one whose lookup returned null. A missing view_bottom, for example, yields its
    // full resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
