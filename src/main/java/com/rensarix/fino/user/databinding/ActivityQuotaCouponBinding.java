/*
 * Binds the activity_quota_coupon layout, whose root is a LinearLayout, to three typed fields: an
 * ImageView, a RecyclerView and a TextView. The inflate overloads build the tree and pass its root
 * to bind. bind looks up the three ids in order and throws on the first one missing, so every
 * instance has all three views set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensarix.fino.user.R;
import com.rennoria.sdk.agent.engine.external.Instrumented;
import com.rennoria.sdk.agent.engine.external.XMLParseInstrumentation;

@Instrumented
public final class ActivityQuotaCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClose;

  private ActivityQuotaCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBanner,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotaCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotaCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // True for every non-null inflater, so the XMLParseInstrumentation branch is the one normally
    // taken; both branches inflate without attaching to parent.
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.activity_quota_coupon, parent, false);
    } else {
       root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_quota_coupon, parent, false);
    }
    // Requires a non-null parent when true; the view is added before bind checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotaCouponBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      id = R.id.img_banner;
      // If img_banner is missing, id still equals R.id.img_banner at the break, so the exception
      // names that view even if the later two are also absent.
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, for example a tree
      // from another layout that happens to contain the same ids.
      return new ActivityQuotaCouponBinding((LinearLayout) rootView, imgBanner, recyclerView,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
