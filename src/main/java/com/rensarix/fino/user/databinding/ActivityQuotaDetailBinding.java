/*
 * Binds the activity_quota_detail layout, a LinearLayout root containing two child LinearLayouts
 * with ids view_quota_detail_content and view_quota_detail_order, to typed fields. inflate creates
 * the tree and calls bind. bind requires both ids to be present and the root to be a LinearLayout
 * before it runs the private constructor.
 */
package com.rensarix.fino.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityQuotaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewQuotaDetailContent;

  @NonNull
  public final LinearLayout viewQuotaDetailOrder;

  private ActivityQuotaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewQuotaDetailContent, @NonNull LinearLayout viewQuotaDetailOrder) {
    this.rootView = rootView;
    this.viewQuotaDetailContent = viewQuotaDetailContent;
    this.viewQuotaDetailOrder = viewQuotaDetailOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root is inflated without parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Holds for any non-null inflater, so the instrumented inflate below is the branch normally
    // used, again with attaching turned off.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.activity_quota_detail, parent, false);
    } else {
       root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_quota_detail, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      // With only two lookups, a missing content view is always the one reported, and the order
      // view is then never searched.
      id = R.id.view_quota_detail_content;
      LinearLayout viewQuotaDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (viewQuotaDetailContent == null) {
        break missingId;
      }

      id = R.id.view_quota_detail_order;
      LinearLayout viewQuotaDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewQuotaDetailOrder == null) {
        break missingId;
      }

      return new ActivityQuotaDetailBinding((LinearLayout) rootView, viewQuotaDetailContent,
          viewQuotaDetailOrder);
    }
    // The resource name makes the message readable instead of showing a bare integer id, and the
    // exception replaces a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
