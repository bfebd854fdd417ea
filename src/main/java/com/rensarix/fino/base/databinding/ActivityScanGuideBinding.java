/*
 * Binds the activity_scan_guide layout to typed references for its icon and scan views. The
 * inflate overloads build the view tree and pass its root to bind, which looks up both children
 * and wraps them together with the root. A binding is immutable once built, and getRoot returns
 * the same ConstraintLayout every time.
 */
package com.rensarix.fino.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarix.fino.base.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityScanGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgIcon;

  @NonNull
  public final LinearLayout tvScan;

  private ActivityScanGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgIcon, @NonNull LinearLayout tvScan) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflater is declared a LayoutInflater, so for any non-null inflater the instanceof test
    // holds and XMLParseInstrumentation.inflate is used. Both branches pass false for attaching,
    // so the inflated root comes back; parent, when given, only supplies layout parameters.
    View root = !(inflater instanceof LayoutInflater)
        ? inflater.inflate(R.layout.activity_scan_guide, parent, false)
        : XMLParseInstrumentation.inflate(inflater, R.layout.activity_scan_guide, parent, false);
    // Attaching happens here, after inflation, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanGuideBinding bind(@NonNull View rootView) {

    // id is set before each lookup, so after a break it names the first child that was not found.
    // For example, with img_icon present and tv_scan absent, the message carries tv_scan's
    // resource name.
    int id;
    missingId: {
      id = R.id.img_icon;
      SimpleDraweeView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      LinearLayout tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityScanGuideBinding((ConstraintLayout) rootView, imgIcon, tvScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
